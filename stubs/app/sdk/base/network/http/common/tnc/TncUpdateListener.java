// Stand-in for the network SDK's listener told of traffic control (TNC) config from the server; written from its callers.
package app.sdk.base.network.http.common.tnc;

import org.json.JSONObject;

public interface TncUpdateListener {
    boolean updateTnc(JSONObject data, String etag, String tncAttr, boolean needUpdateTnc);
}

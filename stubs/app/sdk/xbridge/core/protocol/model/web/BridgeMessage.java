// Stand-in for the xbridge service SDK's call message from a web page, written from its callers.
package app.sdk.xbridge.core.protocol.model.web;

import org.json.JSONObject;

public class BridgeMessage {
    public final JSONObject params;

    public BridgeMessage(JSONObject params) {
        this.params = params;
    }
}

// Stand-in for the secure-link SDK's way of posting its link checks through the host app's network
// stack, written from its implementers.
package seclink.sdk.network;

import org.json.JSONException;
import org.json.JSONObject;

public interface PostMethod {
    void post(String url, JSONObject params, PostResultCallback callback) throws JSONException;

    /** The server's answer as text, or the error message. */
    interface PostResultCallback {
        void onSuccess(String body);

        void onError(String message);
    }
}

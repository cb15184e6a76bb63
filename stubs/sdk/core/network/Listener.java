// Stand-in for sdk.core.network.Listener, the result listener of the maker's verification (Turing)
// SDK, written from its implementer, app.account.callback.AccountCallbackAdapter.
package sdk.core.network;

import org.json.JSONObject;

public interface Listener {
    void onError(int totalDuration, JSONObject error);

    void onSuccess(int totalDuration, JSONObject result);
}

/*
 * Bridges network Listener results to an AuthListener.Callback2. An error calls onFail and a
 * success calls onSuccess. In both cases the shared NetworkConfigHolder instance then gets
 * onFinish, after the listener has been told. The config argument is not kept.
 */
package app.account.callback;

import app.auth.callback.AuthListener;
import sdk.core.network.Listener;
import sdk.core.network.NetworkConfigHolder;
import org.json.JSONObject;

public class AccountCallbackAdapter implements Listener {

    public final AuthListener.Callback2 listener;

    public AccountCallbackAdapter(AccountConfig config, AuthListener.Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int totalDuration, JSONObject error) {
        listener.onFail();
        NetworkConfigHolder.Holder.instance.onFinish();
    }

    @Override
    public void onSuccess(int totalDuration, JSONObject result) {
        listener.onSuccess();
        NetworkConfigHolder.Holder.instance.onFinish();
    }
}

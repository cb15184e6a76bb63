/*
 * Listener type extending the bundled BdTuring interface, with a nested Callback2 reporting
 * failure or success.
 */
package app.auth.callback;

public interface AuthListener extends bundled.account.sdk.core.turing.BdTuring {
    interface Callback2 {
        void onFail();

        void onSuccess();
    }
}

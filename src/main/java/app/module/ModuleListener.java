package app.module;

import alvenix.page.callback.WebViewCallback;

import org.json.JSONObject;

/**
 * Listener with an enabled flag, a JSON event callback taking two extra strings, and a
 * WebViewCallback state.
 */
public interface ModuleListener {
    void setEnabled(boolean enabled);

    void onEvent(JSONObject json, String first, String second);

    WebViewCallback getState();

    /** getState under the name the task tab creates its presenter by. */
    default WebViewCallback createPresenter() {
        return getState();
    }

    default WebViewCallback createWebViewCallback() {
        return getState();
    }
}

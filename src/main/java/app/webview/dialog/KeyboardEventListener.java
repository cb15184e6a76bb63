/*
 * Forwards soft-keyboard changes from the reading web view to its page through the JS bridge. Each
 * callback logs the change, registers the event name as public, then sends keyboardHide or
 * keyboardShow to the dialog's web view. If the web view is null, the name is still registered but
 * no event is sent.
 */
package app.webview.dialog;

import android.webkit.WebView;

import app.image.LogUtils2;
import app.util2.AppUtils;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyboardEventListener implements ReadingWebView.KeyboardChangeListener {

  public final WebViewDialog dialog;

  public KeyboardEventListener(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onKeyboardHide() {
    LogUtils2.infoLogAlt("WebViewDialog", "onKeyboardHide");
    // Registered on every call, just before sending.
    JsBridgeManager.INSTANCE.registerJsEvent("keyboardHide", "public");
    WebView webView = dialog.webView;
    if(webView != null) {
      JsbridgeEventHelper.INSTANCE.sendEvent("keyboardHide", null, webView);
    }
  }

  @Override
  public void onKeyboardShow(int keyBoardHeight) {
    LogUtils2.infoLogAlt("WebViewDialog", AppUtils.concatInt("onKeyboardShow:", keyBoardHeight));
    JSONObject params = new JSONObject();

    try {
      // The height is cast to short. Values above 32767 wrap, for example 40000 becomes -25536.
      params.put("keyboard_height", Short.valueOf((short) keyBoardHeight));
    } catch (JSONException e) {
      // If put fails, params stays empty and keyboardShow is still sent.
      e.printStackTrace();
    }

    JsBridgeManager.INSTANCE.registerJsEvent("keyboardShow", "public");
    WebView webView = dialog.webView;
    if(webView != null) {
      JsbridgeEventHelper.INSTANCE.sendEvent("keyboardShow", params, webView);
    }
  }
}

/*
 * Hides the WebViewDialog's native loading view when the reading web view signals it. The call
 * does not depend on loadingMode.
 */
package app.webview.dialog;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

public final class ErrorRetryListener implements ReadingWebView.HideNativeLoadingListener {

  public final WebViewDialog dialog;

  public ErrorRetryListener(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void hideNativeLoading() {
    WebViewDialog target = this.dialog;
    int loadingMode = WebViewDialog.DEFAULT_STATE;
    // Runs regardless of the dialog's state.
    target.hideLoading();
  }
}

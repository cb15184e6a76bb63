/*
 * Dismisses the WebViewDialog when the reading web view raises its close event.
 */
package app.webview.dialog;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

public final class ReadingPageDismissListener implements ReadingWebView.CloseEventListener {

  public final WebViewDialog dialog;

  public ReadingPageDismissListener(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClose() {
    dialog.dismissDialog();
  }
}

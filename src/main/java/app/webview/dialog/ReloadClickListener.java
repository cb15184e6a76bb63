/*
 * Handles a click on the reload control. It reports the click to ClickAgent, stops the status
 * animation, reloads the dialog's web view when there is one, and then lets the dialog update its
 * visibility.
 */
package app.webview.dialog;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.webview.WebViewDialog;

public final class ReloadClickListener implements View.OnClickListener {

  public final WebViewDialog dialog;

  public ReloadClickListener(WebViewDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    ClickAgent.onClick(view);
    WebViewDialog.stopStatusAnimation(dialog);
    WebView webView = dialog.webView;
    // Without a web view there is nothing to reload, but updateVisibility below still runs.
    if(webView != null) {
      webView.reload();
    }

    dialog.updateVisibility();
  }
}

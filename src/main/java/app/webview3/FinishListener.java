/*
 * Close listener for ReadingWebView that finishes the held WebViewActivity when the web content
 * raises a close event.
 */
package app.webview3;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;
import com.fenrivel.novel.pages.webview.WebViewActivity;

public final class FinishListener implements ReadingWebView.CloseEventListener {
    public final WebViewActivity activity;

    public FinishListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClose() {
        this.activity.finish();
    }
}

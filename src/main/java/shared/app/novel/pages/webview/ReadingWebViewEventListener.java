package shared.app.novel.pages.webview;

import com.fenrivel.novel.pages.webview.ReadingWebView;

import shared.app.base.host.events.PlayerEventListener;

/**
 * The player-event listener a ReadingWebView registers when it is attached to a window.
 */
public final class ReadingWebViewEventListener implements PlayerEventListener {
    public final ReadingWebView webView;

    public ReadingWebViewEventListener(ReadingWebView webView) {
        this.webView = webView;
    }
}

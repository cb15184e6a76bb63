/*
 * Factory that builds a ReadingWebView for a context. Any Throwable from construction is logged by
 * its message, and null is returned instead.
 */
package app.webview4;

import android.content.Context;
import android.webkit.WebView;

import app.image.LogUtils2;
import app.webview.pool.WebViewFactory;

import com.fenrivel.novel.hybrid.webview.ReadingWebView;

public class WebViewCreator implements WebViewFactory {
	@Override
	public WebView create(Context context) {
		ReadingWebView view;
		try {
			view = new ReadingWebView(context);
		} catch (Throwable e) {
			LogUtils2.errorLogAlt(LogUtils2.TAG, e.getMessage(), new Object[0]);
			view = null;
		}

		return view;
	}
}

/*
 * Reports a WebView render-process loss as the "dev_webview_hook_abnormal" event. The event
 * carries the view's class name, original URL, title and an error code. A placeholder string
 * stands in for each value that is null. A null view reports nothing. Any Throwable raised while
 * gathering or reporting is caught and logged, so nothing escapes the callback. The method returns
 * true in every case, including a null view and a failure.
 */
package app.praise2;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.webview.RenderProcessGoneListener;

public final class WebViewRenderGoneHook implements RenderProcessGoneListener {
    public static final WebViewRenderGoneHook INSTANCE = new WebViewRenderGoneHook();

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            if (view != null) {
                String value;
                // Anonymous and local classes have a null canonical name. In that case the block
                // falls through to the placeholder instead of leaving the label with a name.
                nameResolved:
                {
                    Class viewClass = view.getClass();
                    CharSequence canonicalName = viewClass != null ? viewClass.getCanonicalName() : null;
                    if (canonicalName != null) {
                        viewClass = view.getClass();
                        value = viewClass.getCanonicalName();
                        break nameResolved;
                    }

                    value = "webview is null";
                }

                String webViewName = value;
                // Each getter is called twice, once for the null check and once for the value.
                String text = view.getOriginalUrl();
                if (text != null) {
                    value = view.getOriginalUrl();
                } else {
                    value = "original_url is null";
                }

                String originalUrl = value;
                text = view.getTitle();
                if (text != null) {
                    value = view.getTitle();
                } else {
                    value = "title is null";
                }

                String title = value;
                // 2: crash details are not available on this API level
                int errCode = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 2 : (renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash() ? 1 : 0);
                Params params = new Params();
                params.put("webview_name", webViewName);
                params.put("original_url", originalUrl);
                params.put("title", title);
                params.put("err_code", errCode);
                ReportManager.reportEvent("dev_webview_hook_abnormal", params);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps reporting errors out of the WebView callback. The true
            // result is still returned below.
            LogUtils2.errorLogThrowable("WebviewClientHookInitializer", "WebViewClientHookInitializer.initWebViewClientHookCallback: 69 ", e);
        }

        return true;
    }
}

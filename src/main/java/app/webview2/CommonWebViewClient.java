/*
 * WebView client that, on top of the reading client it extends, passes page lifecycle and error
 * events to an optional WebViewCallback. When a PageLoadReporter is present, it also logs an
 * analytics event built from the reporter's current record and sends it. Where a handler calls the
 * parent or its delegate, that call comes before the callback, except on renderer loss, where the
 * callback runs first. Both collaborators may be null and are checked on every call, so the client
 * works with either, both or neither. Throwables from the handlers, including checked JSON
 * exceptions, propagate unchanged.
 */
package app.webview2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.image.LogUtils2;
import app.pia.init.PiaWebViewClient;
import app.webview4.ReadingWebViewClient;

import com.ss.android.common.lib.AppLogNewUtils;

import alvenix.page.callback.WebViewCallback;

import org.json.JSONObject;

import push.util.PushUtils;

import lib.sdk.security.seclink.strategy.UrlLoadHandler;

import webview.hook.report.PageLoadReporter;

public class CommonWebViewClient extends ReadingWebViewClient {
    /**
     * Optional listener for page start, finish, errors and renderer loss; null turns those
     * notifications off.
     */
    public final WebViewCallback callback2;
    /**
     * Optional source of base event parameters: each event turns its current record into JSON via
     * toJson and adds its own keys. When null, no event is logged or sent.
     */
    public final PageLoadReporter paramsProvider;

    /**
     * Keeps both collaborators here; the URL handler and PIA client go only to the parent.
     */
    public CommonWebViewClient(WebViewCallback webViewCallback, PageLoadReporter pageLoadReporter, UrlLoadHandler urlLoadHandler, PiaWebViewClient piaWebViewClient) {
        super(urlLoadHandler, piaWebViewClient);
        this.callback2 = webViewCallback;
        this.paramsProvider = pageLoadReporter;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        try {
            super.onPageFinished(webView, url);
            WebViewCallback webViewCallback = this.callback2;
            if (webViewCallback != null) {
                // The finished URL, not a page title, is what reaches onTitleChanged.
                webViewCallback.onTitleChanged(url);
            }
            PageLoadReporter pageLoadReporter = this.paramsProvider;
            if (pageLoadReporter != null) {
                // The URL just finished is added as real_url to the parameters built from the
                // record, then logged and sent.
                JSONObject json = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                json.put("real_url", url);
                LogUtils2.infoLogAlt("CommonPageHookEvent", "onPageLoadFinish, params= %s", json);
                AppLogNewUtils.onEventV3("common_webview_on_page_finish", json);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        try {
            super.onPageStarted(webView, url, favicon);
            WebViewCallback webViewCallback = this.callback2;
            if (webViewCallback != null) {
                webViewCallback.onPageStart(url);
            }
            PageLoadReporter pageLoadReporter = this.paramsProvider;
            if (pageLoadReporter != null) {
                // Same shape as the finish event, but under the start event name, so start and
                // finish can be paired by their shared record fields.
                JSONObject json = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                json.put("real_url", url);
                LogUtils2.infoLogAlt("CommonPageHookEvent", "onPageStart, params= %s", json);
                AppLogNewUtils.onEventV3("common_webview_on_page_start", json);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            Uri uri;
            String errorMsg = null;
            // A missing request or URI leaves url null, and the callback receives that null as is.
            // For example, with no request, url is null and isForMainFrame is false.
            String url = (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null) ? null : uri.toString();
            boolean isForMainFrame = webResourceRequest != null ? webResourceRequest.isForMainFrame() : false;
            // -1 and null remain when the error object is absent or the platform is below API 23,
            // where getErrorCode and getDescription are not available.
            int errorCode = -1;
            String descriptionText = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorCode = webResourceError != null ? webResourceError.getErrorCode() : -1;
                if (webResourceError != null) {
                    CharSequence description = webResourceError.getDescription();
                    if (description != null) {
                        descriptionText = description.toString();
                    }
                }
            }
            WebViewCallback webViewCallback = this.callback2;
            if (webViewCallback != null) {
                webViewCallback.onReceivedError(url, errorCode, descriptionText, isForMainFrame);
            }
            PageLoadReporter pageLoadReporter = this.paramsProvider;
            if (pageLoadReporter != null) {
                JSONObject json = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                // Unlike start and finish, no real_url is added here, so the failing URL reaches
                // only the callback.
                json.put("error_code", errorCode);
                if (descriptionText != null) {
                    errorMsg = descriptionText;
                }
                // Putting null into a JSONObject removes the key, so error_msg is absent when
                // there is no description.
                json.put("error_msg", errorMsg);
                LogUtils2.infoLogAlt("CommonPageHookEvent", "onReceivedError, params= %s", json);
                AppLogNewUtils.onEventV3("common_webview_on_received_error", json);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        try {
            // The failing URL in failingUrl goes neither to the callback nor to the event.
            WebViewCallback webViewCallback = this.callback2;
            if (webViewCallback != null) {
                webViewCallback.onErrorCode(errorCode, description);
            }
            PageLoadReporter pageLoadReporter = this.paramsProvider;
            if (pageLoadReporter != null) {
                JSONObject json = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                // Same keys as the newer overload, but sent under a separate low_error event name
                // so the two error paths stay apart in analytics. A null description drops
                // error_msg.
                json.put("error_code", errorCode);
                json.put("error_msg", description);
                LogUtils2.infoLogAlt("CommonPageHookEvent", "onReceivedLowError, params= %s", json);
                AppLogNewUtils.onEventV3("common_webview_on_received_low_error", json);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            Uri uri;
            // The HTTP error goes to the delegate first, and only on API 23 and above.
            WebViewClient webViewClient = this.delegate;
            if (webViewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
            String url = (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null) ? null : uri.toString();
            // Unlike onReceivedError, a missing URL becomes the literal string "null", so
            // onNavigate and real_url never get a null URL.
            if (url == null) {
                url = "null";
            }
            // -1 marks a missing response; otherwise the status, for example 404, goes to
            // onNavigate and error_code.
            int statusCode = webResourceResponse != null ? webResourceResponse.getStatusCode() : -1;
            WebViewCallback webViewCallback = this.callback2;
            if (webViewCallback != null) {
                webViewCallback.onNavigate(url, statusCode);
            }
            PageLoadReporter pageLoadReporter = this.paramsProvider;
            if (pageLoadReporter != null) {
                JSONObject json = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                json.put("real_url", url);
                json.put("error_code", statusCode);
                LogUtils2.infoLogAlt("CommonPageHookEvent", "onReceivedHttpError, params= %s", json);
                AppLogNewUtils.onEventV3("common_webview_on_http_error", json);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            // Read before the delegate runs; -1 when no SslError is given.
            int primaryError = sslError != null ? sslError.getPrimaryError() : -1;
            WebViewClient webViewClient = this.delegate;
            if (webViewClient != null) {
                // Only the delegate sees the SslErrorHandler, so any proceed or cancel decision is
                // made there and not by this class.
                webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
            WebViewCallback webViewCallback = this.callback2;
            if (webViewCallback != null) {
                // The primary SSL error code goes to the callback's onProgressChanged.
                webViewCallback.onProgressChanged(primaryError);
            }
            PageLoadReporter pageLoadReporter = this.paramsProvider;
            if (pageLoadReporter != null) {
                JSONObject json = pageLoadReporter.toJson(pageLoadReporter.currentRecord);
                json.put("error_code", primaryError);
                LogUtils2.infoLogAlt("CommonPageHookEvent", "onReceivedSslError, params= %s", json);
                AppLogNewUtils.onEventV3("common_webview_on_received_ssl_error", json);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // This handler has no try/catch, and the callback is told before the parent.
        WebViewCallback webViewCallback = this.callback2;
        if (webViewCallback != null) {
            webViewCallback.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        super.onRenderProcessGone(webView, renderProcessGoneDetail);
        // The framework uses this boolean to decide whether the app keeps running after the
        // renderer is lost. It comes from PushUtils, and the parent's own result is discarded.
        return PushUtils.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * Whatever bits are set in defaultsMask, the parent gets nulls and only the callback is kept. Reporter,
     * URL handler and PIA client are dropped.
     */
    public CommonWebViewClient(WebViewCallback webViewCallback, PageLoadReporter pageLoadReporter, UrlLoadHandler urlLoadHandler, PiaWebViewClient piaWebViewClient, int defaultsMask) {
        super(null, null);
        int i2 = defaultsMask & 2;
        int i3 = defaultsMask & 4;
        int i4 = defaultsMask & 8;
        this.callback2 = webViewCallback;
        // With no reporter, a client built this way sends no analytics event from any handler.
        this.paramsProvider = null;
    }

    // Rethrows any throwable (e.g. a checked JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}

/*
 * WebViewClient for the reading web view that decides where each navigation goes and where each
 * resource comes from. A navigation from a page outside the trusted hosts stays in the WebView
 * unless it is mailto, matches a configured external scheme or prefix, or is claimed by the
 * delegate chain. App-scheme URLs, and navigations from trusted hosts, are routed through
 * AppNavigator with page-report extras parsed from the URL. Resource requests go first to the
 * optional WebResourceInterceptor, then to the author helper, GeckoManager and the delegate.
 * Renderer loss is optionally reported before PushUtils decides the return value.
 */
package app.webview4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.activity.ActivityRecordManager;
import app.author.AuthorHelper;
import app.config.model.ReaderDefaultConfig;
import app.config4.SupportLinkConfig;
import app.debug.DebugFlags;
import app.webview.bridge.gecko.GeckoManager;
import lib.sdk.security.seclink.strategy.UrlLoadHandler;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;
import app.navigation.AppNavigator;
import app.pia.init.WebResourceInterceptor;
import app.player.callback.AppUtils;
import app.report2.DefaultPageRecorder;
import app.report2.PageRecorder;
import app.runtime.core.resource.ResponseModel;
import app.runtime.core.resource.ResponseSource;
import app.widget.scheme.SchemeUri;
import app.settings.ssconfig.SsConfigManager;
import app.util2.StringBuilderUtils;
import app.webkit.intercept.WebRequestAdapter;
import app.webkit.intercept.WebResponseAdapter;
import app.webview.DelegatingWebViewClient;
import app.webview.pool.PoolContextWrapper;
import core.monitor.EventReporter;
import push.util.PushUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public class ReadingWebViewClient extends DelegatingWebViewClient {
    /**
     * Always null; assigned in the static initializer.
     */
    public static final ReadingWebViewClient DEFAULT;
    public static final String TAG = ReadingWebViewClient.class.getSimpleName();
    /**
     * Told about each URL that is left for the WebView to load itself; may be null.
     */
    public final UrlLoadHandler callback;
    /**
     * Optional, and every use checks for null. Without it, resource requests fall straight to the
     * author, Gecko and delegate chain.
     */
    public final WebResourceInterceptor resourceInterceptor;

    /**
     * True when the scheme equals a configured support scheme, or the full URI string passes the
     * StringsKt.startsWith check against a configured URL prefix. Null lists are skipped.
     */
    public static final boolean isExternalScheme(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        SupportLinkConfig externalSchemeConfig = null;
        // Settings lookup failures are swallowed so a missing or broken config falls back to
        // DEFAULT. The same lookup is repeated for the prefixes.
        try {
            externalSchemeConfig = (SupportLinkConfig) SsConfigManager.getSettings(IExternalSchemeConfig.class);
        } catch (Exception e) {
        }
        if (externalSchemeConfig == null) {
            externalSchemeConfig = SupportLinkConfig.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(externalSchemeConfig, "DEFAULT_VALUE");
        }
        String[] supportSchemes = externalSchemeConfig.getSupportSchemes();
        SupportLinkConfig prefixConfig = null;
        try {
            prefixConfig = (SupportLinkConfig) SsConfigManager.getSettings(IExternalSchemeConfig.class);
        } catch (Exception e) {
        }
        if (prefixConfig == null) {
            prefixConfig = SupportLinkConfig.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(prefixConfig, "DEFAULT_VALUE");
        }
        String[] supportUrlPrefixes = prefixConfig.getSupportUrlPrefixes();
        if (supportSchemes != null) {
            for (String scheme : supportSchemes) {
                if (Intrinsics.areEqual(uri.getScheme(), scheme)) {
                    return true;
                }
            }
        }
        if (supportUrlPrefixes == null) {
            return false;
        }
        for (String prefix : supportUrlPrefixes) {
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
            Intrinsics.checkNotNullExpressionValue(prefix, "it");
            if (StringsKt.startsWith(uriString, prefix, false)) {
                return true;
            }
        }
        return false;
    }

    public ReadingWebViewClient(UrlLoadHandler callback, WebResourceInterceptor resourceInterceptor) {
        this.callback = callback;
        this.resourceInterceptor = resourceInterceptor;
    }

    /**
     * Matches the domain itself or any subdomain: a.reader.example and reader.example pass, but
     * myreader.example does not, because the suffix check includes the dot.
     */
    private static boolean isHostInDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        LogUtils2.infoLogAlt(TAG, "onRenderProcessGone");
        // Below API 26 the detail is not inspected; super runs and PushUtils supplies the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            super.onRenderProcessGone(webView, detail);
            return PushUtils.onRenderProcessGone(webView, detail);
        }
        // Reporting happens only when the webview_crash_fallback_v350 setting equals 1. Every
        // branch returns what PushUtils.onRenderProcessGone gives, and by the platform contract
        // false lets the system kill the app process.
        if (1 == SsConfigManager.getValue("webview_crash_fallback_v350", new ReaderDefaultConfig()).getValue()) {
            if (!(detail == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                try {
                    JSONObject report = new JSONObject();
                    // didCrash separates a renderer crash from the system reclaiming the renderer.
                    report.putOpt("exit_type", detail.didCrash() ? "crash" : "system_kill");
                    // rendererPriorityAtExit records the priority the renderer had when it went
                    // away.
                    report.putOpt("renderer_priority", detail.rendererPriorityAtExit());
                    if (webView != null) {
                        report.putOpt("webView", webView.getClass().getCanonicalName());
                        // Null URLs are replaced by fixed text, so any report that includes a view
                        // carries both URL keys.
                        String originalUrl = webView.getOriginalUrl();
                        if (originalUrl == null) {
                            originalUrl = "empty original url";
                        }
                        report.putOpt("original_url", originalUrl);
                        String url = webView.getUrl();
                        if (url == null) {
                            url = "empty url";
                        }
                        report.putOpt("url", url);
                    }
                    EventReporter.reportEvent("webview_render_exception", report, null, null);
                } catch (Exception e) {
                    // Any failure while building or sending the report is passed to PushUtils and
                    // does not change the return value.
                    PushUtils.reportThrowable(e);
                }
            }
            LogUtils2.infoLogAlt(TAG, "onRenderProcessGone return true");
            return PushUtils.onRenderProcessGone(webView, detail);
        }
        // super still runs on this path; its result is logged and then ignored.
        LogUtils2.infoLogAlt(TAG, StringBuilderUtils.concatBoolean("onRenderProcessGone return super:", super.onRenderProcessGone(webView, detail)));
        return PushUtils.onRenderProcessGone(webView, detail);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PageRecorder tempPageRecorder;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        LogUtils2.infoLogAlt(TAG, StringBuilderUtils.newBuilderWithText("shouldOverrideUrlLoading current:").append(view.getUrl()).append(",target:").append(url).toString());
        // A URL that is neither an app scheme nor sslocal is first checked against the current
        // page. Navigations from trusted hosts skip this block and are routed in-app like
        // app-scheme URLs.
        if (!StringsKt.startsWith(url, SchemeUri.scheme, false) && !StringsKt.startsWith(url, "sslocal", false)) {
            String currentUrl = view.getUrl();
            boolean pass = false;
            // With no current URL, pass stays false and the external-handling rules below apply.
            if (currentUrl != null) {
                Uri current = Uri.parse(currentUrl);
                // Hosts starting with staging.example count as trusted only when verbose debugging
                // is on.
                if (DebugFlags.isVerboseEnabled) {
                    String host = current.getHost();
                    if (host != null && StringsKt.startsWith(host, "staging.example", false)) {
                        pass = true;
                    }
                }
                if (!pass) {
                    String host = current.getHost();
                    if (host != null && isHostInDomain(host, "reader.example")) {
                        pass = true;
                    }
                }
            }
            if (!pass) {
                // mailto links open a SENDTO intent outside the WebView. A missing handler is only
                // logged, and true is returned either way, so the WebView never loads them.
                if (StringsKt.startsWith(url, "mailto", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                        // application context rather than an activity.
                        BaseApplication.getInstance().startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        LogUtils2.infoLog("ReadingWebViewClient", String.valueOf(exception.getMessage()));
                    }
                    return true;
                }
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                // Configured schemes or prefixes go to a VIEW intent under the same rule.
                if (isExternalScheme(uri)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        LogUtils2.infoLog("ReadingWebViewClient", String.valueOf(exception.getMessage()));
                    }
                    return true;
                } else if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                } else {
                    UrlLoadHandler urlLoadHandler = this.callback;
                    if (urlLoadHandler != null) {
                        urlLoadHandler.onLoadUrl(url);
                    }
                    return false;
                }
            }
        }
        // Routing in-app: report data for the target page is built from the URL and merged into
        // the recorder of the last visible activity.
        PageRecorder parentRecorder = AppUtils.getPageRecordFromObject(ActivityRecordManager.getInstance().getLastVisibleActivity());
        if (TextUtils.isEmpty(url)) {
            tempPageRecorder = new DefaultPageRecorder("", "", "");
        } else {
            try {
                Uri targetUri = Uri.parse(url);
                String reportString = targetUri.getQueryParameter("reportFrom");
                tempPageRecorder = new DefaultPageRecorder("", "", "");
                // reportFrom is a JSON object whose page, module and object build the recorder,
                // and every other Serializable value becomes an extra. Example:
                // {"page":"p","module":"m","object":"o","pos":3} yields a recorder from p, m and o
                // with extra pos=3.
                JSONObject reportJSON = JsonUtils.toJsonObject(reportString);
                if (reportJSON != null) {
                    LogUtils2.infoLogFormat(LogUtils2.TAG, "web_view report from = %s", new Object[]{reportJSON});
                    // If any of the three keys is missing, remove returns null and toString
                    // throws. The catch below then resets the recorder to empty, and the
                    // web_json_data extras are skipped too.
                    tempPageRecorder = new DefaultPageRecorder(reportJSON.remove("page").toString(), reportJSON.remove("module").toString(), reportJSON.remove("object").toString());
                    Iterator<String> it = reportJSON.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = reportJSON.opt(key);
                        if (value instanceof Serializable) {
                            tempPageRecorder.extraInfo.put(key, (Serializable) value);
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(targetUri, "uri");
                parseWebJsonData(targetUri, tempPageRecorder);
            } catch (Exception exception3) {
                MonitorUtils.reportThrowable(exception3);
                tempPageRecorder = new DefaultPageRecorder("", "", "");
            }
        }
        // Only the extras reach the navigator, through the parent recorder. When there is no
        // parent recorder they are dropped and null is passed.
        if (parentRecorder != null) {
            parentRecorder.extraInfo.putAll(tempPageRecorder.extraInfo);
        }
        Context context = view.getContext();
        // A PoolContextWrapper is unwrapped to its base context before navigating.
        if (context instanceof PoolContextWrapper) {
            AppNavigator.openUrl$default(AppNavigator.INSTANCE, ((PoolContextWrapper) context).getBaseContext(), url, parentRecorder, null, false, 24);
        } else {
            AppNavigator.openUrl$default(AppNavigator.INSTANCE, context, url, parentRecorder, null, false, 24);
        }
        // Returning true keeps the WebView from loading any URL that was routed in-app.
        return true;
    }

    // Copies the entries of the "web_json_data" query parameter into the recorder's extras.
    public final void parseWebJsonData(Uri uri, PageRecorder parentRecorder) {
        String webJsonData = uri.getQueryParameter("web_json_data");
        // A missing or empty parameter adds nothing.
        if (!(webJsonData == null || webJsonData.length() == 0)) {
            JSONObject json = JsonUtils.toJsonObject(webJsonData);
            if (json != null) {
                Iterator<String> it = json.keys();
                Intrinsics.checkNotNullExpressionValue(it, "it.keys()");
                while (it.hasNext()) {
                    String key = it.next();
                    // Each key is handled in its own try, so a failing entry is skipped without
                    // stopping the rest.
                    try {
                        Object value = json.opt(key);
                        // String is tested before Serializable, so strings go through putExtra
                        // while other Serializable values go into extraInfo directly. A nested
                        // object is flattened one level into a map. Example:
                        // {"s":"x","n":2,"o":{"k":1}} gives putExtra s=x, n=2 and o={k=1}.
                        if (value instanceof String) {
                            parentRecorder.putExtra(key, (String) value);
                        } else if (value instanceof Serializable) {
                            parentRecorder.extraInfo.put(key, (Serializable) value);
                        } else if (value instanceof JSONObject) {
                            LinkedHashMap<String, Serializable> json2Map = new LinkedHashMap<>();
                            Iterator<String> it2 = ((JSONObject) value).keys();
                            Intrinsics.checkNotNullExpressionValue(it2, "value.keys()");
                            while (it2.hasNext()) {
                                String argKey = it2.next();
                                Object argValue = ((JSONObject) value).opt(argKey);
                                Serializable arg;
                                // Members that are not Serializable are left out of the map.
                                if (argValue instanceof Serializable) {
                                    arg = (Serializable) argValue;
                                } else {
                                    arg = null;
                                }
                                if (arg != null) {
                                    Intrinsics.checkNotNullExpressionValue(argKey, "arg");
                                    json2Map.put(argKey, arg);
                                }
                            }
                            parentRecorder.extraInfo.put(key, json2Map);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        // The interceptor only hears about the URL. The decision is made by the string overload,
        // so request details such as headers are not used.
        if (!(url == null || this.resourceInterceptor == null)) {
            WebResourceInterceptor interceptor = this.resourceInterceptor;
            String urlString = url.toString();
            Intrinsics.checkNotNullExpressionValue(urlString, "it.toString()");
            interceptor.onOverrideUrlLoading(urlString);
        }
        String requestUrl = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(requestUrl, "request.url.toString()");
        return shouldOverrideUrlLoading(view, requestUrl);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The interceptor is told first, then the delegate is called directly.
        if (!(url == null || this.resourceInterceptor == null)) {
            this.resourceInterceptor.onPageFinished(url);
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageFinished(webView, url);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Mirrors onPageFinished, but ends in super instead of calling the delegate directly.
        if (!(url == null || this.resourceInterceptor == null)) {
            this.resourceInterceptor.onPageStarted(url);
        }
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Sources are tried in order: author helper, GeckoManager, then delegate. The first
        // non-null response wins, and null lets the WebView fetch normally.
        WebResourceResponse response = AuthorHelper.INSTANCE.interceptRequest(view, url);
        if (response != null) {
            LogUtils2.infoLogAlt("Gecko", "authorResponse:" + response + ", url:" + url);
            HashMap headers = new HashMap();
            // Locally served responses get a single Access-Control-Allow-Origin * header,
            // replacing any they had, and are forced to 200 OK.
            headers.put("Access-Control-Allow-Origin", "*");
            response.setResponseHeaders(headers);
            response.setStatusCodeAndReasonPhrase(200, "OK");
            return response;
        }
        WebResourceResponse geckoResponse = GeckoManager.getInstance().interceptRequest(view, url);
        LogUtils2.infoLogAlt("Gecko", "response:" + geckoResponse + ", url:" + url);
        if (geckoResponse != null) {
            HashMap headers = new HashMap();
            headers.put("Access-Control-Allow-Origin", "*");
            geckoResponse.setResponseHeaders(headers);
            geckoResponse.setStatusCodeAndReasonPhrase(200, "OK");
            return geckoResponse;
        }
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(view, url);
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean shouldIntercept;
        Intrinsics.checkNotNullParameter(request, "request");
        // Without an interceptor, or when it declines the URL, the request takes the string
        // overload's author, Gecko and delegate path.
        if (this.resourceInterceptor == null) {
            shouldIntercept = false;
        } else {
            WebResourceInterceptor interceptor = this.resourceInterceptor;
            Uri url = request.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "request.url");
            shouldIntercept = interceptor.shouldIntercept(url);
        }
        if (!shouldIntercept) {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
        WebResourceInterceptor interceptor = this.resourceInterceptor;
        Intrinsics.checkNotNullParameter(request, "<this>");
        WebRequestAdapter requestAdapter = new WebRequestAdapter(request);
        // A response from the interceptor is returned as is. Otherwise the superclass response,
        // tagged ResponseSource.Auto when present, is offered to overrideResponse, which may
        // replace it.
        ResponseModel response = interceptor.interceptRequest(requestAdapter);
        if (response != null) {
            return AppUtils.toWebResourceResponse(response);
        }
        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
        WebResponseAdapter webResponseAdapter = null;
        if (webResourceResponse != null) {
            ResponseSource responseSource = ResponseSource.Auto;
            Intrinsics.checkNotNullParameter(webResourceResponse, "<this>");
            Intrinsics.checkNotNullParameter(responseSource, "from");
            webResponseAdapter = new WebResponseAdapter(webResourceResponse, responseSource);
        }
        ResponseModel overrideResponse = interceptor.overrideResponse(requestAdapter, webResponseAdapter);
        if (overrideResponse != null) {
            return AppUtils.toWebResourceResponse(overrideResponse);
        }
        return webResourceResponse;
    }

    static {
        DEFAULT = null;
    }

    // The interceptor passed here is not kept.
    public ReadingWebViewClient(UrlLoadHandler callback, WebResourceInterceptor resourceInterceptor, int defaultMask) {
        this(callback, null);
    }
}

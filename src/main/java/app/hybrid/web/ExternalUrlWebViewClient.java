/*
 * Decides how a WebView handles a navigation URL. App-scheme URLs, and any URL when the current
 * page's host belongs to the allowed site domain, go to the in-app navigator with a page recorder
 * built from the URL's reportFrom parameter. Other URLs go to an external app when their scheme or
 * prefix is in the remote link config, or to a mail chooser when they are well-formed mailto
 * links. All remaining URLs are passed to a per-WebView URL load handler and then load in the
 * WebView.
 */
package app.hybrid.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import app.debug.DebugFlags;
import app.report2.DefaultPageRecorder;
import app.report2.PageRecorder;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import app.spark.bridge.UrlInterceptor;
import app.navigation.AppNavigator;
import app.widget.scheme.SchemeUri;
import app.settings.ssconfig.SsConfigManager;
import app.config4.SupportLinkConfig;
import app.monitor.util.MonitorUtils;
import lib.sdk.security.seclink.strategy.UrlLoadHandler;
import lib.sdk.security.seclink.strategy.scene.SceneUrlLoadHandler;
import app.webview.pool.PoolContextWrapper;
import app.shared.core.android.util.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig;

import java.io.Serializable;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalUrlWebViewClient implements UrlInterceptor {
    /**
     * The handler is recreated whenever a different WebView arrives (compared with equals), so it
     * always belongs to trackedWebView.
     */
    public UrlLoadHandler tracker;
    private WebView trackedWebView;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "webview");
        Intrinsics.checkNotNullParameter(url, "url");
        if (this.tracker == null || !Intrinsics.areEqual(webView, this.trackedWebView)) {
            Intrinsics.checkNotNullParameter("common", "scene");
            this.tracker = new SceneUrlLoadHandler(webView, "common");
            this.trackedWebView = webView;
        }
        PageRecorder pageRecord;
        // App scheme links always go to the in-app router
        if (!StringsKt.startsWith(url, SchemeUri.scheme, false) && !StringsKt.startsWith(url, "sslocal", false)) {
            // The trust check looks at the page currently shown in the WebView, not at the target
            // URL, and a null current URL counts as untrusted.
            String originUrl = webView.getUrl();
            boolean trustedHost = false;
            if (originUrl != null) {
                Uri originUri = Uri.parse(originUrl);
                String host = originUri.getHost();
                // With verbose debugging on, a staging host prefix is accepted. Otherwise only the
                // exact domain or one of its subdomains passes; for example, a host that merely
                // ends with the domain text without the dot before it fails.
                if (DebugFlags.isVerboseEnabled && host != null && StringsKt.startsWith(host, "staging-host.example", false)) {
                    trustedHost = true;
                } else {
                    trustedHost = host != null && (host.equals("reader-site.example") || StringsKt.endsWith(host, ".reader-site.example", false));
                }
            }
            if (!trustedHost) {
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                Intrinsics.checkNotNullParameter(uri, "uri");
                SupportLinkConfig schemeConfig = null;
                try {
                    // The settings lookup may throw, and any failure or null result falls back to
                    // the built-in default link config.
                    schemeConfig = (SupportLinkConfig) SsConfigManager.getSettings(IExternalSchemeConfig.class);
                } catch (Exception unused) {
                }
                if (schemeConfig == null) {
                    schemeConfig = SupportLinkConfig.DEFAULT;
                    Intrinsics.checkNotNullExpressionValue(schemeConfig, "DEFAULT_VALUE");
                }
                String[] supportSchemes = schemeConfig.getSupportSchemes();
                SupportLinkConfig prefixConfig = null;
                try {
                    prefixConfig = (SupportLinkConfig) SsConfigManager.getSettings(IExternalSchemeConfig.class);
                } catch (Exception unused2) {
                }
                if (prefixConfig == null) {
                    prefixConfig = SupportLinkConfig.DEFAULT;
                    Intrinsics.checkNotNullExpressionValue(prefixConfig, "DEFAULT_VALUE");
                }
                String[] supportUrlPrefixes = prefixConfig.getSupportUrlPrefixes();
                boolean matched = false;
                // A URL matches when its scheme exactly equals a configured scheme
                // (case-sensitive). Failing that, it matches when its full string starts with a
                // configured prefix. A null array skips that test.
                if (supportSchemes != null) {
                    int length = supportSchemes.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        if (Intrinsics.areEqual(uri.getScheme(), supportSchemes[i])) {
                            matched = true;
                            break;
                        }
                        i++;
                    }
                }
                if (!matched && supportUrlPrefixes != null) {
                    int prefixCount = supportUrlPrefixes.length;
                    int prefixIndex = 0;
                    while (true) {
                        if (prefixIndex >= prefixCount) {
                            break;
                        }
                        String prefix = supportUrlPrefixes[prefixIndex];
                        String uriString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                        if (StringsKt.startsWith(uriString, prefix, false)) {
                            matched = true;
                            break;
                        }
                        prefixIndex++;
                    }
                }
                if (matched) {
                    // The activity is started from the application context, so
                    // FLAG_ACTIVITY_NEW_TASK is required. If no app can handle the URL, the error
                    // is logged and the URL is still reported as handled, so the WebView does not
                    // load it.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils2.infoLog("ReadingWebViewClient", String.valueOf(e.getMessage()));
                    }
                    return true;
                }
                Context context = webView.getContext();
                boolean isMailto = url.startsWith("mailto:");
                boolean handled = false;
                if (isMailto) {
                    String address = url.replace("mailto:", "");
                    // After every "mailto:" occurrence is removed, the address must match an email
                    // pattern. A link carrying query parameters such as ?subject= fails the match
                    // and falls through to normal loading.
                    if (Pattern.compile("^\\s*\\w+(?:\\.?[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$").matcher(address).matches()) {
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("plain/text");
                        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{address});
                        sendIntent.putExtra("android.intent.extra.SUBJECT", "");
                        sendIntent.putExtra("android.intent.extra.TEXT", "Please select email delivery software");
                        context.startActivity(Intent.createChooser(sendIntent, ""));
                        handled = true;
                    }
                }
                if (handled) {
                    return true;
                }
                // Unmatched URLs go to the load handler, and returning false lets the WebView load
                // them itself.
                UrlLoadHandler urlLoadHandler = this.tracker;
                if (urlLoadHandler != null) {
                    urlLoadHandler.onUrlLoading(url);
                }
                return false;
            }
        }
        // The recorder of the last visible activity is passed to navigation and receives the extra
        // info parsed from the URL.
        PageRecorder currentRecorder = AppUtils.getPageRecordFromObject(ActivityRecordManager.getInstance().getLastVisibleActivity());
        if (TextUtils.isEmpty(url)) {
            pageRecord = new DefaultPageRecorder("", "", "");
        } else {
            try {
                // reportFrom holds JSON. Its page, module and object keys become the recorder's
                // fields, and the remaining Serializable values become extra info; for example,
                // {"page":"p","module":"m","object":"o","k":1} gives extraInfo {k=1}. If page,
                // module or object is missing, an exception is thrown and caught below, which
                // falls back to an empty recorder.
                JSONObject reportFrom = JsonUtils.toJsonObject(Uri.parse(url).getQueryParameter("reportFrom"));
                if (reportFrom == null) {
                    pageRecord = new DefaultPageRecorder("", "", "");
                } else {
                    LogUtils2.formatLog(LogUtils2.DEFAULT_TAG, "web_view report from = %s", new Object[]{reportFrom});
                    DefaultPageRecorder recorder = new DefaultPageRecorder(reportFrom.remove("page").toString(), reportFrom.remove("module").toString(), reportFrom.remove("object").toString());
                    Iterator<String> keys = reportFrom.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = reportFrom.opt(key);
                        if (value instanceof Serializable) {
                            recorder.extraInfo.put(key, (Serializable) value);
                        }
                    }
                    pageRecord = recorder;
                }
            } catch (Exception e) {
                MonitorUtils.reportThrowable(e);
                pageRecord = new DefaultPageRecorder("", "", "");
            }
        }
        if (currentRecorder != null) {
            // Only the extra info is merged into the current recorder; the parsed page, module and
            // object values never reach the navigator.
            currentRecorder.extraInfo.putAll(pageRecord.extraInfo);
        }
        Context webContext = webView.getContext();
        // A pooled WebView's context is a wrapper, so its base context is unwrapped before the URL
        // is opened. The other arguments are the same in both branches.
        if (webContext instanceof PoolContextWrapper) {
            AppNavigator.openUrl(AppNavigator.INSTANCE, ((PoolContextWrapper) webContext).getBaseContext(), url, currentRecorder, null, false, 24);
        } else {
            AppNavigator.openUrl(AppNavigator.INSTANCE, webContext, url, currentRecorder, null, false, 24);
        }
        return true;
    }
}

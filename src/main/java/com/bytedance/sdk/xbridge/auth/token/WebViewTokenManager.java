/*
 * Issues tokens for each WebView and maps each one back to the URL of the page it was issued for,
 * and keeps a per-WebView no-token flag. generateWebViewToken creates a token only when the
 * permission repository contains the URL, and it stores the token in a map nested under its
 * WebView. getWebViewRealUrl later turns a token back into that URL, but only within the same
 * WebView, and destroyWebviewToken drops both that WebView's tokens and its flag.
 * isNoTokenCanUseUrlPass combines a URL-prefix pass list, a global bridge setting and the flag set
 * by setWebviewNoTokenTag. All state lives in static concurrent maps shared through the single
 * INSTANCE.
 */
package com.bytedance.sdk.xbridge.auth.token;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository;
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils;
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTokenManager {
    public static final WebViewTokenManager INSTANCE = new WebViewTokenManager();
    private static final String TAG = "WebViewTokenManager";
    /**
     * The outer key is the WebView and the inner key is the token string, so a token resolves only
     * under the WebView it was issued for.
     */
    private static final ConcurrentHashMap<WebView, ConcurrentHashMap<String, WebViewToken>> webViewTokenHolder = new ConcurrentHashMap<>();
    /**
     * Holds only TRUE entries, written by setWebviewNoTokenTag; a WebView with no entry reads as
     * false.
     */
    private static final ConcurrentHashMap<WebView, Boolean> webViewNoTokenStateHolder = new ConcurrentHashMap<>();

    private WebViewTokenManager() {
    }

    /**
     * Produces "<currentTimeMillis>-<random UUID>", so two tokens differ even when both are issued
     * in the same millisecond.
     */
    private final String generateToken() {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append("-");
        String uuid = UUID.randomUUID().toString();
        sb.append(uuid);
        return sb.toString();
    }

    /**
     * Parses the URL and asks the permission repository whether it contains that URI.
     */
    private final boolean isNeedToInjected(String url, WebView webView) {
        PermissionConfigRepository repository = PermissionConfigRepository.INSTANCE;
        Uri uri = Uri.parse(url);
        return repository.checkRepositoryContainsUrl$sdk_authSimpleRelease(uri);
    }

    /**
     * True as soon as any entry of the pass list matches the URL through StringsKt.startsWith. An empty list always
     * gives false.
     */
    private final boolean isNoTokenPass(String url) {
        for (String passUrl : BDXBridge.Companion.getNoAuthTokenPassUrlList()) {
            if (StringsKt.startsWith(url, passUrl, false)) {
                return true;
            }
        }
        return false;
    }

    public final void destroyWebviewToken(WebView webView) {
        LogUtils.INSTANCE.d(TAG, "destroyWebviewToken with webview = " + webView);
        ConcurrentHashMap<WebView, ConcurrentHashMap<String, WebViewToken>> holder = webViewTokenHolder;
        ConcurrentHashMap<String, WebViewToken> tokenMap = holder.get(webView);
        // Clearing first also empties the inner map for anyone still holding a reference to it,
        // before the entry is removed.
        if (tokenMap != null) {
            tokenMap.clear();
        }
        holder.remove(webView);
        webViewNoTokenStateHolder.remove(webView);
    }

    public final WebViewToken generateWebViewToken(String url, WebView webView) {
        LogUtils.INSTANCE.d(TAG, "generateWebViewToken with Url = " + url + ", webview = " + webView);
        // Returns null instead of a token when the repository does not contain the URL, so callers
        // must handle null.
        if (!isNeedToInjected(url, webView)) {
            return null;
        }
        String token = generateToken();
        WebViewToken webViewToken = new WebViewToken(url, token, webView);
        ConcurrentHashMap<WebView, ConcurrentHashMap<String, WebViewToken>> holder = webViewTokenHolder;
        // Repeated calls for one WebView add tokens to its existing map, and earlier tokens stay
        // resolvable until destroyWebviewToken.
        if (holder.containsKey(webView)) {
            ConcurrentHashMap<String, WebViewToken> tokenMap = holder.get(webView);
            if (tokenMap != null) {
                tokenMap.put(token, webViewToken);
            }
        } else {
            ConcurrentHashMap<String, WebViewToken> newTokenMap = new ConcurrentHashMap<>();
            newTokenMap.put(token, webViewToken);
            holder.put(webView, newTokenMap);
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("generateWebViewToken webviewToken.token = ");
        // The token value is masked in the log; only the URL is written out.
        sb.append("***");
        sb.append(", webviewToken.url = ");
        sb.append(webViewToken.getUrl());
        logUtils.d(TAG, sb.toString());
        return webViewToken;
    }

    public final boolean getWebViewNoTokenState(WebView webView) {
        // Comparing against TRUE makes an absent entry (null) give false.
        return Intrinsics.areEqual(webViewNoTokenStateHolder.get(webView), Boolean.TRUE);
    }

    public final String getWebViewRealUrl(String token, WebView webView) {
        LogUtils.INSTANCE.d(TAG, "getWebViewRealUrl with webview = " + webView);
        ConcurrentHashMap<String, WebViewToken> tokenMap = webViewTokenHolder.get(webView);
        // This is null when the WebView has no map or when the token was not issued for that
        // WebView.
        WebViewToken webViewToken = tokenMap != null ? tokenMap.get(token) : null;
        if (webViewToken == null) {
            return null;
        }
        return webViewToken.getUrl();
    }

    public final boolean isNoTokenCanUseUrlPass(String currentWebUrl, WebView webView) {
        // Short-circuits left to right: the prefix pass list first, then the global bridge switch,
        // then this WebView's flag.
        return isNoTokenPass(currentWebUrl) || BDXBridge.Companion.getNoTokenUseUrl() || getWebViewNoTokenState(webView);
    }

    public final void setWebviewNoTokenTag(WebView webView) {
        webViewNoTokenStateHolder.put(webView, Boolean.TRUE);
    }
}

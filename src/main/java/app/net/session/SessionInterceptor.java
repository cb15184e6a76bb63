/*
 * Wraps every request to add headers and inspect the response. Before sending, it copies the
 * request headers and appends an Age-Range header. On test channels, or with verbose debugging on
 * the launchcheck channel, it also adds environment headers, and on test channels alone it adds
 * mock headers. After the call, it logs exceptions, a missing raw response or a non-200 status. It
 * then compares the server's X-Tt-Agw-Login header with the local login state, and either logs out
 * with a broadcast and dialog or clears the session cookie. Last, responses from the two talvetix
 * tab CDN paths have their CDN hit data reported from the main process.
 */
package app.net.session;

import android.text.TextUtils;

import app.account.AccountManager2;
import app.account.SessionExpiredBroadcastAction;
import app.account.SessionExpiredDialogAction;
import app.channel.ChannelChecker;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.ClickObservables;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.lifecycle2.AppInfo;
import app.mock.MockHeaders;
import app.network.cdn.ApiSessionMonitor;
import app.network.cdn.CdnHitHandler;
import app.config4.EnableConfigModel;
import common.process.ProcessUtils;
import push.util.PushUtils;
import lib.infra.common.settings.manager.SettingsManager;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.ss.android.token.TTTokenManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IModuleEnableConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;

/**
 * Adds debug and mock headers, logs HTTP failures, checks the server login header against the
 * local login state, and reports CDN hits for talvetix tab URLs.
 */
public class SessionInterceptor implements Interceptor {
    @Override // com.bytedance.retrofit2.intercept.Interceptor
    public SsResponse intercept(Interceptor.Chain chain) throws Exception {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // The headers are copied into a new list, so the additions below do not change the
        // original request's header list.
        ArrayList<Header> arrayList = new ArrayList<>(original.getHeaders());
        original.getUrl();
        int ageRange = AccountManager2.getInstance().getAgeRange().getValue();
        // Only a positive age range adds the header; zero or a negative value sends none.
        if (ageRange > 0) {
            arrayList.add(new Header("Age-Range", "" + ageRange));
        }
        boolean isTestChannel = ChannelChecker.isTestChannel(BaseApplication.getAppContext());
        if (isTestChannel || (DebugFlags.isVerboseEnabled && AppInfo.getInstance(BaseApplication.getAppContext()).channel.equals("launchcheck"))) {
            // When both PPE and BOE are enabled, two x-tt-env headers can be added, PPE's first.
            if (DebugSettings.getInstance().rpcPpe) {
                arrayList.add(new Header("x-use-ppe", "1"));
                arrayList.add(new Header("x-tt-env", DebugSettings.getInstance().ppeValue));
            }
        }
        if (ChannelChecker.isTestChannel(BaseApplication.getAppContext()) || (DebugFlags.isVerboseEnabled && AppInfo.getInstance(BaseApplication.getAppContext()).channel.equals("launchcheck"))) {
            if (DebugSettings.getInstance().rpcBoe) {
                arrayList.add(new Header("x-use-boe", "1"));
                String str = DebugSettings.getInstance().boeValue;
                // BOE adds x-tt-env only when its value is non-empty.
                if (!TextUtils.isEmpty(str)) {
                    arrayList.add(new Header("x-tt-env", str));
                }
            }
        }
        // Mock headers apply only to test channels, not to the verbose launchcheck case, and each
        // one is sent only when its value is non-empty.
        if (ChannelChecker.isTestChannel(BaseApplication.getAppContext())) {
            String dyeMock = MockHeaders.dyeMockValue;
            if (dyeMock != null && dyeMock.length() > 0) {
                arrayList.add(new Header("Rpc-Persist-Dyecp-Fd-Mock", MockHeaders.dyeMockValue));
            }
            String mockTag = MockHeaders.mockTagValue;
            if (mockTag != null && mockTag.length() > 0) {
                arrayList.add(new Header("Rpc-Persist-Mock-Tag", MockHeaders.mockTagValue));
            }
        }
        builder.headers(arrayList);
        Request request = builder.build();
        CdnHitHandler cdnHitHandler = new CdnHitHandler();
        SsResponse proceed;
        try {
            // A failed call is logged with the exception class and its JSON form, then rethrown
            // unchanged.
            proceed = chain.proceed(request);
        } catch (Exception e) {
            ScreenUtils.logHttpFailure(request.getUrl(), "exceptionType:" + e.getClass().getCanonicalName() + ", " + JsonUtils.toJsonString(e));
            throw e;
        }
        Response raw = proceed.raw();
        // A null raw response skips the session and CDN checks below and is returned as it is.
        if (raw == null) {
            ScreenUtils.logHttpFailure(request.getUrl(), "rawResponse is null");
        } else if (raw.getStatus() != 200) {
            ScreenUtils.logHttpFailure(request.getUrl(), "status error:" + JsonUtils.toJsonString(raw));
        }
        if (raw != null) {
            ApiSessionMonitor apiSessionMonitor = new ApiSessionMonitor();
            String url = raw.getUrl();
            List<Header> headers = raw.getHeaders();
            boolean sessionCheckEnabled;
            // sessionCheckStatus -1 defers to the remote module config, 100 forces the check on,
            // and any other value turns it off; a null config, or an IllegalStateException while
            // reading it, also turns it off.
            if (DebugSettings.getInstance().sessionCheckStatus == -1) {
                try {
                    EnableConfigModel config = SettingsManager.obtain(IModuleEnableConfig.class).getConfig();
                    if (config != null) {
                        sessionCheckEnabled = config.isSessionExpireEnabled;
                    } else {
                        sessionCheckEnabled = false;
                    }
                } catch (IllegalStateException e) {
                    sessionCheckEnabled = false;
                }
            } else if (DebugSettings.getInstance().sessionCheckStatus == 100) {
                sessionCheckEnabled = true;
            } else {
                sessionCheckEnabled = false;
            }
            if (sessionCheckEnabled) {
                // Takes the first header named X-Tt-Agw-Login, matched case-insensitively; a
                // missing header or an empty value skips the session check.
                Header header = null;
                if (headers != null) {
                    Iterator<Header> it = headers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Header next = it.next();
                        if ("X-Tt-Agw-Login".equalsIgnoreCase(next.getName())) {
                            header = next;
                            break;
                        }
                    }
                }
                if (header != null && !TextUtils.isEmpty(header.getValue())) {
                    // The main-process flag is computed once with double-checked locking and then
                    // cached for later requests.
                    if (ApiSessionMonitor.isMainProcess == null) {
                        synchronized (ApiSessionMonitor.class) {
                            if (ApiSessionMonitor.isMainProcess == null) {
                                ApiSessionMonitor.isMainProcess = ProcessUtils.isMainProcess(BaseApplication.getAppContext());
                            }
                        }
                    }
                    if (!ApiSessionMonitor.isMainProcess) {
                        LogUtils2.infoLog("no main process, ignore login session check,url = %s", url);
                    } else {
                        boolean isWhitelisted = false;
                        try {
                            // strip the scheme and the query string, leaving host and path
                            int start = url.contains("://") ? url.indexOf("://") + 3 : 0;
                            int length = url.length();
                            int end = url.contains("?") ? url.indexOf("?") : length;
                            // start points just past "://" and end at the first '?', or at the
                            // length when there is none, so only host and path are looked up; any
                            // exception leaves the URL not whitelisted.
                            isWhitelisted = ApiSessionMonitor.apiHostPaths.contains(url.substring(start, end));
                        } catch (Exception e) {
                        }
                        // Whitelisted URLs and URLs outside the API host prefix are never compared
                        // with the login header.
                        if (isWhitelisted) {
                            LogUtils2.infoLog("isWhitelistUrl,url = %s", url);
                        } else if (url.startsWith("https://api.books.example/")) {
                            // A header value of "1" is treated as the server holding a login
                            // session; any other non-empty value as it holding none.
                            boolean equals = "1".equals(header.getValue());
                            if (AccountManager2.getInstance().isLoggedIn()) {
                                // The client is logged in but the server reports no session:
                                // report case -1, then log out unless a logout is already pending.
                                if (!equals) {
                                    LogUtils2.infoLog("onSessionExpired, url:%s", url);
                                    apiSessionMonitor.reportSessionAbnormal("-1", url, headers);
                                    Object[] emptyArray = new Object[0];
                                    LogUtils2.errorLogAlt(LogUtils2.TAG, "client in login session with server session expired", emptyArray);
                                    AccountManager2 accountManager = AccountManager2.getInstance();
                                    // While an observer is stored under the action key in
                                    // disposableMap, later expired responses do not start another
                                    // logout.
                                    if ((TextUtils.isEmpty("action_reading_user_session_expired") ? null
                                            : ClickObservables.disposableMap.get("action_reading_user_session_expired")) == null) {
                                        TTTokenManager.onSessionExpired(url, headers, false, null);
                                        io.reactivex.Completable logout = accountManager.logout("sdk_expired_logout");
                                        SessionExpiredBroadcastAction broadcastAction = new SessionExpiredBroadcastAction("action_reading_user_session_expired");
                                        // The broadcast action runs when logout terminates, and
                                        // the dialog action runs on the main thread once logout
                                        // completes.
                                        io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletableDoFinally(logout, broadcastAction).observeOn(AndroidSchedulers.mainThread());
                                        SessionExpiredDialogAction dialogAction = new SessionExpiredDialogAction("action_reading_user_session_expired");
                                        io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(dialogAction);
                                        completable.subscribe(observer);
                                        if (!TextUtils.isEmpty("action_reading_user_session_expired")) {
                                            // Storing the observer under the key arms the check
                                            // above for later responses.
                                            ClickObservables.disposableMap.put("action_reading_user_session_expired", observer);
                                        }
                                    }
                                }
                            } else if (equals) {
                                apiSessionMonitor.reportSessionAbnormal("-2", url, headers);
                                Object[] emptyArray2 = new Object[0];
                                LogUtils2.errorLogAlt(LogUtils2.TAG, "client has no login session with server had, clear session", emptyArray2);
                                AccountManager2.getInstance().clearSessionCookie();
                            }
                        }
                    }
                }
            }
            // The CDN check rereads the URL and headers from raw and runs whether or not the
            // session check ran.
            String cdnUrl = raw.getUrl();
            List<Header> headers2 = raw.getHeaders();
            try {
                boolean inWhiteList;
                if (cdnUrl != null) {
                    // The match is case-sensitive, and a URL qualifies if it contains the tab path
                    // on either the api host or the cdn2 host.
                    inWhiteList = StringsKt.contains(cdnUrl, "api.books.example/i18n_novel_cdn/talvetix/tab/v1/", false);
                } else {
                    inWhiteList = false;
                }
                // Only the two talvetix tab paths are reported. All other URLs return early.
                if (!inWhiteList && (cdnUrl == null || !StringsKt.contains(cdnUrl, "cdn2.books.example/i18n_novel_cdn/talvetix/tab/v1/", false))) {
                    LogUtils2.debugLogAlt("CdnHitHandler", "no in white list, ignore cdn report");
                    return proceed;
                }
                // Unlike the session check, this calls ProcessUtils on every qualifying response
                // instead of using the cached flag.
                if (!ProcessUtils.isMainProcess(BaseApplication.getAppContext())) {
                    LogUtils2.infoLogAlt("CdnHitHandler", "no main process, ignore cdn report");
                    return proceed;
                }
                // The headers are parsed before the cache result is updated and the hit is
                // reported; the handler created before the call is used only here.
                cdnHitHandler.parseHeaders(headers2);
                cdnHitHandler.updateCacheResult();
                cdnHitHandler.reportCdnHit();
                return proceed;
            } catch (Throwable th) {
                // Any failure while reporting is passed on with its message, and the response is
                // still returned below.
                PushUtils.reportUnreachable(th.getMessage());
            }
        }
        // Reached with a null raw response or after a failure in the CDN report.
        return proceed;
    }
}

package app.net.session;

import android.net.Uri;
import android.os.SystemClock;

import analytics.event.Params;
import app.image.LogUtils2;
import app.image.NetworkStateMonitor;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import core.monitor.EventReporter;
import app.lib.net.client.core.request.impl.error.CronetIOException;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

import e.books.reading.apps.NovelApplication;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.text.StringsKt;

/**
 * Records the requests made during cold start. When the first talvetix tab request finishes or
 * fails, it sends one "cold_start_net_rentarex" event and stops recording.
 */
public final class ColdStartNetInterceptor implements Interceptor {
    public volatile boolean talvetixTabSeen;
    /**
     * Per-path request counts and per-request entries for that event. Both are created on first
     * use.
     */
    public final Lazy hostCountMap$delegate = AppUtilsKt.lazyUnsafe(LinkedHashMapFactory.INSTANCE);
    public final Lazy extraArray$delegate = AppUtilsKt.lazyUnsafe(EmptyJsonArrayFactory.INSTANCE);
    /**
     * Once this is set, no more requests are recorded and the tab event is not sent again.
     */
    public volatile boolean reportSent;
    /**
     * syncRequestCount counts non-tab requests started after a tab request was seen.
     * preRequestCount counts every non-tab request that was recorded.
     */
    public volatile int syncRequestCount;
    public volatile int preRequestCount;

    public final JSONArray getExtraArray() {
        return (JSONArray) this.extraArray$delegate.getValue();
    }

    @Override // com.bytedance.retrofit2.intercept.Interceptor
    public SsResponse<?> intercept(Interceptor.Chain chain) throws Exception {
        Request request;
        // Despite its name, this holds elapsedRealtime, so the durations below do not follow
        // wall-clock changes.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        if (chain != null) {
            request = chain.request();
        } else {
            request = null;
        }
        if (!this.reportSent) {
            String path = request != null ? request.getPath() : null;
            // Null or empty paths are not recorded.
            if (!(path == null || path.length() == 0)) {
                if (StringsKt.contains(path, "/i18n_novel/talvetix/tab/v1/", false)) {
                    // The tab request itself is not added to the extra list. It only sets the
                    // flag.
                    this.talvetixTabSeen = true;
                } else synchronized (this) {
                    if (this.talvetixTabSeen) {
                        this.syncRequestCount++;
                    }
                    Integer num = (Integer) ((Map) this.hostCountMap$delegate.getValue()).get(path);
                    // Numbers repeats per path. For example, the third request to one path gets
                    // index 3, and a first request has no index field.
                    int intValue = (num != null ? num.intValue() : 0) + 1;
                    String host = request.getHost();
                    ((Map) this.hostCountMap$delegate.getValue()).put(path, Integer.valueOf(intValue));
                    this.preRequestCount++;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    NovelApplication novelApplication = NovelApplication.instance;
                    // Time since launch. For example, a launchTime of 1000 and a current time of
                    // 1350 give 350.
                    long sinceLaunch = elapsedRealtime - NovelApplication.launchTime;
                    JSONArray extraArray = getExtraArray();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("host", host);
                    jSONObject.put("path", path);
                    if (intValue > 1) {
                        jSONObject.put("index", intValue);
                    }
                    jSONObject.put("start_request_time", sinceLaunch);
                    extraArray.put(jSONObject);
                    LogUtils2.debugLogAlt("cold_start_net_rentarex", "%6d\t\t%25s\t\t" + path + "\t\t" + this.talvetixTabSeen, Long.valueOf(sinceLaunch), host);
                }
            }
        }
        // A literal "null" stands in so the path matching below never receives null.
        String path2 = request != null ? request.getPath() : null;
        if (path2 == null) {
            path2 = "null";
        }
        SsResponse<?> response;
        int code;
        try {
            if (chain != null) {
                response = chain.proceed(request);
            } else {
                response = null;
            }
            // The code is -1 when there is no chain or no response.
            code = response != null ? response.code() : -1;
        } catch (Throwable th) {
            String str;
            // A CronetIOException is reported with the path rather than its message. A Throwable
            // that is not an Exception is recorded with err_msg "success".
            if (th instanceof CronetIOException) {
                str = "CronetIOException, request path= " + path2;
            } else if (th instanceof Exception) {
                str = th.getMessage();
                if (str == null) {
                    str = "unknown error";
                }
            } else {
                str = "success";
            }
            // Referral requests are reported on every call, regardless of reportSent.
            if (StringsKt.contains(path2, "alvenix/i18n/fizzo/referral", false)) {
                Params newPairEntry2 = AppUtils.newPairEntry("path", path2);
                newPairEntry2.put("err_no", -1);
                newPairEntry2.put("err_msg", str);
                newPairEntry2.put("net_cost_ms", SystemClock.elapsedRealtime() - currentTimeMillis);
                ReportManager.reportEvent("network_request_monitor", newPairEntry2);
            } else if (!this.reportSent && StringsKt.contains(path2, "/i18n_novel/talvetix/tab/v1/", false)) {
                this.reportSent = true;
                String url2 = request != null ? request.getUrl() : null;
                // An empty URL is treated as null, so no Uri is parsed and is_preload is omitted.
                if (url2 != null && url2.length() == 0) {
                    url2 = null;
                }
                Uri parse2 = url2 != null ? Uri.parse(url2) : null;
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("code", -1);
                jSONObject4.put("err_msg", str);
                String jSONArray2;
                synchronized (this) {
                    jSONArray2 = getExtraArray().toString();
                }
                // The recorded entries are sent as a JSON string, not as a nested array.
                if (!(jSONArray2 == null || jSONArray2.length() == 0)) {
                    jSONObject4.put("extra", jSONArray2);
                }
                String queryParameter2 = parse2 != null ? parse2.getQueryParameter("is_preload") : null;
                if (!(queryParameter2 == null || queryParameter2.length() == 0)) {
                    jSONObject4.put("is_preload", queryParameter2);
                }
                Integer num3 = NetworkStateMonitor.instance.changeCount;
                if (num3 != null) {
                    jSONObject4.put("network_type", num3.intValue());
                }
                // Shortcut launches take precedence over push when forming the first part of
                // launch_type.
                jSONObject4.putOpt("launch_type", AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT" : LaunchState.isPush ? "PUSH" : "NORMAL", '_', LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST", '_', LaunchState.isAdLaunch ? "AD" : "NOT_AD"));
                JSONObject jSONObject5 = new JSONObject();
                // net_cost_ms covers only the proceed call. start_request_time is when this
                // request began relative to launch.
                jSONObject5.put("net_cost_ms", SystemClock.elapsedRealtime() - currentTimeMillis);
                NovelApplication novelApplication3 = NovelApplication.instance;
                jSONObject5.put("start_request_time", currentTimeMillis - NovelApplication.launchTime);
                jSONObject5.put("pre_request_count", this.preRequestCount);
                jSONObject5.put("sync_request_count", this.syncRequestCount);
                EventReporter.monitorEvent("cold_start_net_rentarex", jSONObject4, jSONObject5, null);
            }
            // The exception is rethrown after reporting, so callers still see the failure.
            throw th;
        }
        // On the success path, err_msg is "success" and code is the real response code.
        String str = "success";
        if (StringsKt.contains(path2, "alvenix/i18n/fizzo/referral", false)) {
            Params newPairEntry = AppUtils.newPairEntry("path", path2);
            newPairEntry.put("err_no", code);
            newPairEntry.put("err_msg", str);
            newPairEntry.put("net_cost_ms", SystemClock.elapsedRealtime() - currentTimeMillis);
            ReportManager.reportEvent("network_request_monitor", newPairEntry);
        } else if (!this.reportSent && StringsKt.contains(path2, "/i18n_novel/talvetix/tab/v1/", false)) {
            // Same report as the failure path, but with the actual response code.
            this.reportSent = true;
            String url = request != null ? request.getUrl() : null;
            if (url != null && url.length() == 0) {
                url = null;
            }
            Uri parse = url != null ? Uri.parse(url) : null;
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("code", code);
            jSONObject2.put("err_msg", str);
            String jSONArray;
            synchronized (this) {
                jSONArray = getExtraArray().toString();
            }
            if (!(jSONArray == null || jSONArray.length() == 0)) {
                jSONObject2.put("extra", jSONArray);
            }
            String queryParameter = parse != null ? parse.getQueryParameter("is_preload") : null;
            if (!(queryParameter == null || queryParameter.length() == 0)) {
                jSONObject2.put("is_preload", queryParameter);
            }
            Integer num2 = NetworkStateMonitor.instance.changeCount;
            if (num2 != null) {
                jSONObject2.put("network_type", num2.intValue());
            }
            jSONObject2.putOpt("launch_type", AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT" : LaunchState.isPush ? "PUSH" : "NORMAL", '_', LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST", '_', LaunchState.isAdLaunch ? "AD" : "NOT_AD"));
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("net_cost_ms", SystemClock.elapsedRealtime() - currentTimeMillis);
            NovelApplication novelApplication2 = NovelApplication.instance;
            jSONObject3.put("start_request_time", currentTimeMillis - NovelApplication.launchTime);
            jSONObject3.put("pre_request_count", this.preRequestCount);
            jSONObject3.put("sync_request_count", this.syncRequestCount);
            EventReporter.monitorEvent("cold_start_net_rentarex", jSONObject2, jSONObject3, null);
        }
        return response;
    }
}

/*
 * Measures network activity during cold start and reports it once. Until the report is sent, each
 * request with a non-empty path other than the talvetix tab request is appended, under the object
 * lock, to a JSON array with its host, path, repeat index and milliseconds since launch. Per-path
 * counts are kept in a LinkedHashMap, and requests recorded after the tab request also raise
 * syncRequestCount. When the first tab request returns or throws, reportSent is set and a single
 * monitor event carries the array, the status, the launch type and the counters. Referral requests
 * are reported separately on every call, with their status and cost.
 */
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
    /**
     * Set when a tab request passes through; requests recorded after that count toward
     * syncRequestCount.
     */
    public volatile boolean talvetixTabSeen;
    /**
     * Maps a path to the number of times it was recorded; it is built on first use and read and
     * written only inside synchronized(this).
     */
    public final Lazy hostCountMap$delegate = AppUtilsKt.lazyUnsafe(LinkedHashMapFactory.INSTANCE);
    /**
     * Holds one entry for each recorded request and is serialized into the report's extra field;
     * it is only touched while the object lock is held.
     */
    public final Lazy extraArray$delegate = AppUtilsKt.lazyUnsafe(EmptyJsonArrayFactory.INSTANCE);
    /**
     * Once true, recording stops and no further cold-start report is built; volatile so other
     * request threads see it without locking.
     */
    public volatile boolean reportSent;
    /**
     * Counts recorded requests that arrive after the tab request; it is incremented only under the
     * lock.
     */
    public volatile int syncRequestCount;
    /**
     * Counts all recorded requests, including those after the tab request.
     */
    public volatile int preRequestCount;

    public final JSONArray getExtraArray() {
        return (JSONArray) this.extraArray$delegate.getValue();
    }

    @Override // com.bytedance.retrofit2.intercept.Interceptor
    public SsResponse<?> intercept(Interceptor.Chain chain) throws Exception {
        Request request;
        // This holds elapsedRealtime, so the durations below do not follow
        // wall-clock changes.
        long startRealtime = SystemClock.elapsedRealtime();
        // A null chain leaves request null, so recording is skipped, the response is null and the
        // code is -1.
        if (chain != null) {
            request = chain.request();
        } else {
            request = null;
        }
        if (!this.reportSent) {
            String path = request != null ? request.getPath() : null;
            if (!(path == null || path.length() == 0)) {
                // The tab request itself is not recorded; it only marks the switch to counting
                // sync requests.
                if (StringsKt.contains(path, "/i18n_novel/talvetix/tab/v1/", false)) {
                    this.talvetixTabSeen = true;
                } else synchronized (this) {
                    if (this.talvetixTabSeen) {
                        this.syncRequestCount++;
                    }
                    Integer pathCount = (Integer) ((Map) this.hostCountMap$delegate.getValue()).get(path);
                    // requestIndex is this path's 1-based occurrence: a path recorded twice before
                    // gets 3, and only values above 1 are written as index.
                    int requestIndex = (pathCount != null ? pathCount.intValue() : 0) + 1;
                    String host = request.getHost();
                    ((Map) this.hostCountMap$delegate.getValue()).put(path, Integer.valueOf(requestIndex));
                    this.preRequestCount++;
                    long now = SystemClock.elapsedRealtime();
                    NovelApplication novelApplication = NovelApplication.instance;
                    // Milliseconds since NovelApplication.launchTime, e.g. now 12500 minus
                    // launchTime 12000 gives 500.
                    long sinceLaunch = now - NovelApplication.launchTime;
                    JSONArray extraArray = getExtraArray();
                    JSONObject entry = new JSONObject();
                    entry.put("host", host);
                    entry.put("path", path);
                    if (requestIndex > 1) {
                        entry.put("index", requestIndex);
                    }
                    entry.put("start_request_time", sinceLaunch);
                    extraArray.put(entry);
                    // Debug line with the offset padded to 6 characters and the host to 25.
                    LogUtils2.debugLogAlt("cold_start_net_rentarex", "%6d\t\t%25s\t\t" + path + "\t\t" + this.talvetixTabSeen, Long.valueOf(sinceLaunch), host);
                }
            }
        }
        // Substituting "null" keeps the contains checks below from receiving null.
        String requestPath = request != null ? request.getPath() : null;
        if (requestPath == null) {
            requestPath = "null";
        }
        SsResponse<?> response;
        int code;
        try {
            if (chain != null) {
                response = chain.proceed(request);
            } else {
                response = null;
            }
            // A null response is reported with code -1.
            code = response != null ? response.code() : -1;
        } catch (Throwable th) {
            String errorMessage;
            // Cronet failures are described by the request path, and other exceptions by their
            // message, or "unknown error" when that is null.
            if (th instanceof CronetIOException) {
                errorMessage = "CronetIOException, request path= " + requestPath;
            } else if (th instanceof Exception) {
                errorMessage = th.getMessage();
                if (errorMessage == null) {
                    errorMessage = "unknown error";
                }
            } else {
                errorMessage = "success";
            }
            // Referral requests are checked first and reported on every failure, even after the
            // cold-start report was sent; their err_no is always -1 here.
            if (StringsKt.contains(requestPath, "alvenix/i18n/fizzo/referral", false)) {
                Params monitorParams = AppUtils.newPairEntry("path", requestPath);
                monitorParams.put("err_no", -1);
                monitorParams.put("err_msg", errorMessage);
                monitorParams.put("net_cost_ms", SystemClock.elapsedRealtime() - startRealtime);
                ReportManager.reportEvent("network_request_monitor", monitorParams);
            } else if (!this.reportSent && StringsKt.contains(requestPath, "/i18n_novel/talvetix/tab/v1/", false)) {
                this.reportSent = true;
                String url = request != null ? request.getUrl() : null;
                // An empty URL is treated as absent, so Uri.parse is skipped and no is_preload
                // value is read.
                if (url != null && url.length() == 0) {
                    url = null;
                }
                Uri uri = url != null ? Uri.parse(url) : null;
                JSONObject category = new JSONObject();
                category.put("code", -1);
                category.put("err_msg", errorMessage);
                String extra;
                // The array is serialized under the lock because requests that passed the
                // reportSent check earlier may still be appending entries.
                synchronized (this) {
                    extra = getExtraArray().toString();
                }
                if (!(extra == null || extra.length() == 0)) {
                    category.put("extra", extra);
                }
                String isPreload = uri != null ? uri.getQueryParameter("is_preload") : null;
                if (!(isPreload == null || isPreload.length() == 0)) {
                    category.put("is_preload", isPreload);
                }
                // Added only when the monitor holds a non-null value.
                Integer networkType = NetworkStateMonitor.instance.changeCount;
                if (networkType != null) {
                    category.put("network_type", networkType.intValue());
                }
                // The first part of the launch type gives shortcut precedence over push, and the
                // three parts are combined by AppUtils.concatCharMix with '_' separators.
                category.putOpt("launch_type", AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT" : LaunchState.isPush ? "PUSH" : "NORMAL", '_', LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST", '_', LaunchState.isAdLaunch ? "AD" : "NOT_AD"));
                JSONObject metrics = new JSONObject();
                metrics.put("net_cost_ms", SystemClock.elapsedRealtime() - startRealtime);
                NovelApplication novelApplication3 = NovelApplication.instance;
                // start_request_time measures from launch to this request's start, while
                // net_cost_ms is this request's own duration.
                metrics.put("start_request_time", startRealtime - NovelApplication.launchTime);
                metrics.put("pre_request_count", this.preRequestCount);
                metrics.put("sync_request_count", this.syncRequestCount);
                EventReporter.monitorEvent("cold_start_net_rentarex", category, metrics, null);
            }
            // Rethrowing keeps the failure visible to the caller after it has been reported.
            throw th;
        }
        // Every completed request is reported with err_msg "success", whatever its status code.
        String errorMessage = "success";
        if (StringsKt.contains(requestPath, "alvenix/i18n/fizzo/referral", false)) {
            Params monitorParams = AppUtils.newPairEntry("path", requestPath);
            monitorParams.put("err_no", code);
            monitorParams.put("err_msg", errorMessage);
            monitorParams.put("net_cost_ms", SystemClock.elapsedRealtime() - startRealtime);
            ReportManager.reportEvent("network_request_monitor", monitorParams);
        } else if (!this.reportSent && StringsKt.contains(requestPath, "/i18n_novel/talvetix/tab/v1/", false)) {
            this.reportSent = true;
            String url = request != null ? request.getUrl() : null;
            if (url != null && url.length() == 0) {
                url = null;
            }
            Uri uri = url != null ? Uri.parse(url) : null;
            JSONObject category = new JSONObject();
            category.put("code", code);
            category.put("err_msg", errorMessage);
            String extra;
            synchronized (this) {
                extra = getExtraArray().toString();
            }
            if (!(extra == null || extra.length() == 0)) {
                category.put("extra", extra);
            }
            String isPreload = uri != null ? uri.getQueryParameter("is_preload") : null;
            if (!(isPreload == null || isPreload.length() == 0)) {
                category.put("is_preload", isPreload);
            }
            Integer networkType = NetworkStateMonitor.instance.changeCount;
            if (networkType != null) {
                category.put("network_type", networkType.intValue());
            }
            category.putOpt("launch_type", AppUtils.concatCharMix(LaunchTypeHelper.isShortcut ? "SHORT_CUT" : LaunchState.isPush ? "PUSH" : "NORMAL", '_', LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST", '_', LaunchState.isAdLaunch ? "AD" : "NOT_AD"));
            JSONObject metrics = new JSONObject();
            metrics.put("net_cost_ms", SystemClock.elapsedRealtime() - startRealtime);
            NovelApplication novelApplication2 = NovelApplication.instance;
            metrics.put("start_request_time", startRealtime - NovelApplication.launchTime);
            metrics.put("pre_request_count", this.preRequestCount);
            metrics.put("sync_request_count", this.syncRequestCount);
            EventReporter.monitorEvent("cold_start_net_rentarex", category, metrics, null);
        }
        // The response is returned unchanged; this interceptor only observes.
        return response;
    }
}

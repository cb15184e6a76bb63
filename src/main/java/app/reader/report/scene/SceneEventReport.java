package app.reader.report.scene;

import android.os.SystemClock;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.network.NetworkUtils;
import app.report2.ReportManager;
import app.rpc.RpcException;
import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;
import core.monitor.EventReporter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Times one scene from construction to its report and sends a monitoring event for it. The
 * constructor fixes the scene name from createScene and the start time. Callers then add category
 * and metric extras, optional sub-scenes and a fallback errorCode, and finally call a report or
 * error method. Every such path ends in reportResult, which measures the elapsed time and builds
 * and sends the JSON in buildAndReport. Subclasses shape the event by overriding createScene,
 * getModule, getServiceName, shouldReportToSlardar and appendExtras.
 */
public abstract class SceneEventReport implements base.app.novel.metrics.launch.LaunchLoadMetrics {
    /**
     * Copied into the category JSON at report time. Entries with an empty key or a null value are
     * skipped.
     */
    public final Map<String, Object> categoryExtras;
    /**
     * Elapsed milliseconds recorded by the last reportResult call. It is set before building
     * starts, so it holds even if sending then fails.
     */
    public long duration;
    /**
     * The code reportResultOrDefault sends when it gets no code. It starts at the generic failure
     * code, 19671001, and setErrorCode may replace it.
     */
    public int errorCode;
    public boolean hasSubScene;
    /**
     * Each flag decides whether its sub-scene key is written. Only setSubScene raises the first
     * flag; the second and third must be set through the public fields.
     */
    public boolean hasSubScene2;
    public boolean hasSubScene3;
    public final Map<String, Object> metricsExtras;
    public String scene;
    /**
     * Read from elapsedRealtime, which keeps counting through deep sleep, so the reported time
     * covers everything since this object was constructed.
     */
    public final long startTime;
    public String subScene;
    public String subScene2;
    public String subScene3;

    public SceneEventReport() {
        // Mask 3 sets both bits, so both extras maps are fresh LinkedHashMaps.
        this(null, null, 3);
    }

    public SceneEventReport(Map<String, Object> mCategoryExtras, Map<String, Object> mMetricsExtras) {
        Intrinsics.checkNotNullParameter(mCategoryExtras, "mCategoryExtras");
        Intrinsics.checkNotNullParameter(mMetricsExtras, "mMetricsExtras");
            this.categoryExtras = mCategoryExtras;
            this.metricsExtras = mMetricsExtras;
            this.errorCode = 19671001;
            this.subScene = "";
            this.subScene2 = "";
            this.subScene3 = "";
            // createScene is abstract and called from this constructor, so a subclass's version
            // runs before that subclass's own field initialisers and must not depend on them.
            this.scene = createScene();
            this.startTime = SystemClock.elapsedRealtime();
    }

    // mask 的位决定是否新建对应的 extras 表
    public SceneEventReport(Map categoryExtras, Map metricsExtras, int mask) {
        // The two maps passed in are never used. A clear mask bit passes null to the two-map
        // constructor, whose null checks then throw, so only mask 3 constructs.
        this((mask & 1) != 0 ? new LinkedHashMap() : null, (mask & 2) != 0 ? new LinkedHashMap() : null);
    }

    /** reportResultOrDefaultDefault under the name its callers use. */
    public static void reportDefault(SceneEventReport report, Integer code, int mask, Object unused) {
        reportResultOrDefaultDefault(report, code, mask, unused);
    }

    /** reportResultOrDefaultDefault under the name its callers use. */
    public static void reportResultOrDefault(SceneEventReport report, Integer code, int mask, Object unused) {
        reportResultOrDefaultDefault(report, code, mask, unused);
    }

    /** reportResultOrDefaultDefault under the names the category pages call it by. */
    public static void reportFailureWithDefaults(SceneEventReport report, Integer code, int mask, Object unused) {
        reportResultOrDefaultDefault(report, code, mask, unused);
    }

    public static void reportFail$default(SceneEventReport report, Integer code, int mask, Object unused) {
        reportResultOrDefaultDefault(report, code, mask, unused);
    }

    /**
     * Bit 1 of the mask discards the code, so the stored errorCode is reported instead.
     */
    public static void reportResultOrDefaultDefault(SceneEventReport report, Integer code, int mask, Object unused) {
        if ((mask & 1) != 0) {
            code = null;
        }
        // Example: mask 1 with code 5 sends errorCode, which is 19671001 unless changed. Mask 0
        // with code 5 sends 5, and mask 0 with null also falls back to errorCode.
        report.reportResultOrDefault(code);
    }

    public abstract String createScene();

    /**
     * Hook called after the standard keys and extras are filled and just before sending. The base
     * version does nothing, so an override may add to or overwrite either object.
     */
    public void appendExtras(JSONObject category, JSONObject metric) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(metric, "metric");
    }

    public final SceneEventReport putCategoryExtra(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // A repeated key replaces the earlier value. The value reaches the event only when
        // buildAndReport runs.
        this.categoryExtras.put(key, value);
        return this;
    }

    // The comment pages' names for putCategoryExtra on their page-load events.
    public final SceneEventReport put(String key, Object value) {
        return putCategoryExtra(key, value);
    }

    public final SceneEventReport addParam(String key, Object value) {
        return putCategoryExtra(key, value);
    }

    public final SceneEventReport putParam(String key, Object value) {
        return putCategoryExtra(key, value);
    }

    public final SceneEventReport putAllCategoryExtras(Map<String, ? extends Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.categoryExtras.putAll(data);
        return this;
    }

    public final SceneEventReport putMetricExtra(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.metricsExtras.put(key, value);
        return this;
    }

    /**
     * All report paths end here. duration is updated first. Any Throwable from building or sending
     * is swallowed, so a failed report never reaches the caller.
     */
    public final void reportResult(int result) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            this.duration = elapsedRealtime;
            buildAndReport(result, elapsedRealtime);
        } catch (Throwable ignored) {
        }
    }

    /** Adds every entry of extras to the category extras. */
    public void addExtras(Map<String, ? extends Object> extras) {
        putAllCategoryExtras(extras);
    }

    /** reportResult, as the category list reports a successful load. */
    public void reportSuccess(int result) {
        reportResult(result);
    }

    /** reportResult under the name the launch metrics call it by. */
    public void report(int result) {
        reportResult(result);
    }

    /**
     * Example: on a fresh report, reportResultOrDefault(null) sends 19671001. After setErrorCode
     * with an RpcException, it sends that exception's code.
     */
    public final void reportResultOrDefault(Integer code) {
        int i;
        if (code != null) {
            i = code.intValue();
        } else {
            i = this.errorCode;
        }
        reportResult(i);
    }

    /**
     * The code is picked in order. With no network it is 19671003 whatever the error; otherwise an
     * ErrorCodeException or RpcException supplies its own code; anything else gives 19671001.
     * Unlike setErrorCode, this leaves errorCode untouched.
     */
    public final void reportError(Throwable error) {
        reportResult(!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()) ? 19671003
                : error instanceof ErrorCodeException ? ((ErrorCodeException) error).code :
                error instanceof RpcException ? ((RpcException) error).code : 19671001);
    }

    /** Reports the scene as failed with error (reportError), as the category error handlers call it. */
    public final void recordError(Throwable error) {
        reportError(error);
    }

    /**
     * Uses the same code order as reportError and also stores err_msg in the category extras.
     * err_msg is network_not_available when offline, otherwise the error's message, or an empty
     * string if that is null. The entry stays in the map, so a later report from this object sends
     * it too. error must be non-null when the network is up, because the last branch reads its
     * message.
     */
    public final void reportErrorWithMessage(Throwable error) {
        int resultCode;
        String message;
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            resultCode = 19671003;
        } else if (error instanceof ErrorCodeException) {
            resultCode = ((ErrorCodeException) error).code;
        } else if (error instanceof RpcException) {
            resultCode = ((RpcException) error).code;
        } else {
            resultCode = 19671001;
        }
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            message = "network_not_available";
        } else if (error instanceof ErrorCodeException) {
            message = ((ErrorCodeException) error).getMessage();
            message = message == null ? "" : message;
        } else if (error instanceof RpcException) {
            message = ((RpcException) error).getMessage();
            message = message == null ? "" : message;
        } else {
            message = error.getMessage();
            message = message == null ? "" : message;
        }
        putCategoryExtra("err_msg", message);
        reportResult(resultCode);
    }

    /**
     * Fills category with code, scene, an optional module, optional sub-scenes, status and the
     * category extras, and fills metric with all_time and the metric extras. appendExtras may then
     * amend both before they are sent. A JSON error thrown here propagates to reportResult, which
     * swallows it.
     */
    public final void buildAndReport(int code, long allTime) throws Throwable {
        JSONObject category = new JSONObject();
        category.put("code", code);
        category.put("scene", this.scene);

        String module = getModule();
        boolean hasModule = false;
        // An empty module name is left out rather than sent as an empty string.
        if (module.length() > 0) {
            hasModule = true;
        }
        if (!hasModule) {
            module = null;
        }
        if (module != null) {
            category.put("module", module);
        }

        if (this.hasSubScene) {
            category.put("sub_scene", this.subScene);
        }
        if (this.hasSubScene2) {
            category.put("sub_scene2", this.subScene2);
        }
        if (this.hasSubScene3) {
            category.put("sub_scene3", this.subScene3);
        }
        // status is 1 only for code 0. Any other code, including a negative one, gives 2.
        if (code == 0) {
            category.put("status", 1);
        } else {
            category.put("status", 2);
        }
        // Extras are written after the fixed keys, so an extra named code, scene or status
        // overwrites them.
        if (!this.categoryExtras.isEmpty()) {
            for (Map.Entry<String, Object> entry : this.categoryExtras.entrySet()) {
                boolean hasKey = entry.getKey().length() > 0;
                if (hasKey && entry.getValue() != null) {
                    category.put(entry.getKey(), entry.getValue());
                }
            }
        }

        JSONObject metric = new JSONObject();
        // all_time is written first, so a metric extra using that key replaces the measured
        // duration.
        metric.put("all_time", allTime);
        if (true ^ this.metricsExtras.isEmpty()) {
            for (Map.Entry<String, Object> metricEntry : this.metricsExtras.entrySet()) {
                boolean hasKey = metricEntry.getKey().length() > 0;
                if (hasKey && metricEntry.getValue() != null) {
                    metric.put(metricEntry.getKey(), metricEntry.getValue());
                }
            }
        }

        appendExtras(category, metric);

        String serviceName = getServiceName();
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        // put adds ab_sdk_version to category in place, so the sampled report and the debug log
        // below also carry it.
        EventReporter.report(serviceName, category.put("ab_sdk_version", AppLog.abSdkVersion), metric, null);

        // The sampled second report stays off unless a subclass overrides shouldReportToSlardar to
        // return true.
        if (shouldReportToSlardar()) {
            ReportManager.reportWithSampling(getServiceName(), category, metric);
        }
        LogUtils2.debugLogAlt(getServiceName(), "reportToSlardar: " + category + ", " + metric);
    }

    /**
     * A null error is ignored. Offline gives 19671003. Any error that is neither
     * ErrorCodeException nor RpcException keeps the previous errorCode instead of resetting it to
     * 19671001.
     */
    public final void setErrorCode(Throwable error) {
        if (error != null) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                this.errorCode = 19671003;
            } else if (error instanceof ErrorCodeException) {
                this.errorCode = ((ErrorCodeException) error).code;
            } else if (error instanceof RpcException) {
                this.errorCode = ((RpcException) error).code;
            }
        }
    }

    /**
     * This is the only method that turns on sub_scene in the event. Once set, even an empty string
     * is sent.
     */
    public final void setSubScene(String subScene) {
        Intrinsics.checkNotNullParameter(subScene, "subScene");
        this.subScene = subScene;
        this.hasSubScene = true;
    }

    public boolean shouldReportToSlardar() {
        return false;
    }

    public String getModule() {
        return "";
    }

    /**
     * Used as the service name of both the main and the sampled report, and as the debug log tag.
     */
    public String getServiceName() {
        return "qua_scene_event";
    }
}

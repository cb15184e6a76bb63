/*
 * Measures one network request and reports it once as an app_network_quality event. A caller fills
 * the public scene, des, vid and startTime fields, then calls finish. finish records the result
 * and error code, snapshots grade, bandwidth and round-trip times from the shared
 * NetworkStateMonitor, and reports. The value -123456 marks an unset scene, which suppresses the
 * report, or an unset extra, which is omitted. The static helpers resolve defaults from a bit mask
 * and then call finish.
 */
package app.trace.scene;

import android.os.SystemClock;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.NetworkStateMonitor;
import core.monitor.EventReporter;
import app.rpc.RpcException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkQualityTracer {

    public static final TracerCompanion Companion = new TracerCompanion(null);

    /**
     * If this stays at -123456, report sends nothing, though finish still marks the tracer
     * finished.
     */
    public int scene;

    public String vid;

    public String des;

    public int grade;

    public int result;

    public int errCode;

    /**
     * Must be a SystemClock.elapsedRealtime value, since duration is measured against that clock;
     * left at 0, it yields the time since boot.
     */
    public long startTime;

    public long duration;

    public int extra;

    public int bandwidth;

    public int tcpRtt;

    public int httpRtt;

    /**
     * Set after report returns; a JSONException from report leaves it false, so a later finish can
     * try again.
     */
    public boolean finished;

    /**
     * These defaults mean an unset scene and extra, a success result, and error code -1 until
     * finish records real values.
     */
    public NetworkQualityTracer() {
        this.scene = -123456;
        this.des = "";
        this.result = 1;
        this.errCode = -1;
        this.extra = -123456;
    }

    public NetworkQualityTracer(DefaultConstructorMarker marker) {
        this();
    }

    // 按 mask 位使用 throwable 与 extraScene 的默认值
    public static void finishWithDefaults(NetworkQualityTracer tracer, boolean isSuccess, Throwable throwable, int extraScene, int mask) throws JSONException {
        // Bit 2 drops throwable and bit 4 drops extraScene; for example, mask 6 calls
        // finish(isSuccess, null, -123456).
        tracer.finish(isSuccess, (mask & 2) != 0 ? null : throwable, (mask & 4) != 0 ? -123456 : extraScene);
    }

    /** finishWithDefaults under the names the search and category callbacks call it by. */
    public static void finishTrace(NetworkQualityTracer tracer, boolean isSuccess, Throwable throwable, int extraScene, int mask) throws JSONException {
        finishWithDefaults(tracer, isSuccess, throwable, extraScene, mask);
    }

    /**
     * This helper and the ones below all forward unchanged to finishWithDefaults.
     */
    public static void finishDefault(NetworkQualityTracer tracer, boolean isSuccess, Throwable throwable, int extraScene, int mask) throws JSONException {
        finishWithDefaults(tracer, isSuccess, throwable, extraScene, mask);
    }

    public static void finish$default(NetworkQualityTracer tracer, boolean isSuccess, Throwable throwable, int extraScene, int mask) throws JSONException {
        finishWithDefaults(tracer, isSuccess, throwable, extraScene, mask);
    }

    public static void reportResult(NetworkQualityTracer tracer, boolean isSuccess, Throwable throwable, int extraScene, int mask) throws JSONException {
        finishWithDefaults(tracer, isSuccess, throwable, extraScene, mask);
    }

    public static void recordRequest$default(NetworkQualityTracer tracer, boolean isSuccess, Throwable throwable, int extraScene, int mask) throws JSONException {
        finishWithDefaults(tracer, isSuccess, throwable, extraScene, mask);
    }

    /** finish with no throwable and the default extra scene (the defaults of finishWithDefaults). */
    public final void finish(boolean isSuccess) throws JSONException {
        finish(isSuccess, null, -123456);
    }

    public final void finish(boolean isSuccess, Throwable throwable) throws JSONException {
        finish(isSuccess, throwable, -123456);
    }

    /**
     * synchronized makes the finished check and set atomic, so concurrent calls produce a single
     * report.
     */
    public final synchronized void finish(boolean isSuccess, Throwable throwable, int extraScene) throws JSONException {
        if (this.finished) {
            return;
        } else {

            this.extra = extraScene;
            if (isSuccess) {
                this.recordResult(1, 0);
                this.report();
            } else {
                // The error code is 0 with no throwable, the carried code for an
                // ErrorCodeException or RpcException, and -100 otherwise; for example, an
                // IllegalStateException gives -100.
                this.recordResult(0, throwable == null ? 0 : (throwable instanceof ErrorCodeException ? ((ErrorCodeException) throwable).code : (throwable instanceof RpcException ? ((RpcException) throwable).code : -100)));
                this.report();
            }

            this.finished = true;
        }
    }


    public final void recordResult(int isSuccess, int errorCode) {
        this.result = isSuccess;
        this.errCode = errorCode;
        // Duration is in milliseconds since startTime on the elapsedRealtime clock; the monitor
        // values are the ones current at this moment.
        this.duration = SystemClock.elapsedRealtime() - this.startTime;
        NetworkStateMonitor monitor = NetworkStateMonitor.instance;
        this.grade = monitor.grade;
        this.bandwidth = monitor.bandwidth;
        this.httpRtt = monitor.httpRtt;
        this.tcpRtt = monitor.tcpRtt;
    }

    public final void report() throws JSONException {
        if (this.scene == -123456) {
            return;
        }

        JSONObject category = new JSONObject();
        category.put("scene", this.scene);
        category.put("des", this.des);
        category.put("grade", this.grade);
        category.put("result", this.result);
        category.put("err_code", this.errCode);
        if (this.extra != -123456) {
            category.put("extra", this.extra);
        }

        // vid is sent only when it is non-null and non-empty.
        if (!(this.vid == null || this.vid.length() == 0)) {
            category.put("vid", this.vid);
        }

        // Numeric metrics go in a second object, passed to EventReporter after the category
        // fields.
        JSONObject event = new JSONObject();
        event.put("tcp_rtt", this.tcpRtt);
        event.put("http_rtt", this.httpRtt);
        event.put("bandwidth", this.bandwidth);
        event.put("duration", this.duration);

        LogUtils2.debugLogAlt("NetworkQualityTrace", "scene:"+this.des + " duration:" + this.duration + " ms");
        EventReporter.reportEvent("app_network_quality", category, event, (JSONObject) null);
    }

    public static final class TracerCompanion {
        public TracerCompanion(DefaultConstructorMarker marker) {
        }
    }
}

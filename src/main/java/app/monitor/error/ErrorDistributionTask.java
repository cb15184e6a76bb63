/*
 * Background task that turns a throwable into an "error_distribution" event. onEmpty reuses a
 * throwable that already is a MonitorException, or wraps it in one with this task's scene and
 * type, and drops RpcException and ignored errors. It then fills a JSON object through
 * ErrorMonitor's putString and putInt, adds extras and sends it. The fields are fixed at
 * construction because the work runs later, after ErrorMonitor.report hands the task to the
 * executor.
 */
package app.monitor.error;

import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.rpc.RpcException;
import app.rx.main.FallbackObserver;
import app.util2.AppUtils;

import core.monitor.EventReporter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorDistributionTask extends FallbackObserver<String> {

    public final Throwable error;
    public final String scene;
    public final String type;
    public final Map<String, Object> extras;
    public final boolean fromPb;

    public ErrorDistributionTask(Throwable throwable, final String scene, final String type, Map<String, ?> map, boolean fromPb) {
        super("reportErrMonitorToSlardar");
        this.error = throwable;
        this.scene = scene;
        this.type = type;
        this.extras = (Map<String, Object>) map;
        this.fromPb = fromPb;
    }
    @Override
    public void onEmpty() {
        try {
            final ErrorMonitor monitor = ErrorMonitor.instance;
            final Throwable throwable = this.error;
            final String scene = this.scene;
            final String type = this.type;
            final Map<String, Object> extras = this.extras;
            final boolean fromPb = this.fromPb;
            MonitorException obj = null;
            // An RpcException is never reported; obj stays null and nothing is sent.
            if(!(throwable instanceof RpcException)) {
                obj = throwable instanceof MonitorException ? (MonitorException)throwable : null;
                if (obj == null) {
                    // Mask 22 nulls errorCode, message and logId and keeps type and cause, so the
                    // constructor refills message, logId and errorCode from the cause.
                    obj = new MonitorException(scene, null, null, type, null, throwable, 22);
                }
                // ignored is decided in the MonitorException constructor; a reused
                // MonitorException keeps its own scene and type, not this task's.
                if (obj.ignored) {
                    obj = null;
                }
            }
            if(obj != null) {
                // putString skips null or empty strings and putInt skips null, so those keys may
                // be absent; err_from_pb is always present.
                JSONObject json = new JSONObject().put("scene", obj.scene);
                json = monitor.putString(json, "type", obj.type);
                json = monitor.putString(json, "log_id", obj.logId);
                json = monitor.putString(json, "err_msg", obj.message);
                json = monitor.putInt(json, "err_code", obj.errorCode);
                json = monitor.putString(json, "err_stack_trace", obj.getStackTraceString());
                json = json.put("err_from_pb", fromPb);
                if(extras != null) {
                    for(Map.Entry<String, Object> entry : extras.entrySet()) {
                        // Extras are added last and override earlier keys; empty keys and null
                        // values are skipped.
                        boolean z = false;
                        if(entry.getKey().length() > 0) {
                            z = true;
                        }
                        if(z) {
                            if(entry.getValue() != null) {
                                json.put(entry.getKey(), entry.getValue());
                            }

                        }
                    }
                }
                EventReporter.reportEvent("error_distribution", json, null, null);
                // The stack trace is also written to the log only when verbose debugging is on.
                if(DebugFlags.isVerboseEnabled) {
                    LogUtils2.errorLogAlt("DistributionMonitorUtils", AppUtils.newBuilderWithText("reportDistributionErr: ").append(obj.getStackTraceString()).toString());
                }
            }
        } catch (JSONException e) {
            // A JSON failure escapes onEmpty as the original JSONException, not wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

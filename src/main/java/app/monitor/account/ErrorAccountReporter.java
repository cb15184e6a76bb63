/*
 * Builds an "error_account" JSON event from a scene, an optional throwable and extra fields, and
 * sends it through EventReporter, and also through ReportManager when asked. reportRetry and
 * reportWithDefaults both funnel into report. reportWithDefaults drops RpcException errors and
 * turns a given login type into both a login_type field and a request for the second sink.
 */
package app.monitor.account;

import app.common.CommonUtils;
import app.exception.ErrorCodeException;
import app.report2.ReportManager;
import app.rpc.RpcException;

import core.monitor.EventReporter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorAccountReporter {
    /**
     * The index counts attempts already used: a retryCount of 3 gives 0 and a retryCount of 1
     * gives 2. Retries go only to EventReporter.
     */
    public final void reportRetry(String scene, AtomicInteger retryCount) throws JSONException {
        report(scene, null, MapsKt.mapOf(new Pair[] {
            new Pair("action", "retry"), new Pair("index", Integer.valueOf(3 - retryCount.get()))
        }), false);
    }

    public final void report(final String scene, final Throwable exception, final Map<String, ?> extra, boolean callReportDlog) throws JSONException {
        JSONObject jsonObject = new JSONObject().put("scene", scene).put("action", "default");
        // statue is 1 when no throwable is given and 0 otherwise.
        jsonObject.put("statue", exception == null ? 1 : 0);
        if(exception != null) {
            CharSequence msg = exception.getMessage();
            if(msg != null && msg.length() != 0) {
                jsonObject.put("err_msg", msg);
            }
            ErrorCodeException error;
            if(exception instanceof ErrorCodeException) {
                error = (ErrorCodeException)exception;
            } else {
                error = null;
            }
            // A log_id is added only for an ErrorCodeException carrying a non-empty logId.
            CharSequence logId = error == null ? null : error.logId;
            if(logId != null && logId.length() != 0) {
                jsonObject.put("log_id", logId);
            }
            jsonObject.put("err_stack_trace", CommonUtils.getStackTraceText(exception));
        }
        // Extras are put after the fixed keys and replace them, so reportRetry's "retry"
        // overwrites action "default". Empty keys and null values are skipped.
        if(extra != null) {
            for(Map.Entry<String, ?> pair : extra.entrySet()) {
                if(pair.getKey().length() > 0 && pair.getValue() != null) {
                    jsonObject.put(pair.getKey(), pair.getValue());
                }
            }
        }
        EventReporter.reportEvent("error_account", jsonObject, null, null);
        if(callReportDlog) {
            ReportManager.postEvent("error_account", jsonObject);
        }
    }
    // Bits of mask mark the arguments left at their defaults
    public static void reportWithDefaults(final ErrorAccountReporter errorAccountReporter, Throwable exception, String scene, Map extra, Integer loginType, int mask) throws JSONException {
        if((mask & 4) != 0) {
            extra = null;
        }
        if((mask & 8) != 0) {
            loginType = null;
        }
        if(!(exception instanceof RpcException)) {
            // A caller's map gets the login_type entry itself; a new map is made only when none
            // remains.
            if(extra == null) {
                extra = new LinkedHashMap();
            }
            if(loginType != null) {
                extra.put("login_type", loginType);
            }
            // The second sink is used only when a login type survives; mask bit 8 forces it to
            // null, so only EventReporter is called.
            errorAccountReporter.report(scene, exception, extra, loginType != null);
        }
    }
    public static final ErrorAccountReporter instance;

    static  {
        ErrorAccountReporter errorAccountReporter = new ErrorAccountReporter();
        instance = errorAccountReporter;
    }
}

/*
 * Entry point for reporting errors under the book_mall, category and search scenes. report applies
 * the mask defaults and hands a new ErrorDistributionTask to the task executor to run in the
 * background. That task calls back into putString and putInt to build its JSON. One shared
 * instance is exposed as both instance and INSTANCE.
 */
package app.monitor.error;

import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorMonitor {

    /**
     * Returns the same object for chaining; a null or empty value adds nothing.
     */
    public final JSONObject putString(JSONObject jsonObject, String key, String value) throws JSONException {
        if(value != null && value.length() != 0) {
            jsonObject.put(key, (Object) value);
        }
        return jsonObject;
    }
    public final void reportTalveTixError(Throwable e, final String type, boolean fromPb) {
        // Mask 8 keeps both type and fromPb as passed.
        report(this, e, "book_mall", type, null, fromPb, 8);
    }
    public final void reportCategoryError(Throwable e) {
        // Mask 28 sets bits 4 and 16, so type becomes null and fromPb false.
        report(this, e, "category", null, null, false, 28);
    }
    public final void reportSearchError(Throwable e, final String type) {
        // Mask 24 keeps type but forces fromPb to false.
        report(this, e, "search", type, null, false, 24);
    }
    public final JSONObject putInt(JSONObject jsonObject, String key, Integer value) throws JSONException {
        if(value != null) {
            jsonObject.put(key, value.intValue());
        }
        return jsonObject;
    }

    // Bits of mask mark the arguments left at their defaults; the extras map is never forwarded
    public static void report(ErrorMonitor errorMonitor, Throwable throwable, String scene, String type, Map extras, boolean fromPb, int mask) {
        if((mask & 4) != 0) {
            type = null;
        }
        if((mask & 16) != 0) {
            fromPb = false;
        }
        TaskCenterProxy taskCenterProxy = TaskExecutor.companion;
        TaskExecutor taskExecutor = TaskExecutor.Holder.instance;
        ErrorDistributionTask errorDistributionTask = new ErrorDistributionTask(throwable, scene, type, null, fromPb);
        taskExecutor.dispatcher.executeInBackground(errorDistributionTask);
    }
    public static final ErrorMonitor instance;
    static  {
        ErrorMonitor distributionMonitorUtils = new ErrorMonitor();
        instance = distributionMonitorUtils;
    }
    /** The same instance, under the name the search callbacks read. */
    public static final ErrorMonitor INSTANCE = instance;
}

/*
 * Function object that captures an int code, a String array and an int array. It null-checks a
 * callback and a page activity, then passes the activity and all three captured values to the
 * callback's onRequestPermissionsResult, returning Unit.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageStatusInvoker extends Lambda<Unit> implements Function2<ActivityCallback, SparkActivity, Unit> {
    public final int code;
    /**
     * The arrays are kept by reference, so later changes to them reach onRequestPermissionsResult.
     */
    public final String[] keys;
    public final int[] ids;

    public PageStatusInvoker(int code, String[] keys, int[] ids) {
        super(2);
        this.code = code;
        this.keys = keys;
        this.ids = ids;
    }


    @Override
    public Unit invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        SparkActivity activity = sparkActivity;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "baseActivity");
        callback.onRequestPermissionsResult(activity, this.code, this.keys, this.ids);
        return Unit.INSTANCE;
    }
}

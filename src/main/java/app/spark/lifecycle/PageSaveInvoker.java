/*
 * Function object that null-checks a callback and a page activity, then calls the callback's
 * onRestoreState with the activity and the Bundle captured at construction, returning Unit.
 */
package app.spark.lifecycle;

import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSaveInvoker extends Lambda<Unit> implements Function2<ActivityCallback, SparkActivity, Unit> {
    /**
     * The bundle is kept by reference and not null-checked, and each invocation passes the same
     * instance to onRestoreState.
     */
    public final Bundle bundle;

    public PageSaveInvoker(Bundle bundle) {
        super(2);
        this.bundle = bundle;
    }


    @Override
    public Unit invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        SparkActivity activity = sparkActivity;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "baseActivity");
        callback.onRestoreState(activity, this.bundle);
        return Unit.INSTANCE;
    }
}

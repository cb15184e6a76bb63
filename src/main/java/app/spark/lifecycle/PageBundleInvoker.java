/*
 * Function object that takes a callback and a page activity and forwards the Bundle captured at
 * construction to the callback's onPreCreate, returning Unit.
 */
package app.spark.lifecycle;

import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageBundleInvoker extends Lambda<Unit> implements Function2<ActivityCallback, SparkActivity, Unit> {
    /**
     * The bundle is not null-checked, so a null bundle reaches onPreCreate unchanged. The activity
     * argument is checked but never passed on.
     */
    public final Bundle bundle;

    public PageBundleInvoker(Bundle bundle) {
        super(2);
        this.bundle = bundle;
    }


    @Override
    public Unit invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(sparkActivity, "it");
        callback.onPreCreate(this.bundle);
        return Unit.INSTANCE;
    }
}

/*
 * Function object that null-checks a callback and a page activity, then passes the activity and
 * the Configuration captured at construction to the callback's onConfigurationChanged, returning
 * Unit.
 */
package app.spark.lifecycle;

import android.content.res.Configuration;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageConfigInvoker extends Lambda<Unit> implements Function2<ActivityCallback, SparkActivity, Unit> {
    /**
     * The same reference is handed over on every invocation of this instance, and it is never
     * checked for null.
     */
    public final Configuration configuration;

    public PageConfigInvoker(Configuration configuration) {
        // The 2 is the arity reported to the Kotlin Lambda base, matching the two parameters of
        // invoke.
        super(2);
        this.configuration = configuration;
    }


    @Override
    public Unit invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        SparkActivity activity = sparkActivity;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "baseActivity");
        callback.onConfigurationChanged(activity, this.configuration);
        return Unit.INSTANCE;
    }
}

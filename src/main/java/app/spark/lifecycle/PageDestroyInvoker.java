/*
 * Stateless function object, shared through INSTANCE, that null-checks a callback and a page
 * activity and then calls the callback's onDestroy with that activity, returning Unit.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageDestroyInvoker extends Lambda<Unit> implements Function2<ActivityCallback, SparkActivity, Unit> {
    public static final PageDestroyInvoker INSTANCE = new PageDestroyInvoker();

    public PageDestroyInvoker() {
        super(2);
    }


    @Override
    public Unit invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        SparkActivity activity = sparkActivity;
        // If either argument is null, this check throws, so onDestroy never receives a null
        // activity.
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "baseActivity");
        callback.onDestroy(activity);
        return Unit.INSTANCE;
    }
}

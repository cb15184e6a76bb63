/*
 * Stateless function object, shared through INSTANCE, that null-checks a callback and a page
 * activity and then calls the callback's onLoad with that activity, returning Unit.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageStartInvoker extends Lambda<Unit> implements Function2<ActivityCallback, SparkActivity, Unit> {
    /**
     * It holds no fields, so this single shared instance serves every call.
     */
    public static final PageStartInvoker INSTANCE = new PageStartInvoker();

    public PageStartInvoker() {
        super(2);
    }


    @Override
    public Unit invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        SparkActivity activity = sparkActivity;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "baseActivity");
        callback.onLoad(activity);
        return Unit.INSTANCE;
    }
}

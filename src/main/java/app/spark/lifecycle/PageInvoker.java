/*
 * Stateless function object, shared through INSTANCE, that null-checks a callback and a page
 * activity and returns the Boolean that the callback's onTouchEvent gives for that activity.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageInvoker extends Lambda<Boolean> implements Function2<ActivityCallback, SparkActivity, Boolean> {
    public static final PageInvoker INSTANCE = new PageInvoker();

    public PageInvoker() {
        super(2);
    }


    @Override
    public Boolean invoke(ActivityCallback activityCallback, SparkActivity sparkActivity) {
        ActivityCallback callback = activityCallback;
        SparkActivity activity = sparkActivity;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(activity, "baseActivity");
        // Unlike the Unit-returning invokers, this function's result is the callback's own answer,
        // passed back untouched.
        return callback.onTouchEvent(activity);
    }
}

/*
 * Stateless function that calls onResume on the given callback with the SparkActivity;
 * ActivityCallbackDispatcher.dispatch applies the shared INSTANCE to every registered callback.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityResumeAction extends Lambda<Unit>
    implements Function2<ActivityCallback, SparkActivity, Unit> {
  public static final ActivityResumeAction INSTANCE = new ActivityResumeAction();

  public ActivityResumeAction() {
    super(2);
  }

  @Override
  public Unit invoke(ActivityCallback callback, SparkActivity baseActivity) {
    callback.onResume(baseActivity);
    return Unit.INSTANCE;
  }
}

/*
 * Stateless function that calls onStart on one callback with the SparkActivity;
 * ActivityCallbackDispatcher.dispatch runs the shared INSTANCE across all registered callbacks.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityStartAction extends Lambda<Unit>
    implements Function2<ActivityCallback, SparkActivity, Unit> {
  public static final ActivityStartAction INSTANCE = new ActivityStartAction();

  public ActivityStartAction() {
    super(2);
  }

  @Override
  public Unit invoke(ActivityCallback callback, SparkActivity baseActivity) {
    callback.onStart(baseActivity);
    return Unit.INSTANCE;
  }
}

/*
 * Captures a focus flag and passes it, with the activity, to each callback's onWindowFocus when
 * ActivityCallbackDispatcher runs it.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityWindowFocusAction extends Lambda<Unit>
    implements Function2<ActivityCallback, SparkActivity, Unit> {
  /**
   * Fed unchanged into the hasFocus argument of onWindowFocus.
   */
  public final boolean enabled;

  public ActivityWindowFocusAction(boolean enabled) {
    super(2);
    this.enabled = enabled;
  }

  @Override
  public Unit invoke(ActivityCallback callback, SparkActivity baseActivity) {
    callback.onWindowFocus(baseActivity, enabled);
    return Unit.INSTANCE;
  }
}

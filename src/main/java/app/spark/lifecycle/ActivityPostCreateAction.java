/*
 * Captures the saved-state Bundle from post-creation so that, when ActivityCallbackDispatcher runs
 * it, each callback's onPostCreate gets the activity and that bundle.
 */
package app.spark.lifecycle;

import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityPostCreateAction extends Lambda<Unit>
    implements Function2<ActivityCallback, SparkActivity, Unit> {
  /**
   * Passed to every callback unchanged, so all of them see the same Bundle instance, which may be
   * null.
   */
  public final Bundle savedState;

  public ActivityPostCreateAction(Bundle savedState) {
    super(2);
    this.savedState = savedState;
  }

  @Override
  public Unit invoke(ActivityCallback callback, SparkActivity baseActivity) {
    callback.onPostCreate(baseActivity, savedState);
    return Unit.INSTANCE;
  }
}

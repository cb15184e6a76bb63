/*
 * Binds the Bundle being saved, so ActivityCallbackDispatcher can hand it, together with the
 * activity, to each callback's onSaveState; every callback receives the same Bundle instance.
 */
package app.spark.lifecycle;

import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivitySaveStateAction extends Lambda<Unit>
    implements Function2<ActivityCallback, SparkActivity, Unit> {
  public final Bundle savedState;

  public ActivitySaveStateAction(Bundle savedState) {
    super(2);
    this.savedState = savedState;
  }

  @Override
  public Unit invoke(ActivityCallback callback, SparkActivity baseActivity) {
    callback.onSaveState(baseActivity, savedState);
    return Unit.INSTANCE;
  }
}

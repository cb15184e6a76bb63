/*
 * Holds the registered activity callbacks and runs a given action on each of them, in list order,
 * for one activity.
 */
package app.spark.lifecycle;

import android.app.Activity;

import com.bytedance.hybrid.spark.page.SparkActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityCallbackDispatcher {
  /**
   * Copy-on-write, so callbacks added or removed during a dispatch do not change the iteration in
   * progress.
   */
  public final CopyOnWriteArrayList<ActivityCallback> callbacks = new CopyOnWriteArrayList<ActivityCallback>();

  public final void dispatch(Activity activity, Function2<? super ActivityCallback, ? super SparkActivity, Unit> action) {
    // An activity that is not a SparkActivity, or a null one, gives null here, so no callback is
    // invoked.
    SparkActivity sparkActivity = activity instanceof SparkActivity ?
        (SparkActivity) activity : null;

    if (sparkActivity != null) {
      for (ActivityCallback cb : callbacks) {
        action.invoke(cb, sparkActivity);
      }
    }
  }
}

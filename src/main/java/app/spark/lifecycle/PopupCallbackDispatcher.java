/*
 * Holds the registered popup callbacks and runs an action for one fragment, either on every
 * callback or only until one of them reports the event handled.
 */
package app.spark.lifecycle;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.page.SparkPopup;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupCallbackDispatcher {
  /**
   * Copy-on-write, so changes made to the list during a dispatch do not affect the loop in
   * progress.
   */
  public final CopyOnWriteArrayList<PopupCallback> callbacks = new CopyOnWriteArrayList<PopupCallback>();

  public final void dispatch(Fragment fragment, Function2<? super PopupCallback, ? super SparkPopup, Unit> action) {
    SparkPopup sparkFragment = fragment instanceof SparkPopup ?
        (SparkPopup) fragment : null;

    if (sparkFragment != null) {
      for (PopupCallback cb : callbacks) {
        action.invoke(cb, sparkFragment);
      }
    }
  }

  /**
   * Stops at the first callback whose action returns true and returns true. If there are no
   * callbacks, if none returns true, or if the fragment is not a SparkPopup, it returns false. For
   * example, with three callbacks where the second returns true, the third is never called.
   */
  public final boolean dispatchUntilHandled(Fragment fragment, Function2<? super PopupCallback, ? super SparkPopup, Boolean> action) {
    SparkPopup sparkFragment = fragment instanceof SparkPopup ?
        (SparkPopup) fragment : null;

    if (sparkFragment != null) {
      for (PopupCallback cb : callbacks) {
        if (action.invoke(cb, sparkFragment)) return true;
      }
    }

    return false;
  }
}

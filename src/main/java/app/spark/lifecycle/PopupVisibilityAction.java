/*
 * Captures a view and an int visibility value, and forwards both to each callback's
 * onPopupVisibilityChange when run through PopupCallbackDispatcher.
 */
package app.spark.lifecycle;

import android.view.View;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupVisibilityAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public final View anchor;
  /**
   * Passed as the visibility argument unchanged; no value is checked here.
   */
  public final int code;

  public PopupVisibilityAction(View anchor, int code) {
    super(2);
    this.anchor = anchor;
    this.code = code;
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupVisibilityChange(popup, anchor, code);
    return Unit.INSTANCE;
  }
}

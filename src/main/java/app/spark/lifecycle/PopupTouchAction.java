/*
 * Captures the touched view and an offset, and passes both with the popup to each callback's
 * onPopupTouch when run through PopupCallbackDispatcher.
 */
package app.spark.lifecycle;

import android.view.View;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupTouchAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public final View view;
  /**
   * Passed through as given; no range is enforced here.
   */
  public final float offset;

  public PopupTouchAction(View view, float offset) {
    super(2);
    this.view = view;
    this.offset = offset;
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupTouch(popup, view, offset);
    return Unit.INSTANCE;
  }
}

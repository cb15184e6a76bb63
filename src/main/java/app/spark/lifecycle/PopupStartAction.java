/*
 * Stateless function that calls onPopupStart on one callback with the SparkPopup;
 * PopupCallbackDispatcher.dispatch runs the shared INSTANCE for each callback.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupStartAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public static final PopupStartAction INSTANCE = new PopupStartAction();

  public PopupStartAction() {
    super(2);
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupStart(popup);
    return Unit.INSTANCE;
  }
}

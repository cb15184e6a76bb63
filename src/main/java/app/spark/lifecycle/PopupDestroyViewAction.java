/*
 * Stateless function that calls onPopupDestroyView on one callback with the SparkPopup;
 * PopupCallbackDispatcher.dispatch runs the shared INSTANCE for every registered callback.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupDestroyViewAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public static final PopupDestroyViewAction INSTANCE = new PopupDestroyViewAction();

  public PopupDestroyViewAction() {
    super(2);
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupDestroyView(popup);
    return Unit.INSTANCE;
  }
}

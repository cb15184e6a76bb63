/*
 * Captures a view and its argument Bundle, and forwards them with the popup to each callback's
 * onPopupViewRestored when PopupCallbackDispatcher runs it.
 */
package app.spark.lifecycle;

import android.os.Bundle;
import android.view.View;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupViewRestoreAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public final View view;
  /**
   * May be null, as onPopupViewRestored marks it Nullable.
   */
  public final Bundle args;

  public PopupViewRestoreAction(View view, Bundle args) {
    super(2);
    this.view = view;
    this.args = args;
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupViewRestored(
        popup,
        view,
        args
    );
    return Unit.INSTANCE;
  }
}

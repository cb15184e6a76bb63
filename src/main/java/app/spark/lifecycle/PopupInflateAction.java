/*
 * Captures the inflater, parent container and saved state from a view-inflation step, so
 * PopupCallbackDispatcher can pass them, with the popup, to each callback's onPopupInflate.
 */
package app.spark.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupInflateAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public final LayoutInflater inflater;
  /**
   * Container and saved state may be null, as onPopupInflate declares them Nullable; both are
   * passed to every callback unchanged.
   */
  public final ViewGroup container;
  public final Bundle savedState;

  public PopupInflateAction(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    super(2);
    this.inflater = inflater;
    this.container = container;
    this.savedState = savedState;
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupInflate(
        popup,
        inflater,
        container,
        savedState
    );
    return Unit.INSTANCE;
  }
}

/*
 * Captures the inflater, container and saved state, so PopupCallbackDispatcher can give each
 * callback's onPopupViewCreate the same arguments; it differs from PopupInflateAction only in
 * which hook it calls.
 */
package app.spark.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupViewCreateAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public final LayoutInflater inflater;
  /**
   * Container and saved state may be null, as onPopupViewCreate declares them Nullable.
   */
  public final ViewGroup container;
  public final Bundle savedState;

  public PopupViewCreateAction(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    super(2);
    this.inflater = inflater;
    this.container = container;
    this.savedState = savedState;
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupViewCreate(popup, inflater, container, savedState);
    return Unit.INSTANCE;
  }
}

/*
 * Captures the created View and its saved-state Bundle, then hands both, with the popup, to each
 * callback's onPopupViewCreated during PopupCallbackDispatcher.dispatch.
 */
package app.spark.lifecycle;

import android.os.Bundle;
import android.view.View;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupViewCreatedAction extends Lambda<Unit>
    implements Function2<PopupCallback, SparkPopup, Unit> {
  public final View view;
  /**
   * Becomes the savedState argument, which may be null.
   */
  public final Bundle bundle;

  public PopupViewCreatedAction(View view, Bundle bundle) {
    super(2);
    this.view = view;
    this.bundle = bundle;
  }

  @Override
  public Unit invoke(PopupCallback callback, SparkPopup popup) {
    callback.onPopupViewCreated(popup, view, bundle);
    return Unit.INSTANCE;
  }
}

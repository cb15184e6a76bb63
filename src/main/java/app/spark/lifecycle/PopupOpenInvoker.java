/*
 * Stateless function object, shared through INSTANCE, that null-checks a popup callback and a
 * SparkPopup and calls the callback's onPopupDetach with that popup, returning Unit.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupOpenInvoker extends Lambda<Unit> implements Function2<PopupCallback, SparkPopup, Unit> {
    public static final PopupOpenInvoker INSTANCE = new PopupOpenInvoker();

    public PopupOpenInvoker() {
        super(2);
    }


    @Override
    public Unit invoke(PopupCallback popupCallback, SparkPopup sparkPopup) {
        PopupCallback callback = popupCallback;
        SparkPopup popup = sparkPopup;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        // A null callback or popup throws here, before onPopupDetach is reached.
        Intrinsics.checkParameterIsNotNull(popup, "popup");
        callback.onPopupDetach(popup);
        return Unit.INSTANCE;
    }
}

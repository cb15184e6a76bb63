/*
 * Function object that null-checks a popup callback and a SparkPopup, then calls the callback's
 * onPopupSaveState with the popup and the Bundle captured at construction, returning Unit.
 */
package app.spark.lifecycle;

import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupStateInvoker extends Lambda<Unit> implements Function2<PopupCallback, SparkPopup, Unit> {
    /**
     * The bundle is not null-checked, and the same reference is passed on every invocation.
     */
    public final Bundle bundle;

    public PopupStateInvoker(Bundle bundle) {
        super(2);
        this.bundle = bundle;
    }


    @Override
    public Unit invoke(PopupCallback popupCallback, SparkPopup sparkPopup) {
        PopupCallback callback = popupCallback;
        SparkPopup popup = sparkPopup;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(popup, "popup");
        callback.onPopupSaveState(popup, this.bundle);
        return Unit.INSTANCE;
    }
}

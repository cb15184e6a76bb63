/*
 * Function object that captures an int index, a String array and an int array. It null-checks a
 * popup callback and a SparkPopup, then passes the popup and all three values to the callback's
 * onPopupPermissionResult, returning Unit.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupShowInvoker extends Lambda<Unit> implements Function2<PopupCallback, SparkPopup, Unit> {
    public final int index;
    public final String[] keys;
    /**
     * The arrays are stored by reference, so changes made to them after construction show up in
     * later calls.
     */
    public final int[] ids;

    public PopupShowInvoker(int index, String[] keys, int[] ids) {
        super(2);
        this.index = index;
        this.keys = keys;
        this.ids = ids;
    }


    @Override
    public Unit invoke(PopupCallback popupCallback, SparkPopup sparkPopup) {
        PopupCallback callback = popupCallback;
        SparkPopup popup = sparkPopup;
        Intrinsics.checkParameterIsNotNull(callback, "$receiver");
        Intrinsics.checkParameterIsNotNull(popup, "popup");
        callback.onPopupPermissionResult(popup, this.index, this.keys, this.ids);
        return Unit.INSTANCE;
    }
}

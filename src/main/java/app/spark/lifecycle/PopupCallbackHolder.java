/*
 * Wraps a list of popup callbacks that must not be null. The constructor throws on null and keeps
 * the list reference as given.
 */
package app.spark.lifecycle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupCallbackHolder {
    public final List<PopupCallback> sparkPopupCallbacks;

    public PopupCallbackHolder(List<PopupCallback> list) {
        Intrinsics.checkParameterIsNotNull(list, "sparkPopupCallbacks");
        this.sparkPopupCallbacks = list;
    }
}

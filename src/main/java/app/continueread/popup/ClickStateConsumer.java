/*
 * Rx consumer that forwards each emitted object to the view's listener as an item-changed
 * callback, together with whether the object is the tracked target view.
 */
package app.continueread.popup;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ClickStateConsumer implements Consumer<Object> {
    public final View target;
    public final BaseContinueReadView continueReadView;

    public ClickStateConsumer(View view, BaseContinueReadView baseContinueReadView) {
        this.target = view;
        this.continueReadView = baseContinueReadView;
    }

    @Override
    public final void accept(Object obj) {
        // The event carries the view that was clicked; compare it with the tracked one.
        boolean isTarget = Intrinsics.areEqual(obj, this.target);
        BaseContinueReadView baseContinueReadView = this.continueReadView;
        BaseContinueReadView.ContinueReadListener continueReadListener = baseContinueReadView.listener;
        // With no listener set the event is dropped; otherwise the view's current data goes out
        // unchanged, paired with the match flag.
        if (continueReadListener != null) {
            continueReadListener.onItemChanged(baseContinueReadView.currentData, isTarget);
        }
    }
}

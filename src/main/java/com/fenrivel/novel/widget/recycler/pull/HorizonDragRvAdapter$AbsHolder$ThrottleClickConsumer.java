/*
 * Ignores the received event and runs the stored action, if there is one;
 * AbsHolder.bindClickAction subscribes one of these to the item view's throttled click stream.
 */
package com.fenrivel.novel.widget.recycler.pull;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HorizonDragRvAdapter$AbsHolder$ThrottleClickConsumer<T> implements Consumer<Object> {
    public final Function0<Unit> action;

    public HorizonDragRvAdapter$AbsHolder$ThrottleClickConsumer(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        Function0<Unit> function0 = action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}

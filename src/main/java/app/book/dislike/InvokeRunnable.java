/*
 * Adapts a Kotlin Function0 to Runnable, so the action can be handed to any API that takes a
 * Runnable.
 */
package app.book.dislike;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0<Unit> action;

    public InvokeRunnable(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}

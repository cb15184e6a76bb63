/*
 * Adapts a Kotlin no-argument function to Runnable. run invokes it and requires a non-null result,
 * so a function returning null throws NullPointerException.
 */
package app.init.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableAdapter implements Runnable {
    public final Function0<Unit> action;

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }

    public RunnableAdapter(Function0<Unit> function0) {
        this.action = function0;
    }
}

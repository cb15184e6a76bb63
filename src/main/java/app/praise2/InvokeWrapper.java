/*
 * Adapts a Unit-returning no-argument action to a Function0 that returns Object.
 */
package app.praise2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeWrapper extends Lambda<Object> implements Function0<Object> {
    public final Function0<Unit> action;

    public InvokeWrapper(Function0<Unit> action) {
        // Arity 0 matches the zero-argument invoke below.
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        // The action's own result is dropped, and every call returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a possibly null zero-argument action as a Kotlin Function0. Invoking it runs the action
 * when present and always returns Unit, so a null action does nothing.
 */
package app.comic.reader.logic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionalActionWrapper extends Lambda<Unit> implements Function0<Unit> {

    public final Function0<Unit> action;

    public OptionalActionWrapper(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

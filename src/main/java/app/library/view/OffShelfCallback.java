/*
 * Adapts a caller's Unit action to a Function0 by running it on invoke; handleBookClick gives it
 * to openReader as the off-shelf fallback.
 */
package app.library.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OffShelfCallback extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public OffShelfCallback(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

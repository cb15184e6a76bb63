/*
 * Zero-argument Kotlin function object whose invoke builds a fresh ClickEventHandler; its shared
 * instance is what ClickEventHandler.lazyInstance is built from.
 */
package app.clickhandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickEventHandlerFactory extends Lambda implements Function0 {
    public static final ClickEventHandlerFactory instance = new ClickEventHandlerFactory();

    @Override
    public Object invoke() {
        return new ClickEventHandler();
    }

    public ClickEventHandlerFactory() {
        super(0);
    }
}

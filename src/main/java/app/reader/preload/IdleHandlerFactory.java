/*
 * Zero-argument function that builds a new PreloadIdleHandler; idleHandlerLazy calls it once, so
 * every layout preload reuses that one handler.
 */
package app.reader.preload;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IdleHandlerFactory extends Lambda implements Function0 {
    public static final IdleHandlerFactory INSTANCE = new IdleHandlerFactory();

    IdleHandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PreloadIdleHandler();
    }
}

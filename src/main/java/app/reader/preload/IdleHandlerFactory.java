package app.reader.preload;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Creates the single PreloadIdleHandler held by idleHandlerLazy on first use.
 */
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

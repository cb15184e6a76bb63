package app.debug;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Initializer for lazyInstance; each invoke builds a fresh DebugSettings, so reach it only through
 * the Lazy.
 */
public final class DebugSettingsInitializer extends Lambda implements Function0 {
    public static final DebugSettingsInitializer INSTANCE = new DebugSettingsInitializer();

    public DebugSettingsInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DebugSettings(null);
    }
}

package app.audio.report;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the tracker for lazyInstance; the synchronized lazy runs it at most once.
 */
public final class InstanceInitializer extends Lambda implements Function0 {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AudioEntranceTrackerImpl(null);
    }
}

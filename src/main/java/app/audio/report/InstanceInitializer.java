/*
 * Zero-argument function whose invoke builds a new AudioEntranceTrackerImpl; lazyInstance uses it
 * to create the shared tracker.
 */
package app.audio.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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

/*
 * Supplies AudioTimeManager's lazy holder: each invoke builds a new AudioTimeManager, and the
 * holder invokes it once.
 */
package app.audio.player.listener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioTimeManagerFactory extends Lambda implements Function0 {
    public static final AudioTimeManagerFactory INSTANCE = new AudioTimeManagerFactory();

    public AudioTimeManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AudioTimeManager();
    }
}

/*
 * Zero-argument Kotlin function passed to AppUtilsKt.lazy for AudioConfigManager.instance. Each
 * invoke builds a new AudioConfigManager.
 */
package app.audio.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingletonFactory extends Lambda implements Function0 {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public SingletonFactory() {
        super(0);
    }

    @Override
    public final AudioConfigManager invoke() {
        return new AudioConfigManager();
    }
}

/*
 * Zero-argument Kotlin function passed to AppUtilsKt.lazy for AudioPlayStateHolder.instance. Each
 * invoke returns a new holder with its default field values.
 */
package app.audio.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHolderFactory extends Lambda implements Function0 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public StateHolderFactory() {
        super(0);
    }

    @Override
    public final AudioPlayStateHolder invoke() {
        return new AudioPlayStateHolder();
    }
}

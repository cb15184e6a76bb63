/*
 * The Function0 that the synchronized lazy in DebugSettings invokes once to build the singleton,
 * through the marker constructor with a null marker.
 */
package app.debug;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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

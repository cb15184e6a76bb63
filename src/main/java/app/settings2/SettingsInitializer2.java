/*
 * A zero-argument function whose invoke returns a new Settings2 from the marker constructor,
 * serving as the factory for Settings2.lazyInstance.
 */
package app.settings2;

import kotlin.jvm.internal.Lambda;

public final class SettingsInitializer2 extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final SettingsInitializer2 INSTANCE = new SettingsInitializer2();

    public SettingsInitializer2() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return new Settings2(null);
    }

}

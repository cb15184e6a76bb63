/*
 * A singleton holder whose object is built by SettingsInitializer2 through lazyInstance. The
 * public Instance field is final and null, so callers reach the object through lazyInstance.
 */
package app.settings2;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Settings2 {

    public static final Settings2 Instance = null;

    // Singleton created on first access, initialised under a lock
    public static final Lazy<Settings2> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, SettingsInitializer2.INSTANCE);

    public Settings2() {}

    public Settings2(DefaultConstructorMarker marker) {}

}

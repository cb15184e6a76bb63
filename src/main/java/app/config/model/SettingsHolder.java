/*
 * Subclass of EnableConfig that adds only an empty static Companion. All fields and behavior come
 * from EnableConfig.
 */
package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsHolder extends EnableConfig {
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

/*
 * Declares a final EnableConfig subclass with no fields. Its only addition is a static Companion
 * object, built once when the class loads, which has no methods.
 */
package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigItemC extends EnableConfig {
    public static final Companion instance = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

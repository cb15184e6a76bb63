package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * INSTANCE is one shared object, created when the class is first loaded.
 */
public final class PreloadDefaultConfig extends EnableConfig {
    public static final Companion companion = new Companion(null);
    public static final PreloadDefaultConfig INSTANCE = new PreloadDefaultConfig();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

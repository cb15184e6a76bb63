package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * INSTANCE is one shared object, created when the class is first loaded.
 */
public final class PreloadDefaultConfig extends EnableConfig {
    public static final Companion companion = new Companion(null);
    public static final PreloadDefaultConfig INSTANCE = new PreloadDefaultConfig();
    /** The shared default, under the name the play-info cache reads it by. */
    public static final PreloadDefaultConfig DEFAULT = INSTANCE;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

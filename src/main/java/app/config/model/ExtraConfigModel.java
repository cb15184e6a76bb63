package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adds only an empty companion; every field and behaviour comes from EnableConfig.
 */
public final class ExtraConfigModel extends EnableConfig {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

/*
 * Adds nothing to EnableConfig but a static companion, whose class holds no state and ignores the
 * null marker its constructor receives.
 */
package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdBannerBaseConfig extends EnableConfig {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

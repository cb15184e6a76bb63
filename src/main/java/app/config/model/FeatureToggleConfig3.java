/*
 * Holds an enable flag that defaults to false and offers a shared DEFAULT instance built by its
 * Companion.
 */
package app.config.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureToggleConfig3 {
    public static final Companion Companion = new Companion(null);
    /**
     * Companion is declared first, so it is initialized before this line calls it; in the reverse
     * order, the static initializer would call createDefault on a null Companion.
     */
    public static final FeatureToggleConfig3 DEFAULT = Companion.createDefault();
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final FeatureToggleConfig3 createDefault() {
            return new FeatureToggleConfig3(false, 1);
        }
    }

    public FeatureToggleConfig3() {
        this.enabled = false;
    }

    public FeatureToggleConfig3(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}

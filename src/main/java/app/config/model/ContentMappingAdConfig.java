/*
 * Holds one enable flag, false by default, with value equality, a hash and a labeled text form
 * that all follow it.
 */
package app.config.model;

import app.util2.AppUtils;

public final class ContentMappingAdConfig {
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public ContentMappingAdConfig() {
        this.enabled = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentMappingAdConfig)) {
            return false;
        }
        // Any two instances with the same flag are equal.
        return this.enabled == ((ContentMappingAdConfig) obj).enabled;
    }

    @Override
    public int hashCode() {
        boolean value = this.enabled;
        if (value) {
            // True hashes to 1; the code below is reached only when the flag is false, so it
            // returns 0.
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder textBuilder = AppUtils.newBuilderWithText("ContentMappingAdConfigV400(enable=");
        return AppUtils.buildBoolChar(textBuilder, this.enabled, ')');
    }
}

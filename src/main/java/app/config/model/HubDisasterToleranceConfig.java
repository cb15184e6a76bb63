/*
 * Holds the enable_hub flag, which is on by default, and bases equals, hashCode and toString on
 * it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class HubDisasterToleranceConfig {
    @SerializedName("enable_hub")
    private final boolean enableHub;

    public HubDisasterToleranceConfig() {
        this.enableHub = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HubDisasterToleranceConfig)) {
            return false;
        }
        HubDisasterToleranceConfig that = (HubDisasterToleranceConfig) other;
        // Only enableHub is compared, so any two instances with the same flag are equal.
        return this.enableHub == that.enableHub;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, consistent with equals.
        return this.enableHub ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("HubDisasterToleranceConfigModel(enableHub=");
        builder.append(this.enableHub);
        builder.append(')');
        return builder.toString();
    }
}

/*
 * Value holder for one enable flag, off by default, whose equality, hash and text form rest on
 * that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class HubBannerLoadConfig {
    @SerializedName("enable")
    private final boolean enable;

    public HubBannerLoadConfig() {
        this.enable = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HubBannerLoadConfig)) {
            return false;
        }
        HubBannerLoadConfig that = (HubBannerLoadConfig) other;
        return this.enable == that.enable;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, matching equals.
        return this.enable ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("HubBannerLoadConfigModel(enable=");
        builder.append(this.enable);
        builder.append(')');
        return builder.toString();
    }
}

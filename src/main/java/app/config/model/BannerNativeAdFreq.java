/*
 * Value holder for one enable flag, off by default, whose equality, hash and text form rest on
 * that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class BannerNativeAdFreq {
    @SerializedName("enable")
    private final boolean enable;

    public BannerNativeAdFreq() {
        this.enable = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerNativeAdFreq)) {
            return false;
        }
        BannerNativeAdFreq that = (BannerNativeAdFreq) other;
        return this.enable == that.enable;
    }

    @Override
    public int hashCode() {
        // True maps to 1 and false to 0, so equal objects share a hash.
        return this.enable ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("BannerNativeAdFreqModel(enable=");
        builder.append(this.enable);
        builder.append(')');
        return builder.toString();
    }
}

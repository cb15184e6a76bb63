/*
 * Holds five touch tweaks for native ads: three on/off flags, a position line and a click
 * intercept time. The no-arg constructor passes mask 31, so all five take their defaults of false,
 * false, false, -1 and 200 ms. equals, hashCode and toString cover every field.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class NativeAdTouchOpt {
    @SerializedName("click_adjust")
    private final boolean clickAdjust;
    @SerializedName("click_intercept_time_ms")
    private final long clickInterceptTimeMs;
    @SerializedName("position_adjust")
    private final boolean positionAdjust;
    @SerializedName("position_adjust_line")
    private final int positionAdjustLine;
    @SerializedName("size_adjust")
    private final boolean sizeAdjust;

    public NativeAdTouchOpt() {
        this(false, false, false, 0, 0L, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeAdTouchOpt)) {
            return false;
        }
        NativeAdTouchOpt that = (NativeAdTouchOpt) other;
        if (this.positionAdjust != that.positionAdjust) {
            return false;
        }
        // All five fields must match; the earlier positionAdjust check only ends the test sooner.
        if (!(this.sizeAdjust == that.sizeAdjust) || this.clickAdjust != that.clickAdjust || this.positionAdjustLine != that.positionAdjustLine || this.clickInterceptTimeMs != that.clickInterceptTimeMs) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example for the defaults: ((0*31+0)*31+0)*31 + (-1) = -1, times 31 gives -31, and
        // adding Long.hashCode(200) = 200 gives 169.
        return Long.hashCode(this.clickInterceptTimeMs) + ((((((((this.positionAdjust ? 1 : 0) * 31) + (this.sizeAdjust ? 1 : 0)) * 31) + (this.clickAdjust ? 1 : 0)) * 31) + this.positionAdjustLine) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("NativeAdTouchOptModel(positionAdjust=");
        builder.append(this.positionAdjust);
        builder.append(", sizeAdjust=");
        builder.append(this.sizeAdjust);
        builder.append(", clickAdjust=");
        builder.append(this.clickAdjust);
        builder.append(", positionAdjustLine=");
        builder.append(this.positionAdjustLine);
        builder.append(", clickInterceptTimeMs=");
        builder.append(this.clickInterceptTimeMs);
        builder.append(')');
        return builder.toString();
    }

    // each set bit of defaultMask selects the default value of the matching parameter
    public NativeAdTouchOpt(boolean positionAdjust, boolean sizeAdjust, boolean clickAdjust, int positionAdjustLine, long clickInterceptTimeMs, int defaultMask) {
        // Bits: 1 positionAdjust, 2 sizeAdjust, 4 clickAdjust, 8 positionAdjustLine, 16
        // clickInterceptTimeMs.
        this.positionAdjust = (defaultMask & 1) != 0 ? false : positionAdjust;
        this.sizeAdjust = (defaultMask & 2) != 0 ? false : sizeAdjust;
        this.clickAdjust = (defaultMask & 4) != 0 ? false : clickAdjust;
        this.positionAdjustLine = (defaultMask & 8) != 0 ? -1 : positionAdjustLine;
        this.clickInterceptTimeMs = (defaultMask & 16) != 0 ? 200L : clickInterceptTimeMs;
    }
}

/*
 * Wraps one Gson AdPositionFreqControlConfig and delegates equals, hashCode and toString to it, so
 * equality and hashing follow that config's own rules. The wrapped config is fixed after
 * construction and has no getter.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LockChapterPreloadTimeoutAb {

    @SerializedName("ad_position_freq_control_config")
    private final AdPositionFreqControlConfig adPositionFreqControlConfig;

    public LockChapterPreloadTimeoutAb() {
        AdPositionFreqControlConfig config = new AdPositionFreqControlConfig(null, 1);
        // The not-null check covers hashCode, which calls the wrapped config's hashCode directly.
        Intrinsics.checkNotNullParameter(config, "adPositionFreqControlConfig");
        this.adPositionFreqControlConfig = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LockChapterPreloadTimeoutAb)) {
            return false;
        }

        LockChapterPreloadTimeoutAb that = (LockChapterPreloadTimeoutAb) o;

        // areEqual uses the wrapped config's equals and returns true when both sides are null.
        if (!Intrinsics.areEqual(this.adPositionFreqControlConfig, that.adPositionFreqControlConfig)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.adPositionFreqControlConfig.hashCode();
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderWithText("LockChapterPreloadTimeoutAb(adPositionFreqControlConfig=")
                .append(this.adPositionFreqControlConfig)
                .append(')').toString();
    }
}

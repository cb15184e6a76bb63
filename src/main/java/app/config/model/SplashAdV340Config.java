/*
 * Holds splash ad settings: an enable flag, ad unit ids, a load timeout, a daily limit and a time
 * interval. The constructor sets it off, with an empty id list, timeout 2, limit 2 and interval
 * 7200; no units are stated here. equals, hashCode and toString cover all five fields.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util2.AppUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdV340Config {
    @SerializedName("android_unit_ids")
    private final List<String> androidUnitIds;
    @SerializedName("day_limit")
    private final int dayLimit;
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("load_timeout")
    private final long loadTimeout;
    @SerializedName("time_interval")
    private final long timeInterval;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SplashAdV340Config() {
        // Kotlin's shared empty-list singleton, so default instances all refer to the same
        // read-only list.
        List emptyUnitIds = EmptyList.INSTANCE;
        this.enable = false;
        this.androidUnitIds = emptyUnitIds;
        this.loadTimeout = 2L;
        this.dayLimit = 2;
        this.timeInterval = 7200L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplashAdV340Config)) {
            return false;
        }
        SplashAdV340Config that = (SplashAdV340Config) other;
        if (this.enable != that.enable) {
            return false;
        }
        // Null-safe; the id lists must hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.androidUnitIds, that.androidUnitIds)) {
            return false;
        }
        if (this.loadTimeout != that.loadTimeout) {
            return false;
        }
        if (this.dayLimit != that.dayLimit) {
            return false;
        }
        return this.timeInterval == that.timeInterval;
    }

    @Override
    public int hashCode() {
        // Expands to (((enable*31 + ids)*31 + loadTimeout)*31 + dayLimit)*31 + timeInterval, with
        // the long fields passed through Long.hashCode.
        int result = (this.enable ? 1 : 0) * 31;
        // Unlike equals, this dereferences androidUnitIds, so the list must not be null.
        result = (this.androidUnitIds.hashCode() + result) * 31;
        result = ((Long.hashCode(this.loadTimeout) + result) * 31 + this.dayLimit) * 31;
        return Long.hashCode(this.timeInterval) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("SplashAdV340Config(enable=");
        builder.append(this.enable);
        builder.append(", androidUnitIds=");
        builder.append(this.androidUnitIds);
        builder.append(", loadTimeout=");
        builder.append(this.loadTimeout);
        builder.append(", dayLimit=");
        builder.append(this.dayLimit);
        builder.append(", timeInterval=");
        builder.append(this.timeInterval);
        builder.append(')');
        return builder.toString();
    }
}

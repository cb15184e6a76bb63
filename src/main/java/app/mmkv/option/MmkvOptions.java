/*
 * Holds MMKV settings: an enable flag, a clear limit and a delay gap, read from JSON under the
 * keys "enable", "clear_limit" and "delay_gap". The mask constructor supplies the defaults, and
 * the no-arg constructor applies all of them. Gson uses a no-arg constructor when one exists, so
 * keys missing from the JSON keep those defaults.
 */
package app.mmkv.option;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MmkvOptions {

    /**
     * Mask 7 replaces all three arguments, giving enabled false, clearLimit 15000 and delayGap
     * 3000. The zeros passed in are ignored.
     */
    public static final MmkvOptions DEFAULT = new MmkvOptions(false, 0, 0, 7);

    @SerializedName("enable")
    private final boolean enabled;

    @SerializedName("clear_limit")
    private final int clearLimit;

    @SerializedName("delay_gap")
    private final int delayGap;

    /**
     * Holds no state or methods.
     */
    public static final Companion companion = new Companion(null);

    public MmkvOptions() {
        this(false, 0, 0, 7);
    }

    // Set bits of mask select the default value of the matching parameter.
    public MmkvOptions(boolean enabled, int clearLimit, int delayGap, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        // For example, mask 2 gives 15000 whatever value was passed. Bit 1 resets enabled to false
        // and bit 4 sets delayGap to 3000.
        clearLimit = (mask & 2) != 0 ? 15000 : clearLimit;
        delayGap = (mask & 4) != 0 ? 3000 : delayGap;
        this.enabled = enabled;
        this.clearLimit = clearLimit;
        this.delayGap = delayGap;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final int getClearLimit() {
        return this.clearLimit;
    }

    public final int getDelayGap() {
        return this.delayGap;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MmkvOptV390Model(enable=");
        builder.append(this.enabled);
        builder.append(", clearLimit=");
        builder.append(this.clearLimit);
        builder.append(", delayGap=");
        builder.append(this.delayGap);
        builder.append(')');
        return builder.toString();
    }
}

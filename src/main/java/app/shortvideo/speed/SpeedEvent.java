/*
 * Immutable value object describing a playback speed change: a high-speed flag, the speed value, a
 * percent and a play type, with equality, hashing and toString all built from those four fields.
 */
package app.shortvideo.speed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 倍速事件模型。
 */

public final class SpeedEvent {

    public final boolean isHighSpeed;
    public final float speedValue;
    public final int percent;
    public final String playType;

    public SpeedEvent(boolean isHighSpeed, float speedValue, int percent, String playType) {
        // A null playType throws here at construction, so hashCode and equals can use it without
        // null checks.
        Intrinsics.checkNotNullParameter(playType, "playType");
        this.isHighSpeed = isHighSpeed;
        this.speedValue = speedValue;
        this.percent = percent;
        this.playType = playType;
    }

    @Override
    public String toString() {
        return "SpeedEvent(isHighSpeed="
                + isHighSpeed
                + ", speedValue="
                + speedValue
                + ", percent="
                + percent
                + ", playType="
                + playType
                + ")";
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The flag seeds the hash with 1 or 0, and each later field is folded in as result * 31 +
        // fieldHash.
        if (isHighSpeed) result = 1;
        // floatToIntBits keeps hashing consistent with the Float.compare test in equals: 0.0f and
        // -0.0f differ in both, and every NaN counts as equal in both.
        result = result * 31 + Float.floatToIntBits(speedValue);
        result = result * 31 + percent;
        result = result * 31 + playType.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeedEvent)) return false;
        SpeedEvent that = (SpeedEvent) other;
        if (this.isHighSpeed != that.isHighSpeed) return false;
        if (Float.compare(this.speedValue, that.speedValue) != 0) return false;
        if (this.percent != that.percent) return false;
        if (!Intrinsics.areEqual(this.playType, that.playType)) return false;
        return true;
    }
}

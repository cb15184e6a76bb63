/*
 * Holds four zoom bounds: a maximum and a minimum rate, plus separate maximum and minimum touch
 * rates. The values are stored as given with no range check, and equality and hashing use all four
 * through their float bit patterns.
 */
package app.comic.event;

import app.util2.AppUtils;

public final class ScaleRestrict {
    public final float maxRate;
    public final float maxTouchRate;
    public final float minRate;
    public final float minTouchRate;

    public ScaleRestrict() {
        // 15 sets all four default bits, giving maxRate 2.0, maxTouchRate 3.0, minRate 1.0 and
        // minTouchRate 0.7, so the zero arguments are never used.
        this(0.0f, 0.0f, 0.0f, 0.0f, 15);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScaleRestrict) {
                ScaleRestrict scaleRestrict = (ScaleRestrict) other;
                if (Float.compare(this.maxRate, scaleRestrict.maxRate) == 0 && Float.compare(this.maxTouchRate, scaleRestrict.maxTouchRate) == 0 && Float.compare(this.minRate, scaleRestrict.minRate) == 0 && Float.compare(this.minTouchRate, scaleRestrict.minTouchRate) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in maxRate, maxTouchRate, minRate and minTouchRate in that order, each step being
        // h * 31 + floatToIntBits(value).
        return Float.floatToIntBits(this.minTouchRate) + ((Float.floatToIntBits(this.minRate) + ((Float.floatToIntBits(this.maxTouchRate) + (Float.floatToIntBits(this.maxRate) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ScaleRestrict(maxRate=");
        builder.append(this.maxRate);
        builder.append(", maxTouchRate=");
        builder.append(this.maxTouchRate);
        builder.append(", minRate=");
        builder.append(this.minRate);
        builder.append(", minTouchRate=");
        builder.append(this.minTouchRate);
        builder.append(")");
        return builder.toString();
    }

    // each set bit in defaults replaces the matching argument with its default value
    public ScaleRestrict(float maxRate, float maxTouchRate, float minRate, float minTouchRate, int defaults) {
        // For defaults 5 (bits 1 and 4), maxRate becomes 2.0 and minRate becomes 1.0, while both
        // touch rates come from the arguments.
        this.maxRate = (defaults & 1) != 0 ? 2.0f : maxRate;
        this.maxTouchRate = (defaults & 2) != 0 ? 3.0f : maxTouchRate;
        this.minRate = (defaults & 4) != 0 ? 1.0f : minRate;
        this.minTouchRate = (defaults & 8) != 0 ? 0.7f : minTouchRate;
    }
}

/*
 * Holds a DPI range read from JSON through Gson, compared by value on both bounds. The no-argument
 * constructor sets the range to span every int, so a bound missing from the JSON stays at its
 * extreme.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class DpiLevelModel {
    @SerializedName("min")
    private final int min;
    @SerializedName("max")
    private final int max;

    public DpiLevelModel() {
        this.min = Integer.MIN_VALUE;
        this.max = Integer.MAX_VALUE;
    }

    /** min and max under the names the cover config reads them by. */
    public final int getLower() {
        return min;
    }

    public final int getUpper() {
        return max;
    }

    public final int getMax() {
        return max;
    }

    public final int getMin() {
        return min;
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof DpiLevelModel)) {
            return false;
        }
        DpiLevelModel dpiLevelModel2 = (DpiLevelModel) o2;
        return this.min == dpiLevelModel2.min && this.max == dpiLevelModel2.max;
    }

    @Override
    public int hashCode() {
        // Combines both bounds; for example, min 160 and max 320 give 160*31+320 = 5280. Int
        // overflow simply wraps, and equal ranges still hash the same.
        return this.min * 31 + this.max;
    }

    @Override
    public String toString() {
        return "DpiLevelModel(min=" + this.min + ", max=" + this.max + ')';
    }
}

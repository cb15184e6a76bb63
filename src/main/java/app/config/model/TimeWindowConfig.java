/*
 * Holds a count and a span of hours from the JSON keys n and h, each with a getter. The defaults
 * are 5 and 24.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeWindowConfig {
    public static final Companion companion = new Companion(null);
    @SerializedName("n")
    private final long count;
    @SerializedName("h")
    private final long hours;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public TimeWindowConfig() {
        this.hours = 24;
        this.count = 5;
    }

    public final long getHours() {
        return this.hours;
    }

    public final long getCount() {
        return this.count;
    }

    /**
     * Hours come first among the parameters although count is declared first: bit 1 resets hours
     * to 24 and bit 2 resets count to 5.
     */
    public TimeWindowConfig(long hours, long count, int mask) {
        hours = (mask & 1) != 0 ? 24 : hours;
        count = (mask & 2) != 0 ? 5 : count;
        this.hours = hours;
        this.count = count;
    }
}

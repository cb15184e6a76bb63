/*
 * A single remote "time" value exposed by getTime, 3000 unless the JSON sets it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TimeConfig {

    @SerializedName("time")
    private final int time;

    public final int getTime() {
        return this.time;
    }

    /**
     * Bit 1 of mask replaces time with 3000, so (500, 1) still yields 3000.
     */
    public TimeConfig(int time, int mask) {
        this.time = (mask & 1) != 0 ? 3000 : time;
    }

    public TimeConfig() {
        this(3000, 1);
    }
}

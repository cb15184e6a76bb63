/*
 * Holds device-state thresholds that Gson reads from JSON: a switch, a sync interval, a
 * temperature ceiling, and battery and memory floors. The no-argument constructor sets all five
 * mask bits, so missing keys keep their defaults.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DeviceStateConfig {
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("max_temperature")
    private final int maxTemperature;
    @SerializedName("min_battery")
    private final int minBattery;
    @SerializedName("min_memory")
    private final int minMemory;
    @SerializedName("sync_interval")
    private final int syncInterval;

    public DeviceStateConfig() {
        this(false, 0, 0, 0, 0, 31);
    }

    /**
     * Bits follow field order: 1 enabled (false), 2 sync interval (0), 4 max temperature (45), 8
     * min battery (25), 16 min memory (102400). Mask 12 with (true, 10, 30, 5, 1) gives true, 10,
     * 45, 25 and 1.
     */
    public DeviceStateConfig(boolean enabled, int syncInterval, int maxTemperature, int minBattery, int minMemory, int defaultsMask) {
        this.enabled = (defaultsMask & 1) != 0 ? false : enabled;
        this.syncInterval = (defaultsMask & 2) != 0 ? 0 : syncInterval;
        this.maxTemperature = (defaultsMask & 4) != 0 ? 45 : maxTemperature;
        this.minBattery = (defaultsMask & 8) != 0 ? 25 : minBattery;
        this.minMemory = (defaultsMask & 16) != 0 ? 102400 : minMemory;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getMaxTemperature() {
        return this.maxTemperature;
    }

    public final int getMinBattery() {
        return this.minBattery;
    }

    public final int getMinMemory() {
        return this.minMemory;
    }

    public final int getSyncInterval() {
        return this.syncInterval;
    }

}

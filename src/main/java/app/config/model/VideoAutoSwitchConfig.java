/*
 * Holds an enable flag, an auto-switch flag and a vid string read from JSON, with defaults false,
 * false and null. isEnable and getEnabled return the same field.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class VideoAutoSwitchConfig {
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("auto_switch")
    private final boolean autoSwitch;
    @SerializedName("vid")
    private final String vid;

    public VideoAutoSwitchConfig() {
        this(false, false, null, 7);
    }

    public VideoAutoSwitchConfig(boolean enabled, boolean autoSwitch, String vid, int mask) {
        // Bits 0, 1 and 2 reset enabled, autoSwitch and vid; (true, true, "x") with mask 4 keeps
        // both flags true and sets vid to null.
        enabled = (mask & 1) != 0 ? false : enabled;
        autoSwitch = (mask & 2) != 0 ? false : autoSwitch;
        this.enabled = enabled;
        this.autoSwitch = autoSwitch;
        this.vid = (mask & 4) != 0 ? null : vid;
    }

    public final boolean getAutoSwitch() {
        return this.autoSwitch;
    }

    /** getEnabled under the name the network adapter reads it by. */
    public final boolean isEnable() {
        return getEnabled();
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getVid() {
        // Null in a default instance, since the no-arg constructor's mask 7 includes bit 2.
        return this.vid;
    }
}

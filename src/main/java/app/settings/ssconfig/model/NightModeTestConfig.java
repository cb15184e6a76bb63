package app.settings.ssconfig.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reader's night mode experiment ("reader_night_mode_test_v452"): version picks the night
 * colour variant, 0 being the base dark colours.
 */
public final class NightModeTestConfig implements Serializable {

    @SerializedName("version")
    private final int version;

    public final int getVersion() {
        return this.version;
    }

    /** The version as the experiment group the comment score layout picks its star icon by. */
    public final int getGroup() {
        return this.version;
    }

    /**
     * Mask bit 1 forces version to 0, the default; otherwise the argument is kept.
     */
    public NightModeTestConfig(int version, int mask) {
        this.version = (mask & 1) != 0 ? 0 : version;
    }

    public NightModeTestConfig() {
        this(0, 1);
    }
}

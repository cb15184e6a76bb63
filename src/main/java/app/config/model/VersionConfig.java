package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class VersionConfig {

    @SerializedName("version")
    private final int version;

    public VersionConfig() {
        // Mask 1 forces the default, so version starts at 0.
        this(0, 1);
    }

    public VersionConfig(int i, int mask) {
        i = (mask & 1) != 0 ? 0 : i;
        this.version = i;
    }

    /** The version, as the reader's night-mode test reads it: the detail page's colour variant. */
    public final int getDetailColor() {
        return this.version;
    }

    /** The version, as the global player reads the night-mode test's group. */
    public final int getGroup() {
        return this.version;
    }

    public final int getVersion() {
        return this.version;
    }
}

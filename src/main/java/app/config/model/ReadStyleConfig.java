/*
 * Wraps one Gson-read int style value. It defaults to 0 because the no-arg constructor passes mask
 * 1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ReadStyleConfig {

    @SerializedName("read_style")
    private final int readStyle;

    public ReadStyleConfig() {
        this(0, 1);
    }

    public ReadStyleConfig(int i, int mask) {
        // Bit 0x1 replaces the argument with 0.
        i = (mask & 1) != 0 ? 0 : i;
        this.readStyle = i;
    }

    public final int getReadStyle() {
        return this.readStyle;
    }
}

/*
 * Wraps one Gson-read int type value. It defaults to 0 because the no-arg constructor passes mask
 * 1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TypeConfig {

    @SerializedName("type")
    private final int type;

    public TypeConfig() {
        this(0, 1);
    }

    public TypeConfig(int i, int mask) {
        // Bit 0x1 replaces the argument with 0.
        i = (mask & 1) != 0 ? 0 : i;
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}

/*
 * Holds an integer "type" from JSON, 0 by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TypeOnlyConfig {
    @SerializedName("type")
    private final int type;

    public TypeOnlyConfig() {
        this(0, 1);
    }

    /**
     * Bit 1 of the mask replaces the type argument with 0.
     */
    public TypeOnlyConfig(int type, int defaultsMask) {
        this.type = (defaultsMask & 1) != 0 ? 0 : type;
    }

    public final int getType() {
        return this.type;
    }

}

/*
 * A single remote integer "type", read through getType and 0 by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TypeConfig5 {

    @SerializedName("type")
    private final int type;

    public final int getType() {
        return this.type;
    }

    /**
     * Mask bit 1 forces type to 0; (2, 0) keeps 2.
     */
    public TypeConfig5(int type, int mask) {
        this.type = (mask & 1) != 0 ? 0 : type;
    }

    public TypeConfig5() {
        this(0, 1);
    }
}

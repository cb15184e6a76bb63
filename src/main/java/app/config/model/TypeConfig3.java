/*
 * Holds one type value from the JSON key type. It defaults to 1 from the no-argument constructor
 * or when mask bit 1 is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TypeConfig3 {
    @SerializedName("type")
    private final int type;

    public TypeConfig3() {
        this.type = 1;
    }

    public final int getType() {
        return this.type;
    }

    public TypeConfig3(int type, int mask) {
        type = (mask & 1) != 0 ? 1 : type;
        this.type = type;
    }
}

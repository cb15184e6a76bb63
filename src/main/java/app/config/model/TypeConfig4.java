package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TypeConfig4 {
    @SerializedName("type")
    private final int type;

    /**
     * Same result as the two-argument constructor with mask 1: type is 0.
     */
    public TypeConfig4() {
        this.type = 0;
    }

    // a set bit 1 in mask selects the default 0
    public TypeConfig4(int type, int mask) {
        this.type = (mask & 1) != 0 ? 0 : type;
    }

    /** The type under the name the feed card reads it by. */
    public final int getStyle() {
        return getType();
    }

    public final int getType() {
        return this.type;
    }
}

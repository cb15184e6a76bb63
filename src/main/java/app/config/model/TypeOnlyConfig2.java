/*
 * Holds one integer type, 0 after construction, with no getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TypeOnlyConfig2 {
    @SerializedName("type")
    private final int type;

    public TypeOnlyConfig2() {
        this.type = 0;
    }
}

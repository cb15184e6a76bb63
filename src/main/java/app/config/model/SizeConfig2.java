/*
 * Holds one size from the JSON key size. It defaults to 1 from the no-argument constructor or when
 * mask bit 1 is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SizeConfig2 {
    @SerializedName("size")
    private final int size;

    public SizeConfig2() {
        this.size = 1;
    }

    public final int getSize() {
        return this.size;
    }

    public SizeConfig2(int size, int mask) {
        size = (mask & 1) != 0 ? 1 : size;
        this.size = size;
    }
}

/*
 * Holds a color name that defaults to "green".
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ColorConfig {
    @SerializedName("color")
    private String color;

    public ColorConfig() {
        this.color = "green";
    }

    // bit 1 of defaultMask selects the default color
    public ColorConfig(String color, int defaultMask) {
        // With mask 0 the given color is kept, even null.
        String resolvedColor = (defaultMask & 1) != 0 ? "green" : color;
        this.color = resolvedColor;
    }

    public final String getColor() {
        return this.color;
    }
}

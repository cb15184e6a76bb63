/*
 * A width and height pair read from JSON. Gson finds no no-arg constructor, so missing keys give
 * 0.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class ImageSize {
    @SerializedName("width")
    private final int width;
    @SerializedName("height")
    private final int height;

    public final boolean isValid() {
        // Both sides must exceed zero, so width 0 with height 100 is not valid.
        return this.width > 0 && this.height > 0;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

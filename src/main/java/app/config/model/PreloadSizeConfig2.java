/*
 * Holds three preload sizes from first_preload_size, second_preload_size and third_preload_size,
 * each with a getter and each defaulting to 500.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class PreloadSizeConfig2 {
    @SerializedName("first_preload_size")
    private int firstPreloadSize;
    @SerializedName("second_preload_size")
    private int secondPreloadSize;
    @SerializedName("third_preload_size")
    private int thirdPreloadSize;

    /**
     * Bits 1, 2 and 4 replace the first, second and third size with 500. For example, mask 3 keeps
     * only the third argument.
     */
    public PreloadSizeConfig2(int firstPreloadSize, int secondPreloadSize, int thirdPreloadSize, int mask) {
        firstPreloadSize = (mask & 1) != 0 ? 500 : firstPreloadSize;
        secondPreloadSize = (mask & 2) != 0 ? 500 : secondPreloadSize;
        thirdPreloadSize = (mask & 4) != 0 ? 500 : thirdPreloadSize;
        this.firstPreloadSize = firstPreloadSize;
        this.secondPreloadSize = secondPreloadSize;
        this.thirdPreloadSize = thirdPreloadSize;
    }

    public final int getFirstPreloadSize() {
        return this.firstPreloadSize;
    }

    public final int getSecondPreloadSize() {
        return this.secondPreloadSize;
    }

    public final int getThirdPreloadSize() {
        return this.thirdPreloadSize;
    }

    /**
     * Mask 7 gives 500 for all three sizes instead of the zero arguments.
     */
    public PreloadSizeConfig2() {
        this(0, 0, 0, 7);
    }
}

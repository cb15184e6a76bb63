/*
 * Holds four preload sizes that Gson reads from JSON, each 500 unless the JSON supplies it,
 * because the no-argument constructor sets all four mask bits. The fields are not final, but the
 * class exposes only getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class PreloadSizeConfig {
    @SerializedName("first_preload_size")
    private int firstPreloadSize;
    @SerializedName("second_preload_size")
    private int secondPreloadSize;
    @SerializedName("third_preload_size")
    private int thirdPreloadSize;
    @SerializedName("forth_preload_size")
    private int forthPreloadSize;

    public PreloadSizeConfig() {
        this(0, 0, 0, 0, 15);
    }

    /**
     * Each set bit replaces one size with 500: 1 first, 2 second, 4 third, 8 forth. Mask 6 with
     * (100, 200, 300, 400) gives 100, 500, 500 and 400.
     */
    public PreloadSizeConfig(int first, int second, int third, int forth, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            first = 500;
        }
        if ((defaultsMask & 2) != 0) {
            second = 500;
        }
        if ((defaultsMask & 4) != 0) {
            third = 500;
        }
        if ((defaultsMask & 8) != 0) {
            forth = 500;
        }
        this.firstPreloadSize = first;
        this.secondPreloadSize = second;
        this.thirdPreloadSize = third;
        this.forthPreloadSize = forth;
    }

    public final int getFirstPreloadSize() {
        return this.firstPreloadSize;
    }

    public final int getForthPreloadSize() {
        return this.forthPreloadSize;
    }

    public final int getSecondPreloadSize() {
        return this.secondPreloadSize;
    }

    public final int getThirdPreloadSize() {
        return this.thirdPreloadSize;
    }

}

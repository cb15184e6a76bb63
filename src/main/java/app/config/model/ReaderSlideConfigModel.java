/*
 * Maps two Gson flags, support_slide and enable, both false by default and each read through a
 * getter. The Companion instance holds no state.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderSlideConfigModel {

    @SerializedName("support_slide")
    private final boolean supportSlide;
    @SerializedName("enable")
    private final boolean enable;
    public static final ReaderSlideConfigModel.Companion Companion =
            new ReaderSlideConfigModel.Companion((DefaultConstructorMarker) null);

    /**
     * Bit 1 replaces supportSlide and bit 2 replaces enable; for example, (true, true, 2) stores
     * supportSlide true and enable false.
     */
    public ReaderSlideConfigModel(boolean supportSlide, boolean enable, int defaultsMask) {
        // Bits set in defaultsMask replace the matching arguments with defaults.
        boolean supportSlideValue = (defaultsMask & 1) != 0 ? false : supportSlide;
        boolean enableValue = (defaultsMask & 2) != 0 ? false : enable;
        this.supportSlide = supportSlideValue;
        this.enable = enableValue;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final boolean isSupportSlide() {
        return this.supportSlide;
    }

    public ReaderSlideConfigModel() {
        // Mask 3 sets both bits, so both flags start false.
        this(false, false, 3);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

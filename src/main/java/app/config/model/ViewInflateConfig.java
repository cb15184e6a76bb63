/*
 * Holds view-inflation settings from JSON: an integer type, two switches and a float device score,
 * all zero or off by default through mask 15 in the no-argument constructor. getMode and
 * getMaxDeviceLevel return the same fields as getType and getIgnoreAnimationDeviceScore.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewInflateConfig {
    public static final Companion Companion = new Companion(null);
    @SerializedName("allow_pre_inflate")
    private final boolean allowPreInflate;
    @SerializedName("allow_reduce_view_level")
    private final boolean allowReduceViewLevel;
    @SerializedName("ignore_animation_device_score")
    private final float ignoreAnimationDeviceScore;
    @SerializedName("type")
    private final int type;

    public ViewInflateConfig() {
        this(0, false, false, 0.0f, 15);
    }

    /**
     * Bits follow the parameter order: 1 sets type to 0, 2 sets pre-inflate to false, 4 sets
     * reduce-view-level to false, 8 sets the score to 0.0f. Mask 9 with (3, true, true, 2.5f)
     * gives 0, true, true and 0.0f.
     */
    public ViewInflateConfig(int type, boolean allowPreInflate, boolean allowReduceViewLevel, float ignoreAnimationDeviceScore, int defaultsMask) {
        this.type = (defaultsMask & 1) != 0 ? 0 : type;
        this.allowPreInflate = (defaultsMask & 2) != 0 ? false : allowPreInflate;
        this.allowReduceViewLevel = (defaultsMask & 4) != 0 ? false : allowReduceViewLevel;
        this.ignoreAnimationDeviceScore = (defaultsMask & 8) != 0 ? 0.0f : ignoreAnimationDeviceScore;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean getAllowPreInflate() {
        return this.allowPreInflate;
    }

    public final boolean getAllowReduceViewLevel() {
        return this.allowReduceViewLevel;
    }

    public final float getIgnoreAnimationDeviceScore() {
        return this.ignoreAnimationDeviceScore;
    }

    /** type, as the store skeleton reads it. */
    public final int getMode() {
        return this.type;
    }

    /** ignoreAnimationDeviceScore, the highest device level whose skeleton does not animate. */
    public final float getMaxDeviceLevel() {
        return this.ignoreAnimationDeviceScore;
    }

    /**
     * Static holder with no methods, created once when the class loads.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

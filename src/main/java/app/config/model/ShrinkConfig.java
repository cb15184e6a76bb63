/*
 * Holds two Gson-read shrink switches, each readable under two getter names. Both default to false
 * because the no-arg constructor passes mask 3.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShrinkConfig {

    /**
     * Companion declares no members; this single instance is built with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("enable_shrink")
    private final boolean enableShrink;

    @SerializedName("go_detail_abstract")
    private final boolean goDetailAbstract;

    public ShrinkConfig() {
        this(false, false, 3);
    }

    /**
     * Bit 0x1 forces enableShrink to false and 0x2 forces goDetailAbstract to false. Clear bits
     * keep the arguments.
     */
    public ShrinkConfig(boolean enableShrink, boolean goDetailAbstract, int mask) {
        enableShrink = (mask & 1) != 0 ? false : enableShrink;
        goDetailAbstract = (mask & 2) != 0 ? false : goDetailAbstract;
        this.enableShrink = enableShrink;
        this.goDetailAbstract = goDetailAbstract;
    }

    public final boolean getEnableShrink() {
        return this.enableShrink;
    }

    public final boolean getGoDetailAbstract() {
        return this.goDetailAbstract;
    }

    /** enableShrink under the name the feed card reads it by: an expanded card may collapse. */
    public final boolean isCollapseEnabled() {
        return this.enableShrink;
    }

    /** goDetailAbstract under the name the feed card reads it by. */
    public final boolean isAlwaysAbstract() {
        return this.goDetailAbstract;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}

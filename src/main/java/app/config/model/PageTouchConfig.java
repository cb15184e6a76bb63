/*
 * Holds two origin coordinates and an end x, read from the JSON keys x, y and x2, each with a
 * getter. The defaults are 120, 180 and -1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageTouchConfig {
    public static final Companion companion = new Companion(null);
    @SerializedName("x")
    private final long originX;
    @SerializedName("y")
    private final long originY;
    @SerializedName("x2")
    private final long endX;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    // Each set bit of mask replaces the matching argument with its default.
    public PageTouchConfig(long originX, long originY, long endX, int mask) {
        // Example: mask 4 keeps the given originX and originY and forces endX to -1.
        originX = (mask & 1) != 0 ? 120 : originX;
        originY = (mask & 2) != 0 ? 180 : originY;
        endX = (mask & 4) != 0 ? -1 : endX;
        this.originX = originX;
        this.originY = originY;
        this.endX = endX;
    }

    public final long getOriginX() {
        return this.originX;
    }

    public final long getEndX() {
        return this.endX;
    }

    public final long getOriginY() {
        return this.originY;
    }

    /**
     * The zero arguments never reach the fields, because mask 7 turns them into 120, 180 and -1.
     */
    public PageTouchConfig() {
        this(0, 0, 0, 7);
    }
}

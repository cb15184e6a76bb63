package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeConfig2 {
    public static final Companion Companion = new Companion(null);
    @SerializedName("type")
    private final int type;

    public TypeConfig2() {
        this.type = 0;
    }

    /**
     * Bit 1 of defaultsMask replaces type with 0, giving the same result as the no-arg
     * constructor.
     */
    public TypeConfig2(int type, int defaultsMask) {
        this.type = (defaultsMask & 1) != 0 ? 0 : type;
    }

    /** The type under the name the short-video cards read it by: how the subtitle is built. */
    public final int getShowType() {
        return getType();
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

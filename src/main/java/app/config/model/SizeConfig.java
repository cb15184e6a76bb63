/*
 * Holds a JSON "size" value, 0 by default, plus a shared DEFAULT instance that the Companion
 * builds.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * DEFAULT must be declared after Companion, because static fields initialise in declaration
     * order and createDefault is called on Companion; swapping the two would call it on a null
     * Companion.
     */
    public static final SizeConfig DEFAULT = Companion.createDefault();
    @SerializedName("size")
    private final int size;

    public SizeConfig() {
        this.size = 0;
    }

    public SizeConfig(int size, int defaultsMask) {
        this.size = (defaultsMask & 1) != 0 ? 0 : size;
    }

    public final int getSize() {
        return this.size;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final SizeConfig createDefault() {
            return new SizeConfig(0, 1);
        }
    }

}

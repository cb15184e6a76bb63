/*
 * Holds a mutable integer "group" from JSON, 0 by default, plus a static Companion object that has
 * no methods.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupConfig {
    public static final Companion Companion = new Companion(null);
    @SerializedName("group")
    private int group;

    public GroupConfig() {
        this(0, 1);
    }

    /**
     * Bit 1 of the mask replaces the group argument with 0; mask 0 stores the argument as given,
     * so (4, 0) keeps 4.
     */
    public GroupConfig(int group, int defaultsMask) {
        this.group = (defaultsMask & 1) != 0 ? 0 : group;
    }

    public final int getGroup() {
        return this.group;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

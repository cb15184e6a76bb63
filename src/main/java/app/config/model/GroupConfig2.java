/*
 * Holds one integer group number, 0 by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupConfig2 {
    @SerializedName("group")
    private final int group;

    public GroupConfig2() {
        this.group = 0;
    }

    // a set bit 1 in mask selects the default 0
    public GroupConfig2(int group, int mask) {
        // Example: (5, 0) stores 5, and (5, 1) stores 0.
        this.group = (mask & 1) != 0 ? 0 : group;
    }

    public final int getGroup() {
        return this.group;
    }
}

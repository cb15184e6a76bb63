/*
 * Holds a readable group number that starts at 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupConfig3 {
    @SerializedName("group")
    private int group;

    public GroupConfig3() {
        this.group = 0;
    }

    // bit 1 of defaultMask selects the default value
    public GroupConfig3(int group, int defaultMask) {
        // Example: (4, 1) gives 0, while (4, 0) gives 4.
        this.group = (defaultMask & 1) != 0 ? 0 : group;
    }

    public final int getGroup() {
        return this.group;
    }
}

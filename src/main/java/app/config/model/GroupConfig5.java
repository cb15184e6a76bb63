/*
 * Gson model holding one integer group, 0 by default; with mask bit 1 set, the two-argument
 * constructor stores 0 whatever group it is given.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupConfig5 {

    @SerializedName("group")
    private final int group;

    // bit 1 of defaultsMask selects the default group
    public GroupConfig5(int group, int defaultsMask) {
        this.group = (defaultsMask & 1) != 0 ? 0 : group;
    }

    public GroupConfig5() {
        this.group = 0;
    }

    public final int getGroup() {
        return this.group;
    }
}

/*
 * Holds an integer "group" read from JSON, 0 unless the JSON sets it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupIndexConfig {
    @SerializedName("group")
    private int group;

    public GroupIndexConfig() {
        this.group = 0;
    }

    /**
     * Bit 1 of the mask discards the group argument in favour of 0.
     */
    public GroupIndexConfig(int group, int defaultsMask) {
        this.group = (defaultsMask & 1) != 0 ? 0 : group;
    }

    public final int getGroup() {
        return this.group;
    }

}

/*
 * Holds an integer "group" from JSON, defaulting to 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupOnlyConfig {
    @SerializedName("group")
    private int group;

    public GroupOnlyConfig() {
        this(0, 1);
    }

    /**
     * With bit 1 set, the argument is reset to 0 before it is stored: (3, 1) yields 0 and (3, 0)
     * yields 3.
     */
    public GroupOnlyConfig(int group, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            group = 0;
        }
        this.group = group;
    }

    public final int getGroup() {
        return this.group;
    }

}

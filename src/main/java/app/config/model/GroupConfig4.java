package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupConfig4 {

    @SerializedName("group")
    private int group = 0;

    public GroupConfig4() {

    }

    public final int getGroup() {
        return this.group;
    }

    public GroupConfig4(int group, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the argument with the default group.
        int groupValue = (defaultsMask & 1) != 0 ? 0 : group;
        this.group = groupValue;
    }

}

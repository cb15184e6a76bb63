package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TalvetixTabConfig {

    @SerializedName("talvetix_tab")
    private final boolean talvetixTab;

    public TalvetixTabConfig() {
        // Mask 1 forces the default, so talvetixTab starts false whatever is passed.
        this(false, 1);
    }

    public TalvetixTabConfig(boolean talvetixTab, int mask) {
        talvetixTab = (mask & 1) != 0 ? false : talvetixTab;
        this.talvetixTab = talvetixTab;
    }

    public final boolean getTalvetixTab() {
        return this.talvetixTab;
    }
}

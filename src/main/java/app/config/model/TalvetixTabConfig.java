package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class TalvetixTabConfig {

    @SerializedName("talvetix_tab")
    private final boolean talvetixTab;

    public TalvetixTabConfig() {
        // Mask 1 forces the default, so talvetixTab starts false whatever is passed.
        this(false, 1);
    }

    public TalvetixTabConfig(boolean z2, int mask) {
        z2 = (mask & 1) != 0 ? false : z2;
        this.talvetixTab = z2;
    }

    public final boolean getTalvetixTab() {
        return this.talvetixTab;
    }
}

package app.core.settings.ssconfig.model;

import com.google.gson.annotations.SerializedName;

/**
 * The model of the "read_history_add_subhead_info_v395" setting: which subhead layout the reading
 * history rows use (1 for the three-line layout, anything else for two lines).
 */
public final class ReadHistorySubheadConfig {
    @SerializedName("subhead_type")
    private int subheadType;

    public int getSubheadType() {
        return subheadType;
    }
}

package app.novel.main.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * The search_opt_v435 experiment value: which search page group the user is in (0 is the
 * default group).
 */
public final class SearchOptConfig {

    @SerializedName("group")
    private final int group;

    public SearchOptConfig() {
        this(0, 1);
    }

    /**
     * If bit 0 of mask is set, group resets to 0 and the argument is ignored.
     */
    public SearchOptConfig(int group, int mask) {
        if ((mask & 1) != 0) {
            group = 0;
        }
        this.group = group;
    }

    public int getGroup() {
        return this.group;
    }
}

package app.core.novel.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Setting hyph_genre_v445: whether the category pages hyphenate their text.
 */
public final class HyphenGenreConfig {

    @SerializedName("enable")
    private final boolean enabled;

    /**
     * Mask bit 1 forces enabled to false; otherwise the argument is kept.
     */
    public HyphenGenreConfig(boolean enabled, int mask) {
        this.enabled = (mask & 1) != 0 ? false : enabled;
    }

    public HyphenGenreConfig() {
        this(false, 1);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}

package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableComic565Config {

    @SerializedName("enable_comic_565")
    private final boolean enableComic565;

    public EnableComic565Config() {
        // Mask 1 forces the default, so enableComic565 starts false whatever is passed.
        this(false, 1);
    }

    public EnableComic565Config(boolean z2, int mask) {
        z2 = (mask & 1) != 0 ? false : z2;
        this.enableComic565 = z2;
    }

    public final boolean getEnableComic565() {
        return this.enableComic565;
    }
}

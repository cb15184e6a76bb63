/*
 * Wraps one Gson-read boolean behind a getter. It defaults to false because the no-arg constructor
 * passes mask 1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableComic565Config {

    @SerializedName("enable_comic_565")
    private final boolean enableComic565;

    public EnableComic565Config() {
        this(false, 1);
    }

    /**
     * Bit 0x1 forces false; a clear bit keeps the argument.
     */
    public EnableComic565Config(boolean enableComic565, int mask) {
        enableComic565 = (mask & 1) != 0 ? false : enableComic565;
        this.enableComic565 = enableComic565;
    }

    public final boolean getEnableComic565() {
        return this.enableComic565;
    }
}

package app.config4;

import com.google.gson.annotations.SerializedName;

/**
 * The server's rule for loading book covers at the size they are shown: the size code (0 or less
 * turns it off) and the url pattern the size goes into.
 */
public final class BookCoverOptModel {

    @SerializedName("type")
    public final int type;

    @SerializedName("pattern")
    public final String pattern;

    public BookCoverOptModel() {
        this.type = 0;
        this.pattern = "";
    }
}

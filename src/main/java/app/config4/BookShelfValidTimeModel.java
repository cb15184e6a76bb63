/*
 * Wraps one time value read from JSON key time, with a built-in default. Gson finds no no-arg
 * constructor, so a parsed object that lacks the key gets 0.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class BookShelfValidTimeModel {

    /**
     * 1*60*30 = 1800; DEFAULT_VALUE below points at this same object.
     */
    public static final BookShelfValidTimeModel DEFAULT = new BookShelfValidTimeModel(1 * 60 * 30);
    /** DEFAULT under the name the shelf page reads it by. */
    public static final BookShelfValidTimeModel DEFAULT_VALUE = DEFAULT;
    @SerializedName("time")
    private int time;

    public BookShelfValidTimeModel(int _time) {
        this.time = _time;
    }

    public int getTime() {
        return this.time;
    }

    @Override
    public String toString() {
        return "BookShelfValidTimeModel{" +
                "time=" + time +
                '}';
    }
}

/*
 * Wraps one time value from JSON key time. DEFAULT holds 1*60*60*12 = 43200, while a Gson-parsed
 * object missing the key gets 0 because there is no no-arg constructor.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class BookStoreValidTimeModel {

    public static final BookStoreValidTimeModel DEFAULT = new BookStoreValidTimeModel(1 * 60 * 60 * 12);
    @SerializedName("time")
    private int time;

    public BookStoreValidTimeModel(int _time) {
        this.time = _time;
    }

    public int getTime() {
        return this.time;
    }

    @Override
    public String toString() {
        return "BookStoreValidTimeModel{" +
                "time=" + time +
                '}';
    }
}

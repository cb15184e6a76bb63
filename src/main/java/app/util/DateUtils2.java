/*
 * Returns today as yyyy-MM-dd in GMT+8, reusing one cached formatter per pattern under the class
 * lock.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

    public static final HashMap<String, DateFormat> FORMATTERS = new HashMap<>();

    public static synchronized String getTodayDate() {
        DateFormat fmt = FORMATTERS.get("yyyy-MM-dd");
        if (fmt == null) {
            fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The zone is fixed, so at 20:00 UTC this already returns the next day.
            fmt.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            FORMATTERS.put("yyyy-MM-dd", fmt);
        }
        return fmt.format(new Date());
    }
}

package lib.app.read.series.core.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the series player.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Today's date on this device, as yyyy-MM-dd.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}

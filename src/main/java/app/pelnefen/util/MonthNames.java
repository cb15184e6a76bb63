package app.pelnefen.util;

/**
 * The short English month names of app.pelnefen.MonthNames, under the names the date pickers read
 * them by; indexed by Calendar.MONTH (January is 0).
 */
public final class MonthNames {
    public static final String[] NAMES = app.pelnefen.MonthNames.MONTHS;
    public static final String[] months = NAMES;
    public static final String[] names = NAMES;

    private MonthNames() {
    }
}

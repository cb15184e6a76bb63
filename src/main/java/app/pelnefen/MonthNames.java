package app.pelnefen;

/**
 * Short English month names, indexed by Calendar.MONTH (January is 0).
 */
public final class MonthNames {
    public static final String[] MONTHS = {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    private MonthNames() {
    }
}

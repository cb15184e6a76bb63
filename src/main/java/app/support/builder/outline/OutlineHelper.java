package app.support.builder.outline;

/**
 * app.util2.AppUtils under the name and package the store tab pages import it by, with the A/B
 * switch read they call.
 */
public class OutlineHelper extends app.util2.AppUtils {
    /**
     * The switch stored under key (getAbValue).
     */
    public static Object getAbConfig(boolean optEnable, int mask, String key, String message) {
        return getAbValue(optEnable, mask, key, message);
    }
}

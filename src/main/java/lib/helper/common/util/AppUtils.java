package lib.helper.common.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    public static android.content.IntentFilter newIntentFilter(String action) {
        return new android.content.IntentFilter(action);
    }
}

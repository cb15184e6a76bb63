package app.common.base.ui.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /** The report params of the page that target belongs to. */
    public static java.util.Map<String, java.io.Serializable> getPageExtras(Object target) {
        return app.player.callback.AppUtils.getPageExtras(target);
    }
}

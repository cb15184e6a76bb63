package app.kit.view.ext.core;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    public static <T> java.util.List<T> subListSafe(java.util.List<T> list, int fromIndex, int toIndex) {
        return app.player.base.util.callback.AppUtils.subListSafe(list, fromIndex, toIndex);
    }

    /** The extras of the page recorder of context's page. */
    public static java.util.Map<String, java.io.Serializable> getExtra(android.content.Context context) {
        return app.common.util.CommonUtils.getExtra(context);
    }
}

package app.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** The extras of the page recorder of context's page. */
    public static java.util.Map<String, java.io.Serializable> getPageExtras(android.content.Context context) {
        return app.common.util.CommonUtils.getExtra(context);
    }

    /** Dismisses the dialog if it is showing; null is ignored. */
    public static void dismissDialog(android.app.Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The typeface style and text size in sp, as the view helpers apply them. */
    public static void applyTextAppearance(android.widget.TextView view, int typefaceStyle, float textSizeSp) {
        app.common.base.ext.view.AppUtils.applyTextAppearance(view, typefaceStyle, textSizeSp);
    }

    /** setClickWithFeedback under the name of its default-arguments form, as the off-shelf list calls it. */
    public static void setClickWithFeedback$default(android.view.View view, android.view.View.OnClickListener listener, Integer type,
            float alpha, int colorRes, kotlin.jvm.functions.Function0<?> onPressDown, kotlin.jvm.functions.Function0<?> onPressUpCancel, int mask) {
        setClickWithFeedback(view, listener, type, alpha, colorRes, onPressDown, onPressUpCancel, mask);
    }
}

package app.common.base.ext.view;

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

    public static app.report2.PageRecorder getPageRecorder(android.content.Context context) {
        return app.player.callback.AppUtils.getPageRecorder(context);
    }

    /** setClickWithFeedback with the given feedback type and the other arguments at their defaults. */
    public static void setClickWithFeedback(android.view.View view, android.view.View.OnClickListener listener, int type) {
        setClickWithFeedback(view, listener, type, -1.0f, -1, null, null, 0);
    }

    /**
     * Sets view's typeface style (a Typeface style constant) on its current typeface, and its text
     * size in sp when textSizeSp is positive.
     */
    public static void applyTextAppearance(android.widget.TextView view, int typefaceStyle, float textSizeSp) {
        view.setTypeface(view.getTypeface(), typefaceStyle);
        if (textSizeSp > 0) {
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
    }
}

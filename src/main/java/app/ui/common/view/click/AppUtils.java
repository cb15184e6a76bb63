package app.ui.common.view.click;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** setClickWithFeedback, as the shelf's edit popup calls it. */
    public static void setOnClickWithFeedback(android.view.View view, android.view.View.OnClickListener listener,
                                              Integer type, float alpha, int colorRes,
                                              kotlin.jvm.functions.Function0<?> onPressDown,
                                              kotlin.jvm.functions.Function0<?> onPressUpCancel, int mask) {
        setClickWithFeedback(view, listener, type, alpha, colorRes, onPressDown, onPressUpCancel, mask);
    }
}

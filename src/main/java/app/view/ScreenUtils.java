package app.view;

/**
 * app.util2.AppUtils under the name and package the skeleton layout imports it by.
 */
public class ScreenUtils extends app.util2.AppUtils {
    /** Sets the view's visibility, where there is a view and it differs. */
    public static void setVisibility(android.view.View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}

package app.ui.common.display;

/**
 * app.util2.AppUtils under the name and package some callers import it by (dpToPx and the rest).
 */
public class DensityUtils extends app.util2.AppUtils {
}

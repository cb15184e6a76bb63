package app.ui;

/**
 * The view helpers of app.util2.AppUtils (setThrottledClickListener and others) under the name some
 * callers use.
 */
public class ViewExtensions extends app.util2.AppUtils {
}

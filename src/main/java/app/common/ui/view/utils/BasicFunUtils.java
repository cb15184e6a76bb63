package app.common.ui.view.utils;

/**
 * app.util2.AppUtils' view helpers under the name the shelf grid imports them by.
 */
public final class BasicFunUtils extends app.util2.AppUtils {
}

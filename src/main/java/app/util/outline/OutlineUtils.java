package app.util.outline;

/**
 * app.util2.AppUtils under the name and package the pop-up dialogs import it by.
 */
public class OutlineUtils extends app.util2.AppUtils {
}

package app.common.util.helper;

/**
 * app.util2.AppUtils under the name and package the gender preference dialogs import it by.
 */
public class CommonHelper extends app.util2.AppUtils {
}

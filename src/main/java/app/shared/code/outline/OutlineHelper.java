package app.shared.code.outline;

/**
 * app.util2.AppUtils under the name and package some callers import it by.
 */
public class OutlineHelper extends app.util2.AppUtils {
}

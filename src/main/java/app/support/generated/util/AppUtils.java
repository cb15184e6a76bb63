package app.support.generated.util;

/**
 * app.util2.AppUtils under the package some callers name it by.
 */
public class AppUtils extends app.util2.AppUtils {
}

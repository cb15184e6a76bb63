package core.shared.common.util;

/**
 * app.util2.AppUtils under the name and package some callers import it by, with the builder that
 * starts from two strings.
 */
public class CommonUtils extends app.util2.AppUtils {
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

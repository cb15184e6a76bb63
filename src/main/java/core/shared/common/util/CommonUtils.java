package core.shared.common.util;

/**
 * app.util2.AppUtils under the name and package some callers import it by, with the builder that
 * starts from two strings.
 */
public class CommonUtils extends app.util2.AppUtils {
    public static StringBuilder newBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }
}

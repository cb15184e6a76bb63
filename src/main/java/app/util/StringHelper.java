package app.util;

/**
 * app.util2.AppUtils' text helpers under the name some model classes import them by.
 */
public final class StringHelper extends app.util2.AppUtils {

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }
}

package app.text.build.outline;

/**
 * app.util2.StringBuilderUtils under the package some callers import it from.
 */
public class StringBuilderUtils extends app.util2.StringBuilderUtils {
    /** The three strings one after the other. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

package app.helper.text.builder;

/**
 * app.util2.AppUtils under the name and package the book detail catalog imports it by, with the
 * builder start it calls.
 */
public class TextHelper extends app.util2.AppUtils {

    /** A new builder holding first then second. */
    public static StringBuilder concatToBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}

package app.shared.outline.common;

/**
 * app.util2.AppUtils under the name and package the store's pre-draw listeners import it by.
 */
public class Outline extends app.util2.AppUtils {
    /** Appends str and c to sb and returns the text (buildStringChar). */
    public static String appendCharAndBuild(StringBuilder sb, String str, char c) {
        return buildStringChar(sb, str, c);
    }
}

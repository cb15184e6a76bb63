package app.text;

/**
 * app.util2.StringBuilderUtils under the name and package some callers import it by.
 */
public class StringBuilderHelper extends app.util2.StringBuilderUtils {
}

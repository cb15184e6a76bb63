package core.text.builder.helper;

/**
 * app.util2.AppUtils under the name and package some callers import it by.
 */
public class StringConcatUtils extends app.util2.AppUtils {
}

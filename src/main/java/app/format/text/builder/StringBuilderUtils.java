package app.format.text.builder;

/**
 * app.util2.AppUtils' StringBuilder helpers under the name the reading history imports them by.
 */
public final class StringBuilderUtils extends app.util2.AppUtils {
}

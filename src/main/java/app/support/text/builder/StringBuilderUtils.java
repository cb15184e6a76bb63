package app.support.text.builder;

/**
 * app.util2.AppUtils' StringBuilder helpers under the name the library's history loader imports them by.
 */
public final class StringBuilderUtils extends app.util2.AppUtils {
}

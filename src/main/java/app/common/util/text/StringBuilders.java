package app.common.util.text;

/**
 * app.util2.AppUtils' StringBuilder helpers under the name some callers import them by.
 */
public final class StringBuilders extends app.util2.AppUtils {
}

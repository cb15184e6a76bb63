package app.foundation.text.builder;

/**
 * app.util2.AppUtils' StringBuilder helpers under the name the history page imports them by.
 */
public final class StringBuilders extends app.util2.AppUtils {
}

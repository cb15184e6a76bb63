package lib.outline.string.helper;

import java.util.Locale;

import outline.support.OutlineSupport;

/**
 * app.util2.AppUtils under the name and package some callers import it by, with the checked
 * lower-casing of outline.support.OutlineSupport.
 */
public class Outlines extends app.util2.AppUtils {
    public static String toLowerCase(Locale locale, String localeName, String text, Locale lowerLocale, String resultMessage) {
        return OutlineSupport.toLowerCaseChecked(locale, localeName, text, lowerLocale, resultMessage);
    }
}

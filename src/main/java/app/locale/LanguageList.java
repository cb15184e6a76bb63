/*
 * Holds every AppLanguage constant in one array order, from DEBUG through PT. Companion is always
 * null.
 */
package app.locale;

/** Ordered list of application languages. */
public final class LanguageList {

    public static final LanguageList Companion = null;

    public static final AppLanguage[] languages =
            new AppLanguage[]{
                    AppLanguage.DEBUG, AppLanguage.ENG, AppLanguage.ID,
                    AppLanguage.ES, AppLanguage.PT
            };
}

package app.locale;

/**
 * The languages the app offers, in LanguageList's order.
 */
public final class SupportedLanguages {
    public static final AppLanguage[] languages = LanguageList.languages;

    private SupportedLanguages() {
    }
}

/*
 * Lists the app's languages as enum constants. Each carries a language tag, a UI language string,
 * a label text and a Locale that may be null. The Locale can be replaced later through setLocale;
 * the other three values are fixed.
 */
package app.locale;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AppLanguage {
    /**
     * Mask 10 sets bits 2 and 8, so uiLanguage becomes the tag "sq-AL" and the locale is null. ES
     * and PT are built the same way.
     */
    DEBUG("sq-AL", null, "", null, 10, null),
    /**
     * Mask 2 alone copies "en" into uiLanguage and keeps Locale.ENGLISH.
     */
    ENG("en", null, "English", Locale.ENGLISH, 2, null),
    // Java的lang History决定了应该是in，因而这里使用完全不同的两个值
    ID("in", "id", "Bahasa Indonesia", new Locale("in", "")),
    ES("es", null, "Español", null, 10, null),
    PT("pt", null, "Português", null, 10, null);

    private final String languageTag;

    /**
     * Not final: setLocale changes it on the shared enum constant, so every user of that constant
     * sees the new value.
     */
    private Locale locale;

    private final String originalText;

    private final String uiLanguage;

    AppLanguage(String languageTag, String uiLanguage, String originalText, Locale locale) {
        this.languageTag = languageTag;
        this.uiLanguage = uiLanguage;
        this.originalText = originalText;
        this.locale = locale;
    }

    // Set bits of mask select the default value of the matching parameter.
    AppLanguage(String languageTag, String uiLanguage, String originalText, Locale locale, int mask, DefaultConstructorMarker marker) {
        // Only bits 2 and 8 have an effect here.
        this(languageTag, (mask & 2) != 0 ? languageTag : uiLanguage, originalText, (mask & 8) != 0 ? null : locale);
    }

    public final String getLanguageTag() {
        return this.languageTag;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final String getOriginalText() {
        return this.originalText;
    }

    public final String getUiLanguage() {
        return this.uiLanguage;
    }

    public final void setLocale(Locale locale) {
        this.locale = locale;
    }
}

package app.locale;

import android.content.Context;

import java.util.Locale;

/**
 * Holds the app's current locale and language, and LocaleListeners that are told of locale
 * changes.
 */
public interface LocaleManager {

    public static interface LocaleListener {
        void onLocaleChanged(Locale locale, boolean isAppLanguageChanged);
    }

    void addListener(LocaleListener localeListener);

    Locale getCurrentLocale();

    Locale getDefaultLocale();

    AppLanguage getLanguage();

    String getLanguageTag();

    String getUiLanguage();

    void removeListener(LocaleListener localeListener);

    void setCurrentLocale(Locale locale);

    void setUiLanguage(String uiLanguage);

    String toLanguageTag(Locale locale);

    boolean updateContext(Context context, String language);

    boolean setLanguage(AppLanguage language);

    /**
     * The app's locale, which the store page reads its language from: LocaleManager2 makes the
     * app locale the default one when it applies it.
     */
    static Locale getConfig() {
        return Locale.getDefault();
    }

}

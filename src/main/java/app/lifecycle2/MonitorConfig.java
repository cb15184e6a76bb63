/*
 * Holds two constants: an instance that is always null, and English as the app language.
 */
package app.lifecycle2;

import app.locale.AppLanguage;

public final class MonitorConfig {

    public static final MonitorConfig instance = null;

    public static final AppLanguage environment = AppLanguage.ENG;
}

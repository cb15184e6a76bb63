package lib.app.novel.hybrid.network;

import java.util.Locale;

import app.locale.LocaleManager;
import lib.infra.seclink.core.SecLink;
import lib.infra.seclink.core.config.SecLinkConfig;

/**
 * Keeps the secure-link language in step with the app's locale after it changes.
 */
public final class LocaleListener implements LocaleManager.LocaleListener {
    @Override
    public void onLocaleChanged(Locale locale, boolean isAppLanguageChanged) {
        SecLinkConfig config = SecLink.config;
        if (config != null && locale != null) {
            config.language = locale.toLanguageTag();
        }
    }
}

/*
 * On each app locale change, copies LocaleManager2's current language tag into SecLink's global
 * config. The passed locale is only null-checked and is not used for the tag.
 */
package app.hybrid.network;

import app.locale.LocaleManager;
import app.locale.LocaleManager2;

import lib.infra.seclink.core.SecLink;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleChangeListener implements LocaleManager.LocaleListener {
    @Override
    public void onLocaleChanged(Locale appLocale, boolean force) {
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        String language = LocaleManager2.companion.getInstance().getLanguageTag();
        SecLink.config.language = language;
    }
}

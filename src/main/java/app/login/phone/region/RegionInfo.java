/*
 * Immutable record of one selectable region: two-letter country key, display name, dialing code as
 * digits without a plus sign, and its Locale.
 */
package app.login.phone.region;

import java.util.Locale;

public final class RegionInfo {
    public final String countryKey;
    public final String localeTranslation;
    public final String phoneAreaCode;
    public final Locale locale;

    public RegionInfo(String countryKey, String localeTranslation, String phoneAreaCode, Locale locale) {
        this.countryKey = countryKey;
        this.localeTranslation = localeTranslation;
        this.phoneAreaCode = phoneAreaCode;
        this.locale = locale;
    }
}

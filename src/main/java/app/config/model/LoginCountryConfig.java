/*
 * Holds login-page settings read by Gson: a list of supported country codes, a map of phone-code
 * entries, and two int switches. The no-arg constructor passes mask 15, so the list and map start
 * empty rather than null and both ints start at 0. Only the list and map have getters. Each
 * PhoneCodeEntry carries a name and a phone code.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class LoginCountryConfig {

    /**
     * 登录页支持的国家码
     */
    @SerializedName("support_login_country_codes")
    private final List<String> supportLoginCountryCodes;

    /**
     * phoneCodeMap
     */
    @SerializedName("android_phone_code_map")
    private final Map<String, PhoneCodeEntry> androidPhoneCodeMap;

    /**
     * 隐藏删号邮件
     */
    @SerializedName("hide_email_delete_account")
    private final int hideEmailDeleteAccount;

    /**
     * fb登录
     */
    @SerializedName("hide_fb_login")
    private final int hideFbLogin;

    /**
     * Mask 15 sets bits 0x1 through 0x8, so all four arguments are replaced by defaults.
     */
    public LoginCountryConfig() {
        this(null, null, 0, 0, 15);
    }

    /**
     * Bit 0x1 replaces the list with kotlin.collections.EmptyList.INSTANCE. Clear bits keep the caller's list and map, which
     * may be null, and the getters return them unchanged.
     */
    public LoginCountryConfig(List supportLoginCountryCodes, Map androidPhoneCodeMap, int hideEmailDeleteAccount, int hideFbLogin, int mask) {
        supportLoginCountryCodes = (mask & 1) != 0 ? kotlin.collections.EmptyList.INSTANCE : supportLoginCountryCodes;
        // Bit 0x2 calls kotlin.collections.MapsKt.emptyMap() first, then takes kotlin.collections.MapsKt.emptyMap() as the map.
        if ((mask & 2) != 0) {
            kotlin.collections.MapsKt.emptyMap();
            androidPhoneCodeMap = kotlin.collections.MapsKt.emptyMap();
        }
        // Bits 0x4 and 0x8 reset the two int switches to 0.
        hideEmailDeleteAccount = (mask & 4) != 0 ? 0 : hideEmailDeleteAccount;
        hideFbLogin = (mask & 8) != 0 ? 0 : hideFbLogin;
        this.supportLoginCountryCodes = supportLoginCountryCodes;
        this.androidPhoneCodeMap = androidPhoneCodeMap;
        this.hideEmailDeleteAccount = hideEmailDeleteAccount;
        this.hideFbLogin = hideFbLogin;
    }

    public final Map<String, PhoneCodeEntry> getAndroidPhoneCodeMap() {
        return this.androidPhoneCodeMap;
    }

    public final List<String> getSupportLoginCountryCodes() {

        return this.supportLoginCountryCodes;
    }

    /**
     * Gson builds entries through the no-arg constructor, so a key missing from the JSON keeps its
     * default.
     */
    public static final class PhoneCodeEntry {

        @SerializedName("name")
        private final String name;

        @SerializedName("phone_code")
        private final String phoneCode;

        public PhoneCodeEntry() {
            this.name = "";
            this.phoneCode = "";
        }

        public final String getName() {
            return this.name;
        }

        public final String getPhoneCode() {
            return this.phoneCode;
        }
    }
}

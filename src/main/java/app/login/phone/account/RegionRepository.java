/*
 * Chooses the regions offered for phone login from the IPhoneLoginConfig settings. If there are no
 * supported country codes, it returns RegionList.popularRegions. Otherwise each code becomes a
 * region, taken either from the name and dialing code in the config's phone code map or from the
 * preset with that key in RegionList.allRegions. Codes that match neither are dropped. The result
 * keeps config order and duplicates, and falls back to popularRegions when nothing survives.
 */
package app.login.phone.account;

import app.config.model.LoginCountryConfig;
import app.login.phone.region.RegionInfo;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 地区仓库
 */
public final class RegionRepository {

    public static final RegionRepository INSTANCE = new RegionRepository();

    /**
     * 加载地区列表
     */
    public List<RegionInfo> loadRegions() {
        LoginCountryConfig config = (LoginCountryConfig) SsConfigManager.getSettings(IPhoneLoginConfig.class);
        // Missing settings are replaced by a default-built config, which is then handled like any
        // other.
        if (config == null) {
            config = new LoginCountryConfig(null, null, 0, 0, 15);
        }

        List<String> loginCodes = config.getSupportLoginCountryCodes();
        // Returns the shared static list itself, not a copy.
        if (loginCodes.isEmpty()) {
            // 无配置
            return RegionList.INSTANCE.popularRegions;
        }

        // Settings are fetched a second time for the map, with the same default fallback.
        LoginCountryConfig config2 = (LoginCountryConfig) SsConfigManager.getSettings(IPhoneLoginConfig.class);
        if (config2 == null) {
            config2 = new LoginCountryConfig(null, null, 0, 0, 15);
        }
        Map<String, LoginCountryConfig.PhoneCodeEntry> phoneCodeMap = config2.getAndroidPhoneCodeMap();

        // 配置内列表
        List<RegionInfo> regions = new ArrayList<>();

        // Example: codes ["IN", "XX"] with an empty map give indiaRegion from the presets and drop
        // "XX", so a one-element list is returned.
        for (String key : loginCodes) {
            // An exception while handling one key drops only that key; the loop continues with the
            // next.
            try {
                LoginCountryConfig.PhoneCodeEntry entry = phoneCodeMap.get(key);

                RegionInfo region = null;
                // A config entry takes priority over the preset, so a mapped "IN" uses the
                // config's name and code instead of the preset India.
                if (entry == null) {
                    // 无对应配置，从预置地区中查找
                    List<RegionInfo> allRegions = RegionList.INSTANCE.allRegions;
                    for (RegionInfo preloadedRegion : allRegions) {
                        if (preloadedRegion.countryKey.equals(key)) {
                            region = preloadedRegion;
                            break;
                        }
                    }
                } else {
                    // 使用配置中的名称与区号
                    String name = entry.getName();
                    String phoneCode = entry.getPhoneCode();

                    // Regions built from config get an English Locale with the key as country,
                    // e.g. "IN" gives en_IN.
                    region = new RegionInfo(key,
                            name,
                            phoneCode,
                            new Locale("en", key));
                }

                if (region != null) {
                    regions.add(region);
                }
            } catch (Exception e) {
            }
        }

        // Also reached when every key threw an exception or matched nothing.
        if (regions.isEmpty()) {
            // 无支持地区
            return RegionList.INSTANCE.popularRegions;
        }

        return regions;
    }
}

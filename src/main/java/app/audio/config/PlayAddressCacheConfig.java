/*
 * Reports the play-address cache settings to the engine. Each of the three getters re-reads the
 * tts_sdk_play_address_cache_config entry, passing a newly built AddressCacheConfig as the default
 * object. The expiry time is the only value converted; the enabled flag and the cache count pass
 * through unchanged.
 */
package app.audio.config;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.AddressCacheConfig;
import app.ttssdk.audio.player.engine.settings.config.AddressCacheSettings;

public final class PlayAddressCacheConfig implements AddressCacheSettings {
    public static final PlayAddressCacheConfig INSTANCE = new PlayAddressCacheConfig();

    @Override
    public boolean isAddressCacheEnabled() {
        Object value = SsConfigManager.getValue("tts_sdk_play_address_cache_config", new AddressCacheConfig(0, false, 0, 7));
        return ((AddressCacheConfig) value).isAddressCacheEnable();
    }

    // Configured in minutes, returned in milliseconds.
    @Override
    public int getCacheExpiredTimeMs() {
        Object value = SsConfigManager.getValue("tts_sdk_play_address_cache_config", new AddressCacheConfig(0, false, 0, 7));
        // For example, a stored 30 gives 30 * 60 * 1000 = 1,800,000. Any stored value above 35,791
        // overflows int.
        return ((AddressCacheConfig) value).getCacheExpiredTime() * 60 * 1000;
    }

    @Override
    public int getAddressCacheNum() {
        Object value = SsConfigManager.getValue("tts_sdk_play_address_cache_config", new AddressCacheConfig(0, false, 0, 7));
        return ((AddressCacheConfig) value).getPlayAddressCacheNum();
    }
}

package app.ttssdk.audio.player.engine.settings.config;

/**
 * How the SDK caches fetched play addresses (PlayAddressCacheConfig).
 */
public interface AddressCacheSettings {
    boolean isAddressCacheEnabled();

    int getCacheExpiredTimeMs();

    int getAddressCacheNum();
}

/*
 * Cache query for one book's AudioConfig, keyed by the same "audio_play_config" name that
 * AudioConfigManager writes under.
 */
package app.audio.manager;

import app.audio.config.AudioConfig;
import app.cache4.entry.CacheQuery;

public final class AudioConfigLoader extends CacheQuery<AudioConfig> {
    public AudioConfigLoader(String key) {
        super(key);
    }

    @Override 
    public String getCacheKey() {
        return "audio_play_config";
    }
}

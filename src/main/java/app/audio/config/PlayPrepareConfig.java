/*
 * Provides the engine's prepare-stage feature flags from the tts_sdk_play_prepare_config setting.
 * The setting is re-read on every call, with a newly built AudioPrepareConfig passed as the
 * default object. All values pass through unchanged except the range size, which is multiplied by
 * 1024.
 */
package app.audio.config;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.AudioPrepareConfig;
import app.ttssdk.audio.player.engine.settings.config.FeatureFlags;

public final class PlayPrepareConfig implements FeatureFlags {
    public static final PlayPrepareConfig INSTANCE = new PlayPrepareConfig();

    @Override
    public boolean getAudioVoicePrepareEnabled() {
        // All seven getters use this key and these default arguments. Change them together, or
        // different getters will build different default objects.
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        return ((AudioPrepareConfig) value).getAudioVoicePrepareEnabled();
    }

    @Override
    public boolean getAudioPreDemuxEnabled() {
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        return ((AudioPrepareConfig) value).getAudioPreDemuxEnabled();
    }

    @Override
    public int getAudioPrepareEngineSize() {
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        // The engine size is returned as stored, without scaling.
        return ((AudioPrepareConfig) value).getAudioPrepareEngineSize();
    }

    @Override
    public boolean getAudioPrepareEnabled() {
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        return ((AudioPrepareConfig) value).getAudioPrepareEnabled();
    }

    @Override
    public int getAudioPrepareRangeSize() {
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        // For example, a stored 256 becomes 262,144. Values of 2,097,152 or more overflow int.
        return ((AudioPrepareConfig) value).getAudioPrepareRangeSize() * 1024;
    }

    @Override
    public boolean getAudioPrepareNextEnabled() {
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        return ((AudioPrepareConfig) value).getAudioPrepareNextEnabled();
    }

    @Override
    public int getMaxPrepareCacheTime() {
        Object value = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
        // The cache time is returned without the scaling that getAudioPrepareRangeSize applies.
        return ((AudioPrepareConfig) value).getMaxPrepareCacheTime();
    }
}

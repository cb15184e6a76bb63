/*
 * Seven getters an implementer fills: four boolean switches and three int limits; the interface
 * holds no defaults or logic.
 */
package app.ttssdk.audio.player.engine.settings.config;

/**
 * Settings of preparing players ahead of playback (PlayPrepareConfig).
 */
public interface FeatureFlags {
    boolean getAudioVoicePrepareEnabled();

    boolean getAudioPreDemuxEnabled();

    int getAudioPrepareEngineSize();

    boolean getAudioPrepareEnabled();

    int getAudioPrepareRangeSize();

    boolean getAudioPrepareNextEnabled();

    int getMaxPrepareCacheTime();
}

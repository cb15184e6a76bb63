/*
 * Holds audio preparation settings that Gson reads from JSON: four switches and three integer
 * sizes or times, each exposed through a plain getter. The no-argument constructor passes mask
 * 127, which sets all seven bits, so every field starts at its default unless the JSON supplies
 * it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AudioPrepareConfig {
    @SerializedName("is_audio_pre_demux_enable")
    private final boolean audioPreDemuxEnabled;
    @SerializedName("is_audio_prepare_enable")
    private final boolean audioPrepareEnabled;
    @SerializedName("get_audio_prepare_engine_size")
    private final int audioPrepareEngineSize;
    @SerializedName("is_audio_prepare_next_enable")
    private final boolean audioPrepareNextEnabled;
    @SerializedName("get_audio_prepare_range_size")
    private final int audioPrepareRangeSize;
    @SerializedName("is_audio_voice_prepare_enable")
    private final boolean audioVoicePrepareEnabled;
    @SerializedName("get_max_prepare_cache_time")
    private final int maxPrepareCacheTime;

    public AudioPrepareConfig() {
        this(false, 0, false, 0, 0, false, false, 127);
    }

    /**
     * Bits follow the parameter order, one per field: 1 voice switch, 2 engine size (default 2), 4
     * prepare switch, 8 range size (default 800), 16 max cache time (default -1), 32 pre-demux
     * switch, 64 prepare-next switch; the switches default to false. Example: mask 10 (bits 2 and
     * 8) with engine 5 and range 100 gives engine 2 and range 800, while the other five arguments
     * pass through unchanged.
     */
    public AudioPrepareConfig(boolean audioVoicePrepareEnabled, int audioPrepareEngineSize, boolean audioPrepareEnabled, int audioPrepareRangeSize, int maxPrepareCacheTime, boolean audioPreDemuxEnabled, boolean audioPrepareNextEnabled, int defaultsMask) {
        this.audioVoicePrepareEnabled = (defaultsMask & 1) != 0 ? false : audioVoicePrepareEnabled;
        this.audioPrepareEngineSize = (defaultsMask & 2) != 0 ? 2 : audioPrepareEngineSize;
        this.audioPrepareEnabled = (defaultsMask & 4) != 0 ? false : audioPrepareEnabled;
        this.audioPrepareRangeSize = (defaultsMask & 8) != 0 ? 800 : audioPrepareRangeSize;
        this.maxPrepareCacheTime = (defaultsMask & 16) != 0 ? -1 : maxPrepareCacheTime;
        this.audioPreDemuxEnabled = (defaultsMask & 32) != 0 ? false : audioPreDemuxEnabled;
        this.audioPrepareNextEnabled = (defaultsMask & 64) != 0 ? false : audioPrepareNextEnabled;
    }

    public final int getAudioPrepareEngineSize() {
        return this.audioPrepareEngineSize;
    }

    public final int getAudioPrepareRangeSize() {
        return this.audioPrepareRangeSize;
    }

    public final int getMaxPrepareCacheTime() {
        return this.maxPrepareCacheTime;
    }

    public final boolean getAudioPreDemuxEnabled() {
        return this.audioPreDemuxEnabled;
    }

    public final boolean getAudioPrepareEnabled() {
        return this.audioPrepareEnabled;
    }

    public final boolean getAudioPrepareNextEnabled() {
        return this.audioPrepareNextEnabled;
    }

    public final boolean getAudioVoicePrepareEnabled() {
        return this.audioVoicePrepareEnabled;
    }

}

package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;

/**
 * Player and engine settings stored under key tts_sdk_audio_play_config. Gson fills instances
 * through the no-arg constructor, so keys absent from the JSON keep the constructor defaults
 * rather than Java zero values.
 */
public final class AudioPlayConfig {

    public static final Companion Companion = new Companion(null);

    @SerializedName("enable_videomodel_refresh")
    private final int enableVideomodelRefresh;

    @SerializedName("get_optimize_audio_pts")
    private final int optimizeAudioPts;

    @SerializedName("is_enable_engine_looper")
    private final boolean enableEngineLooper;

    @SerializedName("is_enable_engine_release_async")
    private final boolean enableEngineReleaseAsync;

    @SerializedName("get_player_option_cache")
    private final int playerOptionCache;

    @SerializedName("is_alog_enable")
    private final boolean alogEnable;

    @SerializedName("enable_heaac_v2")
    private final boolean enableHeaacV2;

    @SerializedName("get_player_kernel_log_level")
    private final int playerKernelLogLevel;

    @SerializedName("is_auto_jump_opening_and_ending")
    private final boolean autoJumpOpeningAndEnding;

    @SerializedName("is_engine_looper_thread_auto_close")
    private final boolean engineLooperThreadAutoClose;

    @SerializedName("get_buffering_data_of_milliseconds")
    private final int bufferingDataOfMilliseconds;

    @SerializedName("is_buffering_directly_enable")
    private final int bufferingDirectlyEnable;

    @SerializedName("get_lower_bound_buffer_ms")
    private final int lowerBoundBufferMs;

    @SerializedName("get_skip_find_stream_for_audio")
    private final int skipFindStreamForAudio;

    @SerializedName("get_upper_bound_buffer_ms")
    private final int upperBoundBufferMs;

    @SerializedName("disable_split_voice_write")
    private final int disableSplitVoiceWrite;

    @SerializedName("enable_vod_settings")
    private final boolean enableVodSettings;

    @SerializedName("get_skip_find_stream_for_video")
    private final int skipFindStreamForVideo;

    @SerializedName("enable_keep_format_thread_alive")
    private final boolean enableKeepFormatThreadAlive;

    @SerializedName("enable_middle_video_release_async")
    private final boolean enableMiddleVideoReleaseAsync;

    @SerializedName("enable_open_net_upload_and_log")
    private final boolean enableOpenNetUploadAndLog;

    @SerializedName("enable_optimize_player_kernel_log")
    private final boolean enableOptimizePlayerKernelLog;

    @SerializedName("enable_reset_video_model")
    private final boolean enableResetVideoModel;

    @SerializedName("enable_xigua_buffer_preload")
    private final boolean enableXiguaBufferPreload;

    @SerializedName("enable_report_by_engine")
    private final boolean enableReportByEngine;

    @SerializedName("get_post_delay_time_when_notification_update")
    private final int postDelayTimeWhenNotificationUpdate;

    @SerializedName("get_alog_simple_write_func_addr")
    private final int alogSimpleWriteFuncAddr;

    @SerializedName("enable_clear_mdl_cache")
    private final boolean enableClearMdlCache;

    @SerializedName("enable_set_same_video_model")
    private final boolean enableSetSameVideoModel;

    @SerializedName("get_audio_buffering_timeout")
    private final int audioBufferingTimeout;

    @SerializedName("get_player_network_timeout")
    private final int playerNetworkTimeout;

    @SerializedName("get_max_buffering_data_of_milliseconds")
    private final int maxBufferingDataOfMilliseconds;

    public AudioPlayConfig() {
        // Mask -1 sets all 32 bits, so every argument is ignored. Each field takes its default
        // from the constructor body, not the zeros and falses written here.
        this(0, 0, false, false, 0, false, false, 0, false, false, 0, 0, 0, 0, 0, 0, false, 0, false, false, false, false, false, false, false, 0, 0, false, false, 0, 0, 0, -1);
    }

    /**
     * Mask bits 0x1 through 0x80000000 map one to one onto the parameters in order. The 32
     * parameters use every bit of an int, so another field would need a second mask. Clear bits
     * keep the caller's value.
     */
    public AudioPlayConfig(int i, int i2, boolean z2, boolean z3, int i3, boolean z4, boolean z5, int i4, boolean z6, boolean z7, int i5, int i6, int i7, int i8, int i9, int i10, boolean z8, int i11, boolean z9, boolean z10, boolean z11, boolean z12, boolean z13, boolean z14, boolean z17, int i12, int i13, boolean z15, boolean z16, int i14, int i15, int i16, int mask) {
        // Defaults vary by field. They are -1 for optimizeAudioPts, playerOptionCache,
        // bufferingDataOfMilliseconds, alogSimpleWriteFuncAddr, audioBufferingTimeout,
        // playerNetworkTimeout and maxBufferingDataOfMilliseconds. They are true for
        // enableVodSettings, enableKeepFormatThreadAlive, enableResetVideoModel,
        // enableReportByEngine, enableClearMdlCache and enableSetSameVideoModel. Every other field
        // defaults to 0 or false.
        i = (mask & 1) != 0 ? 0 : i;
        i2 = (mask & 2) != 0 ? -1 : i2;
        z2 = (mask & 4) != 0 ? false : z2;
        z3 = (mask & 8) != 0 ? false : z3;
        i3 = (mask & 0x10) != 0 ? -1 : i3;
        z4 = (mask & 0x20) != 0 ? false : z4;
        z5 = (mask & 0x40) != 0 ? false : z5;
        i4 = (mask & 0x80) != 0 ? 0 : i4;
        z6 = (mask & 0x100) != 0 ? false : z6;
        z7 = (mask & 0x200) != 0 ? false : z7;
        i5 = (mask & 0x400) != 0 ? -1 : i5;
        i6 = (mask & 0x800) != 0 ? 0 : i6;
        i7 = (mask & 0x1000) != 0 ? 0 : i7;
        i8 = (mask & 0x2000) != 0 ? 0 : i8;
        i9 = (mask & 0x4000) != 0 ? 0 : i9;
        i10 = (mask & 0x8000) != 0 ? 0 : i10;
        z8 = (mask & 0x10000) != 0 ? true : z8;
        i11 = (mask & 0x20000) != 0 ? 0 : i11;
        z9 = (mask & 0x40000) != 0 ? true : z9;
        z10 = (mask & 0x80000) != 0 ? false : z10;
        z11 = (mask & 0x100000) != 0 ? false : z11;
        z12 = (mask & 0x200000) != 0 ? false : z12;
        z13 = (mask & 0x400000) != 0 ? true : z13;
        z14 = (mask & 0x800000) != 0 ? false : z14;
        // z17 is the 25th parameter and feeds enableReportByEngine. Match arguments by position,
        // not by the numbering of the parameter names.
        z17 = (mask & 0x1000000) != 0 ? true : z17;
        int i17 = (mask & 0x2000000) != 0 ? 0 : i12;
        int i18 = (mask & 0x4000000) != 0 ? -1 : i13;
        boolean z18 = (mask & 0x8000000) != 0 ? true : z15;
        boolean z19 = (mask & 0x10000000) != 0 ? true : z16;
        int i19 = (mask & 0x20000000) != 0 ? -1 : i14;
        int i20 = (mask & 0x40000000) != 0 ? -1 : i15;
        // 0x80000000 is the sign bit and a negative int literal. The nonzero test still detects
        // it, including for mask -1.
        int i21 = (mask & 0x80000000) != 0 ? -1 : i16;
        this.enableVideomodelRefresh = i;
        this.optimizeAudioPts = i2;
        this.enableEngineLooper = z2;
        this.enableEngineReleaseAsync = z3;
        this.playerOptionCache = i3;
        this.alogEnable = z4;
        this.enableHeaacV2 = z5;
        this.playerKernelLogLevel = i4;
        this.autoJumpOpeningAndEnding = z6;
        this.engineLooperThreadAutoClose = z7;
        this.bufferingDataOfMilliseconds = i5;
        this.bufferingDirectlyEnable = i6;
        this.lowerBoundBufferMs = i7;
        this.skipFindStreamForAudio = i8;
        this.upperBoundBufferMs = i9;
        this.disableSplitVoiceWrite = i10;
        this.enableVodSettings = z8;
        this.skipFindStreamForVideo = i11;
        this.enableKeepFormatThreadAlive = z9;
        this.enableMiddleVideoReleaseAsync = z10;
        this.enableOpenNetUploadAndLog = z11;
        this.enableOptimizePlayerKernelLog = z12;
        this.enableResetVideoModel = z13;
        this.enableXiguaBufferPreload = z14;
        this.enableReportByEngine = z17;
        this.postDelayTimeWhenNotificationUpdate = i17;
        this.alogSimpleWriteFuncAddr = i18;
        this.enableClearMdlCache = z18;
        this.enableSetSameVideoModel = z19;
        this.audioBufferingTimeout = i19;
        this.playerNetworkTimeout = i20;
        this.maxBufferingDataOfMilliseconds = i21;
    }

    public final int getDisableSplitVoiceWrite() {
        return this.disableSplitVoiceWrite;
    }

    public final boolean getEnableClearMdlCache() {
        return this.enableClearMdlCache;
    }

    public final boolean getEnableHeaacV2() {
        return this.enableHeaacV2;
    }

    public final boolean getEnableKeepFormatThreadAlive() {
        return this.enableKeepFormatThreadAlive;
    }

    public final boolean getEnableOpenNetUploadAndLog() {
        return this.enableOpenNetUploadAndLog;
    }

    public final boolean getEnableOptimizePlayerKernelLog() {
        return this.enableOptimizePlayerKernelLog;
    }

    public final boolean getEnableReportByEngine() {
        return this.enableReportByEngine;
    }

    public final boolean getEnableResetVideoModel() {
        return this.enableResetVideoModel;
    }

    public final boolean getEnableSetSameVideoModel() {
        return this.enableSetSameVideoModel;
    }

    public final boolean getEnableVodSettings() {
        return this.enableVodSettings;
    }

    public final boolean getEnableXiguaBufferPreload() {
        return this.enableXiguaBufferPreload;
    }

    public final int getAlogSimpleWriteFuncAddr() {
        return this.alogSimpleWriteFuncAddr;
    }

    public final int getBufferingDataOfMilliseconds() {
        return this.bufferingDataOfMilliseconds;
    }

    public final int getLowerBoundBufferMs() {
        return this.lowerBoundBufferMs;
    }

    public final int getMaxBufferingDataOfMilliseconds() {
        return this.maxBufferingDataOfMilliseconds;
    }

    public final int getOptimizeAudioPts() {
        return this.optimizeAudioPts;
    }

    public final int getPlayerKernelLogLevel() {
        return this.playerKernelLogLevel;
    }

    public final int getPlayerOptionCache() {
        return this.playerOptionCache;
    }

    public final int getPostDelayTimeWhenNotificationUpdate() {
        return this.postDelayTimeWhenNotificationUpdate;
    }

    public final int getSkipFindStreamForAudio() {
        return this.skipFindStreamForAudio;
    }

    public final int getSkipFindStreamForVideo() {
        return this.skipFindStreamForVideo;
    }

    public final int getUpperBoundBufferMs() {
        return this.upperBoundBufferMs;
    }

    public final boolean getAlogEnable() {
        return this.alogEnable;
    }

    public final int getBufferingDirectlyEnable() {
        return this.bufferingDirectlyEnable;
    }

    public final boolean getEnableEngineReleaseAsync() {
        return this.enableEngineReleaseAsync;
    }

    public final boolean getEngineLooperThreadAutoClose() {
        return this.engineLooperThreadAutoClose;
    }

    public static final class Companion {
        /**
         * The argument is ignored. The static instance passes null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final AudioPlayConfig createDefault() {
            // Same arguments and mask as the no-arg constructor, so the result carries the same
            // defaults.
            return new AudioPlayConfig(0, 0, false, false, 0, false, false, 0, false, false, 0, 0, 0, 0, 0, 0, false, 0, false, false, false, false, false, false, false, 0, 0, false, false, 0, 0, 0, -1);
        }

        /**
         * Passing true reads through getValue and false through getValueNoRemote. Both use key
         * tts_sdk_audio_play_config with createDefault() as the fallback argument. A default
         * instance is built on every call, even when a stored value exists.
         */
        public final AudioPlayConfig load(boolean remote) {

            if (remote) {
                AudioPlayConfig audioPlayConfig = (AudioPlayConfig) SsConfigManager.getValue("tts_sdk_audio_play_config", createDefault());
                return audioPlayConfig;
            }
            AudioPlayConfig audioPlayConfig2 = (AudioPlayConfig) SsConfigManager.getValueNoRemote("tts_sdk_audio_play_config", createDefault());
            return audioPlayConfig2;
        }
    }
}

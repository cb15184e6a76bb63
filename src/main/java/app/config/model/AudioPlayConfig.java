/*
 * Holds the audio player's tuning switches and numbers, which Gson reads from JSON through the
 * @SerializedName keys and which are handed out through read-only getters. Every field is final
 * and set once in the long constructor. Its last argument is a bit mask: a set bit makes the
 * matching field take its built-in default instead of the passed value. The no-arg constructor and
 * Companion.createDefault both pass mask -1, so every field starts at its default. Companion.load
 * builds such a default and hands it, with the key tts_sdk_audio_play_config, to one of two
 * SsConfigManager lookups chosen by its flag.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;

public final class AudioPlayConfig {

    /**
     * Single shared Companion instance. Its constructor ignores the marker, so null is passed.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("enable_videomodel_refresh")
    private final int enableVideomodelRefresh;

    /**
     * Defaults to -1 (mask bit 0x2), unlike most int fields here, which default to 0.
     */
    @SerializedName("get_optimize_audio_pts")
    private final int optimizeAudioPts;

    @SerializedName("is_enable_engine_looper")
    private final boolean enableEngineLooper;

    @SerializedName("is_enable_engine_release_async")
    private final boolean enableEngineReleaseAsync;

    /**
     * Defaults to -1 (mask bit 0x10).
     */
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

    /**
     * Defaults to -1 (mask bit 0x400).
     */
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

    /**
     * Defaults to true (mask bit 0x10000). It is one of six booleans whose default is true; every
     * other boolean field defaults to false.
     */
    @SerializedName("enable_vod_settings")
    private final boolean enableVodSettings;

    @SerializedName("get_skip_find_stream_for_video")
    private final int skipFindStreamForVideo;

    /**
     * Defaults to true (mask bit 0x40000).
     */
    @SerializedName("enable_keep_format_thread_alive")
    private final boolean enableKeepFormatThreadAlive;

    @SerializedName("enable_middle_video_release_async")
    private final boolean enableMiddleVideoReleaseAsync;

    @SerializedName("enable_open_net_upload_and_log")
    private final boolean enableOpenNetUploadAndLog;

    @SerializedName("enable_optimize_player_kernel_log")
    private final boolean enableOptimizePlayerKernelLog;

    /**
     * Defaults to true (mask bit 0x400000).
     */
    @SerializedName("enable_reset_video_model")
    private final boolean enableResetVideoModel;

    @SerializedName("enable_xigua_buffer_preload")
    private final boolean enableXiguaBufferPreload;

    /**
     * Defaults to true (mask bit 0x1000000).
     */
    @SerializedName("enable_report_by_engine")
    private final boolean enableReportByEngine;

    @SerializedName("get_post_delay_time_when_notification_update")
    private final int postDelayTimeWhenNotificationUpdate;

    /**
     * Defaults to -1 (mask bit 0x4000000) and is stored as given, with no range check.
     */
    @SerializedName("get_alog_simple_write_func_addr")
    private final int alogSimpleWriteFuncAddr;

    /**
     * Defaults to true (mask bit 0x8000000).
     */
    @SerializedName("enable_clear_mdl_cache")
    private final boolean enableClearMdlCache;

    /**
     * Defaults to true (mask bit 0x10000000).
     */
    @SerializedName("enable_set_same_video_model")
    private final boolean enableSetSameVideoModel;

    /**
     * Defaults to -1 (mask bit 0x20000000).
     */
    @SerializedName("get_audio_buffering_timeout")
    private final int audioBufferingTimeout;

    /**
     * Defaults to -1 (mask bit 0x40000000).
     */
    @SerializedName("get_player_network_timeout")
    private final int playerNetworkTimeout;

    /**
     * Defaults to -1, chosen by the sign bit 0x80000000 of the mask.
     */
    @SerializedName("get_max_buffering_data_of_milliseconds")
    private final int maxBufferingDataOfMilliseconds;

    /**
     * Gson uses a no-arg constructor when one exists, so any key absent from the JSON keeps the
     * default set here.
     */
    public AudioPlayConfig() {
        // Mask -1 has all 32 bits set, so every positional value is ignored and each field takes
        // the default from its ternary below. The zeros and falses only fill the parameter slots.
        this(0, 0, false, false, 0, false, false, 0, false, false, 0, 0, 0, 0, 0, 0, false, 0, false, false, false, false, false, false, false, 0, 0, false, false, 0, 0, 0, -1);
    }

    /**
     * Parameter n, counting from 0 and leaving out the mask, is tied to mask bit 1 << n:
     * enableVideomodelRefresh to 0x1, optimizeAudioPts to 0x2, and so on up to
     * maxBufferingDataOfMilliseconds at 0x80000000. A clear bit keeps the argument as passed.
     * There are 32 fields, so all 32 bits are in use and a new field has no bit left.
     */
    public AudioPlayConfig(int enableVideomodelRefresh, int optimizeAudioPts, boolean enableEngineLooper, boolean enableEngineReleaseAsync, int playerOptionCache, boolean alogEnable, boolean enableHeaacV2, int playerKernelLogLevel, boolean autoJumpOpeningAndEnding, boolean engineLooperThreadAutoClose, int bufferingDataOfMilliseconds, int bufferingDirectlyEnable, int lowerBoundBufferMs, int skipFindStreamForAudio, int upperBoundBufferMs, int disableSplitVoiceWrite, boolean enableVodSettings, int skipFindStreamForVideo, boolean enableKeepFormatThreadAlive, boolean enableMiddleVideoReleaseAsync, boolean enableOpenNetUploadAndLog, boolean enableOptimizePlayerKernelLog, boolean enableResetVideoModel, boolean enableXiguaBufferPreload, boolean enableReportByEngine, int postDelayTimeWhenNotificationUpdate, int alogSimpleWriteFuncAddr, boolean enableClearMdlCache, boolean enableSetSameVideoModel, int audioBufferingTimeout, int playerNetworkTimeout, int maxBufferingDataOfMilliseconds, int mask) {
        // Example: mask 0x1 with enableVideomodelRefresh 5 stores 0. Mask 0x2 keeps the 5 and
        // instead sets optimizeAudioPts to -1.
        enableVideomodelRefresh = (mask & 1) != 0 ? 0 : enableVideomodelRefresh;
        optimizeAudioPts = (mask & 2) != 0 ? -1 : optimizeAudioPts;
        enableEngineLooper = (mask & 4) != 0 ? false : enableEngineLooper;
        enableEngineReleaseAsync = (mask & 8) != 0 ? false : enableEngineReleaseAsync;
        playerOptionCache = (mask & 0x10) != 0 ? -1 : playerOptionCache;
        alogEnable = (mask & 0x20) != 0 ? false : alogEnable;
        enableHeaacV2 = (mask & 0x40) != 0 ? false : enableHeaacV2;
        playerKernelLogLevel = (mask & 0x80) != 0 ? 0 : playerKernelLogLevel;
        autoJumpOpeningAndEnding = (mask & 0x100) != 0 ? false : autoJumpOpeningAndEnding;
        engineLooperThreadAutoClose = (mask & 0x200) != 0 ? false : engineLooperThreadAutoClose;
        bufferingDataOfMilliseconds = (mask & 0x400) != 0 ? -1 : bufferingDataOfMilliseconds;
        bufferingDirectlyEnable = (mask & 0x800) != 0 ? 0 : bufferingDirectlyEnable;
        lowerBoundBufferMs = (mask & 0x1000) != 0 ? 0 : lowerBoundBufferMs;
        skipFindStreamForAudio = (mask & 0x2000) != 0 ? 0 : skipFindStreamForAudio;
        upperBoundBufferMs = (mask & 0x4000) != 0 ? 0 : upperBoundBufferMs;
        disableSplitVoiceWrite = (mask & 0x8000) != 0 ? 0 : disableSplitVoiceWrite;
        // A set bit here yields true, so false is kept only when bit 0x10000 is clear.
        enableVodSettings = (mask & 0x10000) != 0 ? true : enableVodSettings;
        skipFindStreamForVideo = (mask & 0x20000) != 0 ? 0 : skipFindStreamForVideo;
        enableKeepFormatThreadAlive = (mask & 0x40000) != 0 ? true : enableKeepFormatThreadAlive;
        enableMiddleVideoReleaseAsync = (mask & 0x80000) != 0 ? false : enableMiddleVideoReleaseAsync;
        enableOpenNetUploadAndLog = (mask & 0x100000) != 0 ? false : enableOpenNetUploadAndLog;
        enableOptimizePlayerKernelLog = (mask & 0x200000) != 0 ? false : enableOptimizePlayerKernelLog;
        enableResetVideoModel = (mask & 0x400000) != 0 ? true : enableResetVideoModel;
        enableXiguaBufferPreload = (mask & 0x800000) != 0 ? false : enableXiguaBufferPreload;
        // enableReportByEngine is the 25th parameter. Match arguments by position.
        enableReportByEngine = (mask & 0x1000000) != 0 ? true : enableReportByEngine;
        // From here the chosen values go into new locals instead of back into the parameters. The
        // stored fields come out the same either way.
        int postDelayTimeWhenNotificationUpdateValue = (mask & 0x2000000) != 0 ? 0 : postDelayTimeWhenNotificationUpdate;
        int alogSimpleWriteFuncAddrValue = (mask & 0x4000000) != 0 ? -1 : alogSimpleWriteFuncAddr;
        boolean enableClearMdlCacheValue = (mask & 0x8000000) != 0 ? true : enableClearMdlCache;
        boolean enableSetSameVideoModelValue = (mask & 0x10000000) != 0 ? true : enableSetSameVideoModel;
        int audioBufferingTimeoutValue = (mask & 0x20000000) != 0 ? -1 : audioBufferingTimeout;
        int playerNetworkTimeoutValue = (mask & 0x40000000) != 0 ? -1 : playerNetworkTimeout;
        // 0x80000000 is a negative int, so this test is true for mask -1 and for any other
        // negative mask, and false for every non-negative mask.
        int maxBufferingDataOfMillisecondsValue = (mask & 0x80000000) != 0 ? -1 : maxBufferingDataOfMilliseconds;
        // The fields are written only after every default has been chosen. Each field takes its
        // reassigned parameter or, for the last seven, the matching local.
        this.enableVideomodelRefresh = enableVideomodelRefresh;
        this.optimizeAudioPts = optimizeAudioPts;
        this.enableEngineLooper = enableEngineLooper;
        this.enableEngineReleaseAsync = enableEngineReleaseAsync;
        this.playerOptionCache = playerOptionCache;
        this.alogEnable = alogEnable;
        this.enableHeaacV2 = enableHeaacV2;
        this.playerKernelLogLevel = playerKernelLogLevel;
        this.autoJumpOpeningAndEnding = autoJumpOpeningAndEnding;
        this.engineLooperThreadAutoClose = engineLooperThreadAutoClose;
        this.bufferingDataOfMilliseconds = bufferingDataOfMilliseconds;
        this.bufferingDirectlyEnable = bufferingDirectlyEnable;
        this.lowerBoundBufferMs = lowerBoundBufferMs;
        this.skipFindStreamForAudio = skipFindStreamForAudio;
        this.upperBoundBufferMs = upperBoundBufferMs;
        this.disableSplitVoiceWrite = disableSplitVoiceWrite;
        this.enableVodSettings = enableVodSettings;
        this.skipFindStreamForVideo = skipFindStreamForVideo;
        this.enableKeepFormatThreadAlive = enableKeepFormatThreadAlive;
        this.enableMiddleVideoReleaseAsync = enableMiddleVideoReleaseAsync;
        this.enableOpenNetUploadAndLog = enableOpenNetUploadAndLog;
        this.enableOptimizePlayerKernelLog = enableOptimizePlayerKernelLog;
        this.enableResetVideoModel = enableResetVideoModel;
        this.enableXiguaBufferPreload = enableXiguaBufferPreload;
        this.enableReportByEngine = enableReportByEngine;
        this.postDelayTimeWhenNotificationUpdate = postDelayTimeWhenNotificationUpdateValue;
        this.alogSimpleWriteFuncAddr = alogSimpleWriteFuncAddrValue;
        this.enableClearMdlCache = enableClearMdlCacheValue;
        this.enableSetSameVideoModel = enableSetSameVideoModelValue;
        this.audioBufferingTimeout = audioBufferingTimeoutValue;
        this.playerNetworkTimeout = playerNetworkTimeoutValue;
        this.maxBufferingDataOfMilliseconds = maxBufferingDataOfMillisecondsValue;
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

    /**
     * True unless set otherwise, since the mask default for this flag is true.
     */
    public final boolean getEnableVodSettings() {
        return this.enableVodSettings;
    }

    public final boolean getEnableXiguaBufferPreload() {
        return this.enableXiguaBufferPreload;
    }

    /**
     * -1 unless set otherwise.
     */
    public final int getAlogSimpleWriteFuncAddr() {
        return this.alogSimpleWriteFuncAddr;
    }

    /**
     * -1 unless set otherwise.
     */
    public final int getBufferingDataOfMilliseconds() {
        return this.bufferingDataOfMilliseconds;
    }

    public final int getLowerBoundBufferMs() {
        return this.lowerBoundBufferMs;
    }

    /**
     * -1 unless set otherwise, from the sign-bit mask test.
     */
    public final int getMaxBufferingDataOfMilliseconds() {
        return this.maxBufferingDataOfMilliseconds;
    }

    /**
     * -1 unless set otherwise.
     */
    public final int getOptimizeAudioPts() {
        return this.optimizeAudioPts;
    }

    public final int getPlayerKernelLogLevel() {
        return this.playerKernelLogLevel;
    }

    /**
     * -1 unless set otherwise.
     */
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
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Builds the same all-defaults instance as the no-arg constructor, as a new object on each
         * call.
         */
        public final AudioPlayConfig createDefault() {
            return new AudioPlayConfig(0, 0, false, false, 0, false, false, 0, false, false, 0, 0, 0, 0, 0, 0, false, 0, false, false, false, false, false, false, false, 0, 0, false, false, 0, 0, 0, -1);
        }

        /**
         * Both branches pass the same key and a newly built default. The remote flag only decides
         * whether SsConfigManager.getValue or getValueNoRemote is called.
         */
        public final AudioPlayConfig load(boolean remote) {

            if (remote) {
                return SsConfigManager.getValue("tts_sdk_audio_play_config", createDefault());
            }
            return SsConfigManager.getValueNoRemote("tts_sdk_audio_play_config", createDefault());
        }
    }
}

package app.ttssdk.audio.player.engine.settings.config;

import android.os.HandlerThread;

/**
 * The player engine settings the app hands the audio SDK (AudioConfigProvider).
 */
public interface PlayerConfig {
    boolean getEnableReportByEngine();

    boolean getEnableOpenNetUploadAndLog();

    int getNetworkTimeout();

    int getSkipFindStreamForAudio();

    boolean getEnableEngineReleaseAsync();

    boolean getEnableSetSameVideoModel();

    int getLowerBoundBufferMs();

    boolean getEnableAsyncLooper();

    boolean getEnableKeepFormatThreadAlive();

    long getAlogSimpleWriteFuncAddr();

    int getBufferingDataOfMilliseconds();

    int getDisableSplitVoiceWrite();

    boolean getAlogEnable();

    boolean getEnableHeaacV2();

    boolean getEnableResetVideoModel();

    boolean getEnableClearMdlCache();

    int getSkipFindStreamForVideo();

    int getBufferingDirectlyEnable();

    int getUpperBoundBufferMs();

    boolean getEnableXiguaBufferPreload();

    boolean getEngineLooperThreadAutoClose();

    boolean getEnableOptimizePlayerKernelLog();

    int getMaxBufferingDataOfMilliseconds();

    int getBufferingTimeout();

    int getPlayerOptionCache();

    int getPostDelayTimeWhenNotificationUpdate();

    int getPlayerKernelLogLevel();

    boolean getEnableVodSettings();

    int getOptimizeAudioPts();

    HandlerThread getLooperThread();

    /** Whether the engine reports its own play log. */
    default boolean isReportLogByEngine() {
        return getEnableReportByEngine();
    }

    /** Whether the engine's log is written to the app's log. */
    default boolean isEngineLogEnabled() {
        return getAlogEnable();
    }

    /**
     * Whether the app keeps the engine's defaults (context and hosts) instead of setting its own;
     * the app sets its own.
     */
    default boolean isParentImmunity() {
        return false;
    }
}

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
}

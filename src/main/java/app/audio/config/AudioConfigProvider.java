/*
 * Answers the player engine's PlayerConfig queries by reading settings on every call, with no
 * caching in this class. Most getters call AudioPlayConfig.Companion.load with false. Only
 * getDisableSplitVoiceWrite and getPlayerOptionCache pass true. The two timeout getters take
 * values from PlayerTimeoutConfig.createDefault() instead. The async-looper flag reads its own
 * setting key. Each result therefore depends on what those loaders return at the moment of the
 * call, not at construction.
 */
package app.audio.config;

import android.os.HandlerThread;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.AudioPlayConfig;
import app.config.model.ReaderAdConfig;
import app.config.model.PlayerTimeoutConfig;
import app.ttssdk.audio.player.engine.settings.config.PlayerConfig;

public final class AudioConfigProvider implements PlayerConfig {
    public static final AudioConfigProvider INSTANCE = new AudioConfigProvider();

    @Override
    public boolean getEnableReportByEngine() {
        return AudioPlayConfig.Companion.load(false).getEnableReportByEngine();
    }

    @Override
    public boolean getEnableOpenNetUploadAndLog() {
        return AudioPlayConfig.Companion.load(false).getEnableOpenNetUploadAndLog();
    }

    @Override
    public int getNetworkTimeout() {
        // This timeout comes from the default PlayerTimeoutConfig that the factory builds, not
        // from loaded AudioPlayConfig settings. Changing AudioPlayConfig does not affect it.
        return PlayerTimeoutConfig.Companion.createDefault().getNetworkTimeout();
    }

    @Override
    public int getSkipFindStreamForAudio() {
        return AudioPlayConfig.Companion.load(false).getSkipFindStreamForAudio();
    }

    @Override
    public boolean getEnableEngineReleaseAsync() {
        return AudioPlayConfig.Companion.load(false).getEnableEngineReleaseAsync();
    }

    @Override
    public boolean getEnableSetSameVideoModel() {
        return AudioPlayConfig.Companion.load(false).getEnableSetSameVideoModel();
    }

    @Override
    public int getLowerBoundBufferMs() {
        return AudioPlayConfig.Companion.load(false).getLowerBoundBufferMs();
    }

    @Override
    public boolean getEnableAsyncLooper() {
        // This getter reads a separate key through SsConfigManager, with a new ReaderAdConfig
        // passed as the default object, rather than going through AudioPlayConfig.
        Object value = SsConfigManager.getValue("audio_async_looper_v410", new ReaderAdConfig());
        // The flag is stored as an int and only 1 turns the async looper on, so 0 or any other
        // number yields false.
        return ((ReaderAdConfig) value).getEnable() == 1;
    }

    @Override
    public boolean getEnableKeepFormatThreadAlive() {
        return AudioPlayConfig.Companion.load(false).getEnableKeepFormatThreadAlive();
    }

    @Override
    public long getAlogSimpleWriteFuncAddr() {
        return AudioPlayConfig.Companion.load(false).getAlogSimpleWriteFuncAddr();
    }

    @Override
    public int getBufferingDataOfMilliseconds() {
        return AudioPlayConfig.Companion.load(false).getBufferingDataOfMilliseconds();
    }

    @Override
    public int getDisableSplitVoiceWrite() {
        // This call passes true to load. The only other getter that does so is
        // getPlayerOptionCache, so check both of them before changing how load is called.
        return AudioPlayConfig.Companion.load(true).getDisableSplitVoiceWrite();
    }

    @Override
    public boolean getAlogEnable() {
        return AudioPlayConfig.Companion.load(false).getAlogEnable();
    }

    @Override
    public boolean getEnableHeaacV2() {
        return AudioPlayConfig.Companion.load(false).getEnableHeaacV2();
    }

    @Override
    public boolean getEnableResetVideoModel() {
        return AudioPlayConfig.Companion.load(false).getEnableResetVideoModel();
    }

    @Override
    public boolean getEnableClearMdlCache() {
        return AudioPlayConfig.Companion.load(false).getEnableClearMdlCache();
    }

    @Override
    public int getSkipFindStreamForVideo() {
        return AudioPlayConfig.Companion.load(false).getSkipFindStreamForVideo();
    }

    @Override
    public int getBufferingDirectlyEnable() {
        return AudioPlayConfig.Companion.load(false).getBufferingDirectlyEnable();
    }

    @Override
    public int getUpperBoundBufferMs() {
        return AudioPlayConfig.Companion.load(false).getUpperBoundBufferMs();
    }

    @Override
    public boolean getEnableXiguaBufferPreload() {
        return AudioPlayConfig.Companion.load(false).getEnableXiguaBufferPreload();
    }

    @Override
    public boolean getEngineLooperThreadAutoClose() {
        return AudioPlayConfig.Companion.load(false).getEngineLooperThreadAutoClose();
    }

    @Override
    public boolean getEnableOptimizePlayerKernelLog() {
        return AudioPlayConfig.Companion.load(false).getEnableOptimizePlayerKernelLog();
    }

    @Override
    public int getMaxBufferingDataOfMilliseconds() {
        return AudioPlayConfig.Companion.load(false).getMaxBufferingDataOfMilliseconds();
    }

    @Override
    public int getBufferingTimeout() {
        // Like getNetworkTimeout, this value comes from the default PlayerTimeoutConfig and not
        // from the loaded settings.
        return PlayerTimeoutConfig.Companion.createDefault().getBufferingTimeout();
    }

    @Override
    public int getPlayerOptionCache() {
        // This getter passes true to load, matching getDisableSplitVoiceWrite and differing from
        // the other AudioPlayConfig getters.
        return AudioPlayConfig.Companion.load(true).getPlayerOptionCache();
    }

    @Override
    public int getPostDelayTimeWhenNotificationUpdate() {
        return AudioPlayConfig.Companion.load(false).getPostDelayTimeWhenNotificationUpdate();
    }

    @Override
    public int getPlayerKernelLogLevel() {
        return AudioPlayConfig.Companion.load(false).getPlayerKernelLogLevel();
    }

    @Override
    public boolean getEnableVodSettings() {
        return AudioPlayConfig.Companion.load(false).getEnableVodSettings();
    }

    @Override
    public int getOptimizeAudioPts() {
        return AudioPlayConfig.Companion.load(false).getOptimizeAudioPts();
    }

    @Override
    public HandlerThread getLooperThread() {
        // This provider gives the engine no HandlerThread of its own; every call yields null.
        return null;
    }
}

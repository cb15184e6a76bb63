/*
 * Feeds the engine's preload and media-loader settings through the TaskExecutor interface. Each
 * getter re-reads the tts_sdk_play_preload_config entry, passing a newly built
 * NativeMdlPreloadConfig as the default object. Several getters rescale the stored number: the
 * next-single size by 1024, the total and single cache sizes by 1024 * 1024, the three interval
 * getters by 1000, and the single preload time by 60. The rest return values as stored, except the
 * socket strategy text, which maps null to an empty string.
 */
package app.audio.config;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.NativeMdlPreloadConfig;
import app.ttssdk.audio.player.engine.settings.config.TaskExecutor;

public final class PlayPreloadConfig implements TaskExecutor {
    public static final PlayPreloadConfig INSTANCE = new PlayPreloadConfig();

    @Override
    public int getPreloadNextSingleSize() {
        // Every getter repeats this key and this default constructor call. Keep the arguments
        // identical in all of them so that each getter reads a consistently built default object.
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The value is multiplied by 1024, so a stored 512 yields 524,288. Values of 2,097,152 or
        // more overflow int.
        return ((NativeMdlPreloadConfig) value).getPreloadNextSingleSize() * 1024;
    }

    @Override
    public boolean isPreloadEnable() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).isPreloadEnable();
    }

    @Override
    public String getSocketStrategyContent() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        String socketStrategyContent = ((NativeMdlPreloadConfig) value).getSocketStrategyContent();
        // Null is replaced with an empty string, so this method never returns null.
        return socketStrategyContent != null ? socketStrategyContent : "";
    }

    @Override
    public int getPreloadTotalCacheSize() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The value is multiplied by 1024 twice, so a stored 100 yields 104,857,600. Values of
        // 2048 or more overflow int, because 2048 * 1,048,576 is 2^31.
        return ((NativeMdlPreloadConfig) value).getPreloadTotalCacheSize() * 1024 * 1024;
    }

    @Override
    public int getPreloadSingleSize() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // This uses the same scaling as getPreloadTotalCacheSize: a stored 8 yields 8,388,608, and
        // values of 2048 or more overflow int.
        return ((NativeMdlPreloadConfig) value).getPreloadSingleSize() * 1024 * 1024;
    }

    @Override
    public int getPreloadNextRetryCount() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The retry count is returned as stored. The pause between retries comes from
        // getPreloadNextRetryInterval.
        return ((NativeMdlPreloadConfig) value).getPreloadNextRetryCount();
    }

    @Override
    public boolean isNeedPrepareDelay(Runnable runnable) {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).isNeedPrepareDelay();
    }

    @Override
    public int getPreloadNextSwitchType() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).getPreloadNextSwitchType();
    }

    @Override
    public int getParallelPreloadNum() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).getParallelPreloadNum();
    }

    @Override
    public int getPreloadNextMinStartInterval() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The value is multiplied by 1000, so a stored 3 becomes 3000.
        return ((NativeMdlPreloadConfig) value).getPreloadNextMinStartInterval() * 1000;
    }

    @Override
    public int getPreloadNextMaxStartInterval() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // This uses the same scaling as the minimum interval: a stored 10 becomes 10,000. Keep
        // both getters on the same factor so the minimum and maximum stay comparable.
        return ((NativeMdlPreloadConfig) value).getPreloadNextMaxStartInterval() * 1000;
    }

    @Override
    public boolean isSocketStrategyEnable() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).isSocketStrategyEnable();
    }

    @Override
    public boolean isEnableNativeMdl() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).isEnableNativeMdl();
    }

    @Override
    public int getSocketReuseEnable() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).getSocketReuseEnable();
    }

    @Override
    public int getMdlBufferSizeKb() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The value is returned unscaled, unlike the size getters above that multiply by 1024.
        return ((NativeMdlPreloadConfig) value).getMdlBufferSizeKb();
    }

    @Override
    public int getNativeMdlSeekOption() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).getNativeMdlSeekOption();
    }

    @Override
    public int getExternDnsEnable() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).getExternDnsEnable();
    }

    @Override
    public String getOwnDnsHost() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The host string is returned as stored, without the null-to-empty mapping that
        // getSocketStrategyContent applies.
        return ((NativeMdlPreloadConfig) value).getOwnDnsHost();
    }

    @Override
    public boolean isHttpDnsFirst() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).isHttpDnsFirst();
    }

    @Override
    public int getPreloadNextRetryInterval() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The value is multiplied by 1000, so a stored 2 becomes 2000.
        return ((NativeMdlPreloadConfig) value).getPreloadNextRetryInterval() * 1000;
    }

    @Override
    public boolean isEnableMdlFileExtendBuffer() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        return ((NativeMdlPreloadConfig) value).isEnableMdlFileExtendBuffer();
    }

    @Override
    public int getPreloadSingleTime() {
        Object value = SsConfigManager.getValue("tts_sdk_play_preload_config", new NativeMdlPreloadConfig(0, null, false, false, 0, false, 0, false, 0, 0, 0, null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303));
        // The value is multiplied by 60, so a stored 5 becomes 300.
        return ((NativeMdlPreloadConfig) value).getPreloadSingleTime() * 60;
    }
}

/*
 * Getters an implementer fills for preload sizes, retries and intervals, socket strategy and DNS
 * settings; all twenty-two are abstract, so an implementation must supply each one.
 */
package app.ttssdk.audio.player.engine.settings.config;

/**
 * Preload settings of the audio SDK (PlayPreloadConfig).
 */
public interface TaskExecutor {
    int getPreloadNextSingleSize();

    boolean isPreloadEnable();

    String getSocketStrategyContent();

    int getPreloadTotalCacheSize();

    int getPreloadSingleSize();

    int getPreloadNextRetryCount();

    /**
     * This is the only method that takes an argument, so its answer can differ for each Runnable
     * it is given.
     */
    boolean isNeedPrepareDelay(Runnable runnable);

    int getPreloadNextSwitchType();

    int getParallelPreloadNum();

    int getPreloadNextMinStartInterval();

    int getPreloadNextMaxStartInterval();

    boolean isSocketStrategyEnable();

    boolean isEnableNativeMdl();

    /**
     * Unlike the is-prefixed switches, this and getExternDnsEnable return int rather than boolean.
     */
    int getSocketReuseEnable();

    int getMdlBufferSizeKb();

    int getNativeMdlSeekOption();

    int getExternDnsEnable();

    String getOwnDnsHost();

    boolean isHttpDnsFirst();

    int getPreloadNextRetryInterval();

    boolean isEnableMdlFileExtendBuffer();

    int getPreloadSingleTime();
}

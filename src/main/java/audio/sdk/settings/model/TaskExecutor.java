package audio.sdk.settings.model;

import player.sdk.config.PlayerSettings;

/**
 * The player's preload options that PlayPreloadUtils sets on an engine and reports. The start buffer,
 * preload option and max buffer bytes start at values that leave the engine's defaults; the preload
 * size is the SDK's preload setting (iPlayPreloadAdapter).
 */
public class TaskExecutor {
    public boolean enabled;
    public int startBufferMs;
    public int preloadOption;
    /** Above 1 it replaces the engine's max buffer; -1 leaves it. */
    public int maxBufferBytes = -1;
    /** 0 turns the play info cache report off. */
    public int reportEnable = 1;

    public boolean isEnabled() {
        return enabled;
    }

    public int getStartBufferMs() {
        return startBufferMs;
    }

    public int getPreloadOption() {
        return preloadOption;
    }

    public int getMaxBufferBytes() {
        return maxBufferBytes;
    }

    public int getReportEnable() {
        return reportEnable;
    }

    public int getPreloadSize() {
        return PlayerSettings.appConfig != null && PlayerSettings.appConfig.iPlayPreloadAdapter != null
                ? PlayerSettings.appConfig.iPlayPreloadAdapter.getPreloadSingleSize() : 0;
    }
}

package player.sdk.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.player.sdk.base.api.notification.IAudioNotification;
import app.ttssdk.audio.player.engine.settings.config.AddressCacheSettings;
import app.ttssdk.audio.player.engine.settings.config.EnableSwitch;
import app.ttssdk.audio.player.engine.settings.config.FeatureFlags;
import app.ttssdk.audio.player.engine.settings.config.TaskExecutor;
import player.component.event.EventReporter;
import player.component.log.PlayerLogger;
import player.component.mediasession.MediaSessionProvider;
import player.intercept.PlayHandler;
import player.intercept.PlayInfoFactory;

/**
 * What the app hands the audio player SDK at launch (AudioPlayerLauncher fills it): its context,
 * the play strategies, the player factory and the adapters through which the SDK reads the app's
 * settings, reports and shows its notification.
 */
public final class PlayerConfig {
    public Application appContext;
    public boolean isDebug;
    public PlayHandlerFactory playHandlerFactory;
    public final Map<Integer, PlayHandler> playStrategyMap = new HashMap<>();
    public EventReporter playEvent;
    public PlayerLogger logDelegate;
    /** The notification shown while audio plays. */
    public IAudioNotification playError;
    public MediaSessionProvider mediaSession;
    public app.ttssdk.audio.player.engine.settings.config.PlayerConfig iPlayConfigAdapter;
    public AddressCacheSettings iPlayAddressCacheAdapter;
    public TaskExecutor iPlayPreloadAdapter;
    public FeatureFlags iPlayPrepareAdapter;
    public EnableSwitch iOptConditionsAdapter;
    public PlayInfoFactory iVideoPlayerIType;

    /*
     * The engine options PlayPreloadUtils sets on each engine (PlayerSettings.AppConfig.playerConfig).
     * They start at values that leave the engine's own defaults: -1 or 0 is not applied, the
     * container-first mode -1 is skipped, and preconnect is on as when no config is given.
     */
    public int startMdlMode = 0;
    public int mdlMode = 0;
    public int maxBufferBytes = -1;
    public int maxBufferTimeMs = -1;
    public boolean adaptiveStartEnabled = false;
    public int containerFirstMode = -1;
    public int dashSaveMode = 0;
    public int parallelRequestMode = 0;
    public int apiTimeoutMs = 0;
    public int threadCount = 0;
    public int startBufferMs = 0;
    public boolean melverenPreferred = false;
    public boolean abrEnabled = false;
    public boolean p2pEnabled = false;
    public boolean p2pSpeedConfigEnabled = false;
    public int p2pSlowSpeed = 0;
    public long p2pFastSpeed = 0L;
    public boolean preconnectEnabled = true;
    public int preconnectDelayMs = 0;
    public int preconnectIdleTimeout = 0;
    /*
     * The TTS fallback's progress bounds (TtsFallbackStrategy): the play must have gone on half its
     * remaining length clamped to minBound..maxBound ms; network mode 2 refuses access type 1.
     */
    public int minBound = 5000;
    public int maxBound = 20000;
    public int networkMode = 0;

    public int getMinBound() {
        return minBound;
    }

    public int getMaxBound() {
        return maxBound;
    }

    public int getNetworkMode() {
        return networkMode;
    }

    public int getStartMdlMode() {
        return startMdlMode;
    }

    public int getMdlMode() {
        return mdlMode;
    }

    public int getMaxBufferBytes() {
        return maxBufferBytes;
    }

    public int getMaxBufferTimeMs() {
        return maxBufferTimeMs;
    }

    public boolean isAdaptiveStartEnabled() {
        return adaptiveStartEnabled;
    }

    public int getContainerFirstMode() {
        return containerFirstMode;
    }

    public int getDashSaveMode() {
        return dashSaveMode;
    }

    public int getParallelRequestMode() {
        return parallelRequestMode;
    }

    public int getApiTimeoutMs() {
        return apiTimeoutMs;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getStartBufferMs() {
        return startBufferMs;
    }

    public boolean isMelverenPreferred() {
        return melverenPreferred;
    }

    public boolean isAbrEnabled() {
        return abrEnabled;
    }

    public boolean isP2pEnabled() {
        return p2pEnabled;
    }

    public boolean isP2pSpeedConfigEnabled() {
        return p2pSpeedConfigEnabled;
    }

    public int getP2pSlowSpeed() {
        return p2pSlowSpeed;
    }

    public long getP2pFastSpeed() {
        return p2pFastSpeed;
    }

    public boolean isPreconnectEnabled() {
        return preconnectEnabled;
    }

    public int getPreconnectDelayMs() {
        return preconnectDelayMs;
    }

    public int getPreconnectIdleTimeout() {
        return preconnectIdleTimeout;
    }
}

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
}

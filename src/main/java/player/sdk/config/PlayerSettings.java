package player.sdk.config;

import org.json.JSONObject;

import audio.sdk.settings.model.TaskExecutor;
import player.component.event.EventReporter;
import player.intercept.PlayHandler;
import player.param.PlayEngineInfo;
import player.param.PlayList;

/**
 * Holds the SDK's configuration once AudioPlayerLauncher has set it.
 */
public final class PlayerSettings {
    public static PlayerConfig appConfig;

    private PlayerSettings() {
    }

    /**
     * What the preload utilities read (PlayPreloadUtils): the engine options, the preload options,
     * the prepare size and the event reporter, which hand on to appConfig once it is set.
     */
    public static final class AppConfig {
        public static final PlayerConfig playerConfig = new PlayerConfig();
        public static final TaskExecutor taskExecutor = new TaskExecutor();
        public static final PrepareSize prepareConfig = new PrepareSize();
        public static final EventReporter eventListener = new EventReporter() {
            @Override
            public void onError(Throwable throwable, PlayEngineInfo engine, JSONObject json) {
                if (appConfig != null && appConfig.playEvent != null) {
                    appConfig.playEvent.onError(throwable, engine, json);
                }
            }

            @Override
            public JSONObject getCommonParams() {
                return appConfig != null && appConfig.playEvent != null ? appConfig.playEvent.getCommonParams() : null;
            }

            @Override
            public void onEvent(String eventName, JSONObject eventData) {
                if (appConfig != null && appConfig.playEvent != null) {
                    appConfig.playEvent.onEvent(eventName, eventData);
                }
            }
        };

        private AppConfig() {
        }
    }

    /** The prepare range size of the SDK's prepare settings (iPlayPrepareAdapter), 0 before launch. */
    public static final class PrepareSize {
        public int getPrepareSize() {
            return appConfig != null && appConfig.iPlayPrepareAdapter != null ? appConfig.iPlayPrepareAdapter.getAudioPrepareRangeSize() : 0;
        }
    }

    /**
     * The strategy the factory picks for the list, else the one registered for play type 1 (audio).
     */
    public static PlayHandler getPlayHandler(PlayList playList, String playFrom) {
        PlayerConfig config = appConfig;
        if (config == null) {
            return null;
        }
        PlayHandler handler = config.playHandlerFactory != null ? config.playHandlerFactory.create(playList, playFrom) : null;
        return handler != null ? handler : config.playStrategyMap.get(1);
    }
}

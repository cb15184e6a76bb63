/*
 * Exposes one process-wide Player that configures the shared TTVideoEngine and hands each playback
 * call to a single lazily created VideoEnginePlayer. play() records a monitor stage and report
 * params, fires onPrepare, and applies the tag, default and per-item engine options and HTTP
 * headers. Only after that does it let the delegate load and start the item. getEngine() creates
 * the engine once but re-installs its info listener and network client on every call. Business
 * code sets one listener here, while the delegate is given forwardingListener, which relays each
 * event to whichever listener is stored at that moment.
 */
package video.player.engine;

import androidx.annotation.NonNull;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;

import app.audio.playinfo.cache.PlayPreloadUtils;
import app.audio.monitor.MonitorStage;
import app.audio.monitor.PlayChainTraceMonitor;
import app.play.event.EventReporter;
import app.player.core.NetworkClient;
import player.component.log.Logger2;
import app.play.address.PlayAddress;
import player.sdk.config.PlayerSettings;
import player.param.PlayEngineInfo;
import app.play.manager.player.Player;

import java.util.Map;

public class VideoPlayerManager implements Player {
    /**
     * The singleton is built eagerly, but the engine and the delegate player are created on first
     * use, not here.
     */
    public static final VideoPlayerManager instance = new VideoPlayerManager();
    public Logger2 logger = new Logger2("FMVideoPlayer");
    /**
     * Created by getEngine() and shared with the VideoEnginePlayer, whose constructor also calls
     * getEngine().
     */
    public TTVideoEngine engine;
    public Player.PlayerListener playerListener;
    /**
     * This is the only delegate, and every Player call here reaches it through getVideoPlayer().
     */
    public Player noViewPlayer;

    public NetworkClient networkClient;
    /**
     * 记录当前的 info
     */
    public PlayEngineInfo playInfo;

    @Override
    public void resume() {
        logger.log(4, "resume");
        Player player = getVideoPlayer();
        player.resume();
    }

    @Override
    public boolean isPlaying() {
        Player player = getVideoPlayer();
        return player.isPlaying();
    }

    @Override
    public void release() {
        logger.log(4, "removePlayerListener");
        getVideoPlayer().release();
        // Cleared after the delegate unbinds, so forwardingListener and the engine info listener
        // drop later events until setPlayerListener is called again.
        playerListener = null;
    }

    @Override
    public void play(player.param.PlayEngineInfo playInfo) {

        PlayChainTraceMonitor.getInstance().addStage(MonitorStage.STAGE_ENGINE_START_PLAY);
        EventReporter.putParam("play_type", "play_video");
        EventReporter.putParam("genre_type", playInfo.genreType + "");


        this.playInfo = playInfo;
        // onPrepare is delivered synchronously here, before any engine option is set or playback
        // starts.
        if (playerListener != null) {
            // This goes straight to the business listener, not through forwardingListener or the
            // engine.
            playerListener.onPrepare();
        }

        // VideoEngine options 携带到 Engine 中
        TTVideoEngine engine = getEngine();
        engine.setTag(playInfo.playAddress.tag);
        engine.setSubTag(playInfo.playAddress.subTag);

        // Defaults are applied before the per-item options, so for a key set by both, the per-item
        // value is applied last.
        PlayPreloadUtils.applyDefaultOptions(engine, playInfo);
        for (Map.Entry<Integer, Object> next : playInfo.engineOptions.entrySet()) {
            Object value = next.getValue();
            // Values are dispatched by boxed type; a key holding any other type, such as a Double
            // or a Boolean, is skipped without notice.
            if (value instanceof Integer) {
                engine.setIntOption(next.getKey(), ((Integer) value));
            } else if (value instanceof Long) {
                engine.setLongOption(next.getKey(), ((Long) value));
            } else if (value instanceof Float) {
                engine.setFloatOption(next.getKey(), ((Float) value));
            } else if (value instanceof String) {
                engine.setStringOption(next.getKey(), ((String) value));
            }
        }
        // HTTP header
        for (Map.Entry<String, String> next : playInfo.customHeaders.entrySet()) {
            engine.setCustomHeader(next.getKey(), next.getValue());
        }

        logger.log(4, "play: videoViewPlayer = " + null + " thread = " + Thread.currentThread().getName());
        // Every step above has to come first, because VideoEnginePlayer.play() ends by starting
        // the engine.
        Player player = getVideoPlayer();
        player.play(playInfo);
    }

    @Override
    public void pause(boolean triggeredByUser) {
        logger.log(4, "pause");
        Player player = getVideoPlayer();
        player.pause(triggeredByUser);
    }

    @Override
    public void stop() {
        logger.log(4, "stop");
        Player player = getVideoPlayer();
        // stop() maps to the delegate's pause(true), a user-triggered pause, so engine.stop() is
        // not reached from this method.
        player.pause(true);
    }

    @Override
    public PlayEngineInfo getCurrentPlayInfo() {
        return playInfo;
    }

    @Override
    public PlayAddress getPlayAddress() {
        // Returns null before the first play().
        return playInfo != null ? playInfo.playAddress : null;
    }

    public TTVideoEngine getEngine() {
        // The engine is built with the app context from PlayerSettings and gets the preload engine
        // options only here, at creation.
        if (engine == null) {
            engine = new TTVideoEngine(PlayerSettings.appConfig.appContext, 0);
            PlayPreloadUtils.applyEngineOptions(engine, true);
        }
        // Each call replaces the previous listener with a new one; it reads playerListener and
        // playInfo when an event arrives, so it uses their current values.
        engine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
            @Override
            public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
                logger.log(4, "onVideoEngineInfos, videoEngineInfos = " + videoEngineInfos);

                // Null infos are logged but neither forwarded nor reported.
                if (videoEngineInfos == null) {
                    return;
                }
                Player.PlayerListener playerListener = VideoPlayerManager.this.playerListener;
                if (playerListener != null) {
                    playerListener.onVideoEngineInfos(videoEngineInfos);
                }

                // Only the cache-hit info triggers a preload report, which carries the task key,
                // the hit cache size and the current playInfo.
                if (videoEngineInfos.getKey().equals("mdlhitcachesize")) {
                    String usingKey = videoEngineInfos.getUsingMDLPlayTaskKey();
                    long hitCacheSize = videoEngineInfos.getUsingMDLHitCacheSize();
                    logger.log(4, "onVideoEngineInfos, usingKey = " + usingKey
                            + ", hitCacheSize = " + hitCacheSize);
                    PlayPreloadUtils.reportPreloadEvent(usingKey, hitCacheSize, playInfo, false);
                }
            }
        });

        // The conditional assignment creates the client on the first call and reuses the stored
        // one on every later call.
        engine.setNetworkClient(
                networkClient != null ? networkClient :
                        (networkClient = new NetworkClient())
        );
        return engine;
    }

    public Player getVideoPlayer() {
        // Creating the delegate also creates the engine if needed, since the VideoEnginePlayer
        // constructor calls getEngine().
        if (noViewPlayer == null) {
            noViewPlayer = new VideoEnginePlayer();
        }
        logger.log(4, "getVideoPlayer : videoViewPlayer = " + null + "  noViewVideoPlayer = " + noViewPlayer + " thread = " + Thread.currentThread().getName());
        return noViewPlayer;
    }

    /**
     * 设置监听转发
     */
    public Player.PlayerListener forwardingListener = new Player.PlayerListener() {
        @Override
        public void onPrepare() {
            // Each relay reads the field when the event arrives, so replacing or clearing the
            // business listener needs no re-registration with the delegate, and events with no
            // listener set are dropped.
            if (playerListener != null) {
                playerListener.onPrepare();
            }
        }

        @Override
        public void onReady() {
            if (playerListener != null) {
                playerListener.onReady();
            }
        }

        @Override
        public void onStatusChanged(Player player, int status) {
            if (playerListener != null) {
                playerListener.onStatusChanged(player, status);
            }
        }

        @Override
        public void onProgressChanged(Player player, int position, int duration) {
            if (playerListener != null) {
                playerListener.onProgressChanged(player, position, duration);
            }
        }

        @Override
        public void onItemCompletion(Player player) {
            if (playerListener != null) {
                playerListener.onItemCompletion(player);
            }
        }

        @Override
        public void onCompleted() {
            if (playerListener != null) {
                playerListener.onCompleted();
            }
        }

        @Override
        public void onStopped() {
            if (playerListener != null) {
                playerListener.onStopped();
            }
        }

        @Override
        public void onResumed() {
            if (playerListener != null) {
                playerListener.onResumed();
            }
        }

        @Override
        public void onRetry() {
            if (playerListener != null) {
                playerListener.onRetry();
            }
        }

        @Override
        public void onError(Player mp, final int errorCode, final String errorMsg) {
            if (playerListener != null) {
                playerListener.onError(mp, errorCode, errorMsg);
            }
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            if (playerListener != null) {
                playerListener.onAudioFocusChange(focusChange);
            }
        }

        @Override
        public void onSpeedChanged(int speed) {
            if (playerListener != null) {
                playerListener.onSpeedChanged(speed);
            }
        }

        @Override
        public void onBitrateChanged(Player player, int bitrate) {
            if (playerListener != null) {
                playerListener.onBitrateChanged(player, bitrate);
            }
        }

        @Override
        public void onVideoEngineInfos(@NonNull VideoEngineInfos engineInfos) {
            // Engine infos can also reach playerListener directly from the info listener installed
            // in getEngine().
            if (playerListener != null) {
                playerListener.onVideoEngineInfos(engineInfos);
            }
        }
    };

    @Override
    public void seekTo(long time) {
        logger.log(4, "seekTo");
        Player player = getVideoPlayer();
        // The time passes through as a long here, and the delegate narrows it to int.
        player.seekTo(time);
    }

    @Override
    public void setPlaySpeed(int speed) {
        logger.log(4, "setPlaySpeed");
        Player player = getVideoPlayer();
        // Speed is in hundredths, since the delegate divides it by 100.
        player.setPlaySpeed(speed);
    }

    @Override
    public void setPlayerListener(Player.PlayerListener playerListener) {
        logger.log(4, "setPlayerListener， listener = " + playerListener);
        //注册监听转发
        Player player = getVideoPlayer();
        // The delegate gets forwardingListener rather than the caller's listener, so one
        // registration serves every later listener swap.
        player.setPlayerListener(forwardingListener);
        //记录业务层的监听
        this.playerListener = playerListener;
    }
}

/*
 * Each play call clears the error and released flags, drops any previous MediaPlayer and then
 * routes the address, so only one backend is active at a time. MediaPlayer callbacks and the
 * engine callback both write the shared playing, paused, error and playerState flags that pause,
 * resume, stop and seekTo branch on. A self-rescheduling task on the main-thread handler reads
 * position from whichever backend is live. Set the listener before play, because the engine
 * callback captures it when play runs. transferTo passes the listener and speed to a successor and
 * then releases this player.
 */
package app.player.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.Error;

import java.net.URLDecoder;

import app.audio.playinfo.cache.PlayPreloadUtils;
import app.image.TaggedLogger;
import app.play.address.PlayAddress;
import audio.player.prepare.PreparedPlayer;
import player.param.PlayEngineInfo;
import player.sdk.config.PlayerSettings;

/**
 * The app's own audio player. Url addresses (type 0: a network address or a local path) play on
 * android.media.MediaPlayer; model addresses (type 2) go to the video engine, which the prepare
 * manager configures through {@link #engine} (play gives it the address's model unless it was
 * prepared with that one). Status codes to the listener: 102 loading, 103 playing, 101 stopped or
 * paused; progress is reported every second while playing.
 */
public class AudioPlayer implements TransferablePlayer, PreparedPlayer {
    public static final TaggedLogger LOGGER = new TaggedLogger("AudioPlayer");
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    public final int poolIndex;
    /**
     * Created once per player and reused across plays; only release() releases it.
     */
    public final TTVideoEngine engine;
    /**
     * Preparing and prepared flags shared by both backends; prepared gates MediaPlayer start, seek
     * and speed changes.
     */
    public final PlayerState playerState = new PlayerState();
    public PlayEngineInfo playEngineInfo;
    /**
     * Position applied when a url prepares, and kept by seekTo before that.
     */
    public int startPosition;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlayerListener listener;
    /**
     * Percent of normal speed: 100 is 1.0x, and 125 becomes 1.25f in applySpeed.
     */
    private int speed = 100;
    /**
     * When false, a prepared url stays paused and reports 101 instead of starting.
     */
    private boolean playWhenReady = true;
    private boolean playing;
    private boolean paused;
    private boolean error;
    private boolean released;

    /**
     * Reposts itself only while playing is true, so clearing the flag ends the loop at its next
     * run.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                PlayerListener l = listener;
                if (l != null) {
                    l.onProgressChanged(AudioPlayer.this, mediaPlayer != null ? mediaPlayer.getCurrentPosition() : engine.getCurrentPlaybackTime(),
                            mediaPlayer != null ? mediaPlayer.getDuration() : engine.getDuration());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AudioPlayer(int poolIndex) {
        this.poolIndex = poolIndex;
        // With no app config the engine is still built, with a null context.
        Context context = PlayerSettings.appConfig != null ? PlayerSettings.appConfig.appContext : null;
        this.engine = new TTVideoEngine(context, 0);
    }

    public void initPlayInfo(PlayEngineInfo info) {
        this.playEngineInfo = info;
        // The later of the two positions wins: playPosition 5000 and startPosition 2000 give 5000;
        // null info gives 0.
        this.startPosition = info != null ? (int) Math.max(info.playPosition, info.startPosition) : 0;
    }

    public void configEngineOptions(TTVideoEngine engine, PlayEngineInfo info) {
        // Only info.startPosition is used here, not the max that initPlayInfo keeps.
        engine.setStartTime(info != null ? (int) info.startPosition : 0);
        engine.setTag(info != null && info.playAddress != null ? info.playAddress.tag : null);
    }

    public void configEngineListeners(TTVideoEngine engine, final PlayEngineInfo info) {
        // Each override updates this player's flags before delegating to EngineCallback.
        EngineCallback callback = new EngineCallback(engine) {
            @Override
            public void onPrepared(TTVideoEngine e) {
                playerState.preparing = false;
                playerState.prepared = true;
                super.onPrepared(e);
            }

            @Override
            public void onPlaybackStateChanged(TTVideoEngine e, int state) {
                // Any state other than 1 or 2 clears both flags.
                playing = state == 1;
                paused = state == 2;
                super.onPlaybackStateChanged(e, state);
                if (playing) {
                    // Removing before posting keeps a single progress loop even if state 1 arrives
                    // twice.
                    handler.removeCallbacks(progressTask);
                    handler.post(progressTask);
                }
            }

            @Override
            public void onCompletion(TTVideoEngine e) {
                playing = false;
                super.onCompletion(e);
            }

            @Override
            public void onError(Error err) {
                error = true;
                playing = false;
                playerState.preparing = false;
                super.onError(err);
            }
        };
        callback.playInfo = info;
        // The callback holds the listener set at this moment; a later setPlayerListener reaches it
        // only after the next play.
        callback.bind(listener, this);
        engine.setVideoEngineCallback(callback);
    }

    @Override
    public void play(PlayEngineInfo info) {
        released = false;
        error = false;
        // Read before initPlayInfo replaces playEngineInfo, so the check below compares against
        // the previously prepared address.
        PlayEngineInfo prepared = engine.isPrepared() ? playEngineInfo : null;
        // Identity check: replaying the same info object keeps its startPosition, including one
        // set by seekTo.
        if (info != playEngineInfo) {
            initPlayInfo(info);
        }
        // A speed of 0 or below keeps the previous speed.
        if (info != null && info.playSpeed > 0) {
            speed = info.playSpeed;
        }
        PlayAddress address = info != null ? info.playAddress : null;
        LOGGER.log(4, "play: %s", info);
        // Loading is reported before routing, so a missing address yields 102 followed by an
        // error.
        if (listener != null) {
            listener.onPrepare();
            listener.onStatusChanged(this, 102);
        }
        // Nulling the old MediaPlayer makes its late callbacks fail the identity guards below.
        releaseMediaPlayer();
        if (address == null) {
            onError(-1, "no play address");
        } else if (address.type == 0) {
            playUrl(address.url);
        } else {
            playerState.preparing = true;
            // The model is parsed and set again only when the engine was not prepared or the video
            // JSON changed.
            if (prepared == null || !TextUtils.equals(prepared.playAddress.videoJson, address.videoJson)) {
                engine.setVideoModel(PlayPreloadUtils.parseVideoModel(address.videoJson));
            }
            configEngineOptions(engine, info);
            configEngineListeners(engine, info);
            applySpeed();
            engine.play();
        }
    }

    private void playUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            onError(-1, "empty url");
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playerState.preparing = true;
        playerState.prepared = false;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            // Decoding failures are caught with data-source failures and reported as -2.
            player.setDataSource(URLDecoder.decode(rawUrl, "UTF-8"));
        } catch (Exception e) {
            onError(-2, "setDataSource: " + e);
            return;
        }
        player.setOnPreparedListener(mp -> {
            // Ignores callbacks from a MediaPlayer that play or release has already replaced.
            if (mp != mediaPlayer) {
                return;
            }
            playerState.preparing = false;
            playerState.prepared = true;
            if (startPosition > 0) {
                mp.seekTo(startPosition);
            }
            applySpeed();
            if (listener != null) {
                listener.onReady();
            }
            // A pause() during preparing sets paused, so the player stays paused here until resume
            // clears it.
            if (playWhenReady && !paused) {
                startInternal();
            } else {
                paused = true;
                if (listener != null) {
                    listener.onStatusChanged(this, 101);
                }
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            playing = false;
            // The final progress report puts position at the full duration.
            handler.removeCallbacks(progressTask);
            if (listener != null) {
                listener.onProgressChanged(this, mp.getDuration(), mp.getDuration());
                // The sound has stopped, as the engine reports when its playback ends.
                listener.onStatusChanged(this, 101);
                listener.onItemCompletion(this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                onError(what, "MediaPlayer error " + what + "/" + extra);
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        player.prepareAsync();
    }

    private void startInternal() {
        // The engine path never starts here; it starts through engine.play.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        playing = true;
        paused = false;
        if (listener != null) {
            listener.onStatusChanged(this, 103);
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void applySpeed() {
        com.ss.ttm.player.PlaybackParams engineParams = new com.ss.ttm.player.PlaybackParams();
        // The engine is always given the speed, even when a url is playing.
        engineParams.setSpeed(speed / 100f);
        engine.setPlaybackParams(engineParams);
        // MediaPlayer speed needs API 23 and a prepared player; otherwise it is applied in the
        // prepared callback.
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && playerState.prepared) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                mediaPlayer.setPlaybackParams(params.setSpeed(speed / 100f));
            } catch (Exception e) {
                LOGGER.log(5, "setPlaybackParams: %s", e);
            }
        }
    }

    /**
     * Flags and stops the progress loop but leaves the MediaPlayer in place until the next play or
     * release.
     */
    private void onError(int what, String message) {
        LOGGER.log(6, "error %d: %s", what, message);
        error = true;
        playing = false;
        playerState.preparing = false;
        handler.removeCallbacks(progressTask);
        if (listener != null) {
            listener.onError(this, what, message);
        }
    }

    @Override
    public void pause() {
        handler.removeCallbacks(progressTask);
        // A MediaPlayer still preparing is not paused directly; the paused flag stops it from
        // starting once prepared.
        if (mediaPlayer != null && playing) {
            mediaPlayer.pause();
        } else if (mediaPlayer == null) {
            engine.pause();
        }
        playing = false;
        paused = true;
        if (listener != null) {
            // Reported even if the player was already paused.
            listener.onStatusChanged(this, 101);
        }
    }

    @Override
    public void resume() {
        // Three cases: a prepared url starts, the engine path replays, and a url still preparing
        // just clears paused so it starts when ready.
        if (mediaPlayer != null && playerState.prepared) {
            startInternal();
            if (listener != null) {
                listener.onResumed();
            }
        } else if (mediaPlayer == null && playEngineInfo != null) {
            engine.play();
        } else if (mediaPlayer != null && playerState.preparing) {
            paused = false;
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null && playerState.prepared) {
            mediaPlayer.stop();
            playerState.prepared = false;
        }
        // The engine is stopped on both paths.
        engine.stop();
        boolean wasActive = playing || paused;
        playing = false;
        paused = false;
        // Only a player that was playing or paused reports 101 and onStopped, so repeated stops
        // stay silent.
        if (wasActive && listener != null) {
            listener.onStatusChanged(this, 101);
            listener.onStopped();
        }
    }

    @Override
    public void release() {
        // Stopping first lets the listener hear of the stop before the backends are freed; a later
        // play clears the released flag.
        stop();
        releaseMediaPlayer();
        engine.release();
        released = true;
    }

    @Override
    public void recycle() {
        playEngineInfo = null;
        startPosition = 0;
        playerState.prepared = false;
        playerState.preparing = false;
        listener = null;
    }

    private void releaseMediaPlayer() {
        handler.removeCallbacks(progressTask);
        MediaPlayer player = mediaPlayer;
        // The field is cleared before release so callbacks from the old instance are ignored.
        mediaPlayer = null;
        playing = false;
        paused = false;
        if (player != null) {
            player.release();
        }
        playerState.prepared = false;
    }

    @Override
    public void seekTo(long position) {
        // A prepared url seeks now and reports progress at once; otherwise the position is kept
        // for the prepare step and also passed to the engine.
        if (mediaPlayer != null && playerState.prepared) {
            mediaPlayer.seekTo((int) position);
            if (listener != null) {
                listener.onProgressChanged(this, (int) position, mediaPlayer.getDuration());
            }
        } else {
            startPosition = (int) position;
            engine.seekTo((int) position, null);
        }
    }

    @Override
    public void setPlaySpeed(int speed) {
        // Stored even before play, so the next play or prepare applies it.
        this.speed = speed;
        applySpeed();
        if (listener != null) {
            listener.onSpeedChanged(speed);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean hasError() {
        return error;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public PlayEngineInfo getCurrentPlayInfo() {
        return playEngineInfo;
    }

    @Override
    public PlayAddress getPlayAddress() {
        return playEngineInfo != null ? playEngineInfo.playAddress : null;
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the listener and the speed on to the player that takes over from this one; this one
     * stops and is released.
     */
    @Override
    public void transferTo(TransferablePlayer next) {
        // Transferring to itself or to null does nothing.
        if (next == this || next == null) {
            return;
        }
        // The listener is handed over before the speed, so a successor that reports speed changes
        // reports to that listener.
        next.setPlayerListener(listener);
        next.setPlaySpeed(speed);
        // Cleared before release so this player's stop does not send 101 or onStopped to the
        // listener now owned by the successor.
        listener = null;
        release();
    }
}

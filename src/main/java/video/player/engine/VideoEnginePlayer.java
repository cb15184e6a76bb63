/*
 * Adapts the shared TTVideoEngine to the Player interface. play() turns the play address's video
 * JSON into a VideoModel, or falls back to resolving a URL from the play info, then sets start
 * time and speed and starts the engine. The engine comes from VideoPlayerManager.getEngine(), so
 * this player and the manager drive the same engine object. Events reach listeners through an
 * EngineCallback, which setPlayerListener binds and registers and release unbinds and detaches;
 * the other calls pass straight to the engine.
 */
package video.player.engine;

import android.text.TextUtils;

import app.player.core.EngineCallback;
import app.evlenex.PlayUrlResolver;
import player.component.log.Logger2;
import app.play.address.PlayAddress;
import player.param.PlayEngineInfo;
import app.play.manager.player.Player;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.model.VideoSeekTs;

import org.json.JSONObject;

public class VideoEnginePlayer implements Player {
    public Logger2 logger;
    public EngineCallback engineCallback;
    public TTVideoEngine engine;
    /**
     * 记录当前的 info
     */
    public PlayEngineInfo playInfo;

    /**
     * Fetching the engine through the manager also installs the manager's info listener and
     * network client on it.
     */
    public VideoEnginePlayer() {
        logger = new Logger2("VideoEnginePlayer");
        engine = VideoPlayerManager.instance.getEngine();
        engineCallback = new EngineCallback(engine);
    }

    @Override
    public void resume() {
        engine.play();
    }

    @Override
    public boolean isPlaying() {
        return engine.getPlaybackState() == 2;
    }

    @Override
    public void release() {
        // The callback is unbound and then removed from the engine, so no engine event reaches the
        // old listener; setPlayerListener must be called again before events resume.
        engineCallback.bind(null, null);
        engine.setVideoEngineCallback(null);
    }

    @Override
    public void play(player.param.PlayEngineInfo playInfo) {
        this.playInfo = playInfo;

        logger.log(4, "play");

        // This is set before the model is loaded and play() is called, so the callback already
        // holds this item's info when the engine reports on it.
        engineCallback.playInfo = playInfo;

        VideoModel videoModel = null;
        try {
            VideoRef videoRef = new VideoRef();
            JSONObject jsonObject = new JSONObject(playInfo.playAddress.videoJson);
            videoRef.extractFields(jsonObject);
            // extractFields can leave the seek timestamps unset even when the JSON has a "seek_ts"
            // object, so that object is parsed separately and attached to the ref.
            if (videoRef.getSeekTs() == null && jsonObject.has("seek_ts")) {
                VideoSeekTs videoSeekTs = new VideoSeekTs();
                videoRef.mSeekTs = videoSeekTs;
                videoSeekTs.extractFields(jsonObject.getJSONObject("seek_ts"));
            }
            videoModel = new VideoModel();
            videoModel.setVideoRef(videoRef);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including empty or malformed JSON, ends here with a null model,
            // and that null is still passed to setVideoModel below.
            videoModel = null;
        }
        engine.setVideoModel(videoModel);
        // With no usable model JSON, the play URL is resolved from playInfo instead.
        if (videoModel == null || TextUtils.isEmpty(this.playInfo.playAddress.videoJson)) {
            PlayUrlResolver.resolve(playInfo);
        }
        // startPosition is narrowed from long to int.
        engine.setStartTime((int) playInfo.startPosition);

        PlaybackParams params = new PlaybackParams();
        params.setPitch(1.0F);
        // playSpeed is in hundredths: 150 gives 1.5f and 100 gives normal speed, with pitch kept
        // at 1.0.
        params.setSpeed(((float) playInfo.playSpeed) / 100.0F);
        engine.setPlaybackParams(params);
        engine.play();
    }

    @Override
    public void pause(boolean triggeredByUser) {
        engine.pause();
    }

    @Override
    public PlayEngineInfo getCurrentPlayInfo() {
        return playInfo;
    }

    @Override
    public PlayAddress getPlayAddress() {
        return playInfo.playAddress;
    }

    @Override
    public void seekTo(long time) {
        // The position is narrowed to int and the completion result is ignored, so callers get no
        // signal when the seek finishes or fails.
        engine.seekTo((int) time, new SeekCompletionListener() {
            @Override
            public void onCompletion(boolean success) {

            }
        });
    }

    @Override
    public void setPlaySpeed(int speed) {
        PlaybackParams params = new PlaybackParams();
        params.setPitch(1.0F);
        params.setSpeed(((float) speed) / 100.0F);
        // Unlike in play(), a failure to apply the params here is printed and swallowed.
        try {
            engine.setPlaybackParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPlayerListener(PlayerListener playerListener) {
        // Binding comes before registration, so the callback already knows its listener and player
        // the first time the engine invokes it.
        engineCallback.bind(playerListener, this);
        engine.setVideoEngineCallback(engineCallback);
    }

    @Override
    public void stop() {
        engine.stop();
    }
}

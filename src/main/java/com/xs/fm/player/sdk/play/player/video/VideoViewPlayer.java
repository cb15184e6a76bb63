/*
 * Adapts a SimpleMediaView to the Player interface on top of the engine from VideoPlayerManager.
 * play() turns a PlayEngineInfo into MediaData: it parses the address JSON into a VideoModel and
 * copies the source type, resolution and quality. It then points the view's engine factory at the
 * held engine, applies the speed, adds a UgStateProvider layer when l(1) returns null, binds the
 * view to the VideoContext and calls r(). The ProfileSettingsView wraps the same engine and
 * carries the listener, and setPlayerListener and removePlayerListener add it to or drop it from
 * the context's u list.
 */
package com.xs.fm.player.sdk.play.player.video;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import app.log.Logger2;
import app.play.address.PlayAddress;
import app.play.manager.player.Player;
import app.player.callback.PlaybackOptions;
import app.player.callback.PlayerFactory;
import app.player.model.MediaData;
import app.player.layer.PlayerLayer;
import player.sdk.config.PlayerSettings;
import player.param.PlayEngineInfo;
import video.player.engine.ProfileSettingsView;
import video.player.engine.UgStateProvider;
import video.player.engine.VideoPlayerManager;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.LayerHostMediaLayout;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.model.VideoSeekTs;

import org.json.JSONObject;

public abstract class VideoViewPlayer extends SimpleMediaView implements Player {

    /**
     * Built over the same engine in the constructor. play() stores each PlayEngineInfo on it, and
     * the listener methods register it with the VideoContext.
     */
    public ProfileSettingsView engineHelper;

    public TTVideoEngine videoEngine;

    public Logger2 log = new Logger2("VideoViewPlayer");

    /**
     * Null until the first play(). It is assigned before the JSON is parsed, so it holds the
     * latest info even when parsing fails.
     */
    public PlayEngineInfo currentPlayInfo;

    public VideoViewPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Taken once at construction; the helper and the factory installed by play() both use this
        // instance.
        videoEngine = VideoPlayerManager.instance.getEngine();
        engineHelper = new ProfileSettingsView(videoEngine);
    }

    @Override
    public void resume() {
        r();
    }

    @Override
    public boolean isPlaying() {
        return super.b();
    }

    @Override
    public void removePlayerListener() {
        // The helper's listener is cleared even when q is null and the list removal is skipped.
        engineHelper.setListener(null, null);
        ProfileSettingsView helper = engineHelper;
        VideoContext videoContext = q;
        // 从 VideoContext 的回调列表中移除
        if (videoContext != null && helper != null) {
            videoContext.u.remove(helper);
        }
    }

    @Override
    public void play(PlayEngineInfo playEngineInfo) {
        currentPlayInfo = playEngineInfo;
        log.log(Log.INFO, "play");
        engineHelper.playEngineInfo = playEngineInfo;
        MediaData mediaData = new MediaData();
        mediaData.extras = new Bundle();
        PlayerSettings.Builder builder = new PlayerSettings.Builder();
        builder.loop = false;
        builder.muted = false;
        builder.mode = 2;
        mediaData.settings = new PlayerSettings(builder, null);
        // A null or malformed json string is caught below; it is logged and setup does not
        // continue.
        String source = playEngineInfo.address.json;
        VideoModel videoModel = null;
        try {
            VideoRef videoRef = new VideoRef();
            JSONObject json = new JSONObject(source);
            videoRef.extractFields(json);
            // When extractFields leaves the seek data unset but the JSON has a seek_ts key, that
            // object is parsed on its own and attached, so the seek data is not lost.
            if (videoRef.getSeekTs() == null && json.has("seek_ts")) {
                VideoSeekTs seekTs = new VideoSeekTs();
                seekTs.extractFields(json.getJSONObject("seek_ts"));
                videoRef.mSeekTs = seekTs;
            }
            VideoModel model = new VideoModel();
            model.setVideoRef(videoRef);
            videoModel = model;
        } catch (Exception e) {
            e.printStackTrace();
            log.log(Log.ERROR, "play: invalid address json, " + e);
            return;
        }
        mediaData.videoModel = videoModel;
        mediaData.sourceType = playEngineInfo.sourceType;
        PlayAddress address = playEngineInfo.address;
        mediaData.resolution = address.resolution;
        mediaData.quality = address.quality;
        setPlayEntity(mediaData);
        // Replaces any earlier factory, such as the EngineFactory.INSTANCE set by VideoView, with
        // one that returns the engine this view took at construction.
        setVideoEngineFactory(new PlayerFactory() {
            @Override
            public TTVideoEngine createEngine(Context context, int i, MediaData mediaData, PlaybackOptions playbackOptions) {
                return videoEngine;
            }
        });
        setPlaySpeed(playEngineInfo.speed);
        // The layer is added only when l(1) returns null. The host used is o_2 if it is set;
        // otherwise q.n when q.f0(this) holds; otherwise o_2 after m(getContext()).
        if (l(1) == null) {
            PlayerLayer[] layers = new PlayerLayer[]{new UgStateProvider()};
            if (o_2 != null) {
                o_2.w0(layers);
            } else {
                if (q != null && q.f0(this)) {
                    if (q.n != null) {
                        q.n.w0(layers);
                    }
                } else {
                    m(getContext());
                    if (o_2 != null) {
                        o_2.w0(layers);
                    }
                }
            }
        }
        boolean playOnMediaView = true;
        VideoContext videoContext = VideoContext.b0(getContext());
        if (videoContext != null) {
            // A LayerHostMediaLayout is created only when none exists, and the entity is set on it
            // before the context is bound to it.
            if (getLayerHostMediaLayout() == null) {
                h(new LayerHostMediaLayout(getContext()));
            }
            getLayerHostMediaLayout().setPlayEntity(mediaData);
            videoContext.y0(this);
            videoContext.x0(getLayerHostMediaLayout());
            t(mediaData, true);
            setUseBlackCover(false);//停止播放时不自动设置成黑屏
            playOnMediaView = true;
        } else {
            playOnMediaView = false;
        }
        // When VideoContext.b0 finds no context, the entity and factory are still set but r() is
        // skipped.
        if (playOnMediaView) {
            r();
        }
    }


    @Override
    public void pause(boolean isUser) {
        q();
    }

    @Override
    public PlayEngineInfo getCurrentPlayInfo() {
        return currentPlayInfo;
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    public float getPercentage() {
        int position = getPosition();
        int duration = getDuration();
        float percentage = 0F;
        // Gives a value from 0 to 100; for example, position 30000 of 120000 gives 25.0. A
        // duration of 0 or less returns 0 instead of dividing.
        if (duration > 0) {
            percentage = position * 100.0F / duration;
        }
        return percentage;
    }

    @Override
    public PlayAddress getPlayAddress() {
        return currentPlayInfo.address;
    }


    public int getPosition() {
        return super.getCurrentPosition();
    }

    @Override
    public boolean n() {
        return super.n();
    }

    @Override
    public void r() {
        super.r();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void seekTo(long position) {
        // Zero and negative positions are clamped, so seekTo(-500) seeks to 0.
        if (position <= 0) {
            super.seekTo(0);
        } else {
            super.seekTo(position);
        }
    }

    @Override
    public void setPlaySpeed(int speed) {
        PlaybackParams playParamsSet = new PlaybackParams();
        playParamsSet.setPitch(1.0F);
        // Speed arrives in hundredths: 150 becomes 1.5F, while the pitch stays at 1.0.
        playParamsSet.setSpeed(speed / 100.0F);
        setPlayBackParams(playParamsSet);
    }


    @Override
    public void setPlayerListener(PlayerListener playerListener) {
        // The helper gets both the listener and this view. If q is null, only the helper is
        // updated and nothing is registered.
        engineHelper.setListener(playerListener, this);
        ProfileSettingsView helper = engineHelper;
        VideoContext videoContext = q;
        // 注册到 VideoContext 的回调列表，避免重复添加
        if (videoContext != null && helper != null && !videoContext.u.contains(helper)) {
            videoContext.u.add(helper);
        }
    }

    @Override
    public void stop() {
        // q() runs first, then stop() is called directly on the engine taken at construction.
        q();
        videoEngine.stop();//停止播放
    }
}

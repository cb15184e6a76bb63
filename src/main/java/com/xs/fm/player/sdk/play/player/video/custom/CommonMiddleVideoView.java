/*
 * Fans out player events to a list of PlayerListener objects through one innerListener that is
 * handed to the EngineCallback. setPlayerListener adds a listener once and, if engineCallback is
 * set, installs innerListener; removePlayerListener empties the list and detaches the callback.
 * Start, stop and status-101 events call onPlayStateChanged before the listeners are told. play()
 * stores the PlayEngineInfo and then calls requireVideoEngine, while pause and stop both call
 * pausePlayback.
 */
package com.xs.fm.player.sdk.play.player.video.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import app.log.Logger2;
import app.play.address.PlayAddress;
import app.play.manager.player.Player;
import app.player.core.EngineCallback;
import player.param.PlayEngineInfo;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通用的视频播放View
 */
public final class CommonMiddleVideoView extends NewMiddleVideoView implements Player {

    public final Logger2 log = new Logger2("NewCommonVideoView");

    /**
     * 播放的引擎信息
     */
    public PlayEngineInfo playEngineInfo;

    /**
     * Public and checked for null before each use. While it is null, listener calls only change
     * the local list.
     */
    public EngineCallback engineCallback;

    /**
     * Listeners are called in the order they were added. A null can be added once, because
     * contains(null) is false the first time, and each dispatch loop skips it.
     */
    public ArrayList<PlayerListener> listeners = new ArrayList<>();

    /**
     * The callback holds this single forwarder however many listeners are in the list. Each method
     * loops over the list and skips null entries.
     */
    public PlayerListener innerListener = new PlayerListener() {
        @Override
        public void onStart() {
            CommonMiddleVideoView.this.onPlayStateChanged();
            // Listeners must not add to or remove from the list inside a callback, because the
            // ArrayList for-each iterator fails fast on such a change.
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onStart();
                }
            }
        }

        @Override
        public void onResume() {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onResume();
                }
            }
        }

        @Override
        public void onStatusChange(Player player, int i) {
            // Only status 101 triggers onPlayStateChanged. Every status, 101 included, is still
            // forwarded.
            if (i == 101) {
                CommonMiddleVideoView.this.onPlayStateChanged();
            }
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onStatusChange(player, i);
                }
            }
        }

        @Override
        public void onComplete() {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }

        @Override
        public void onError(Player player, int i, String s) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onError(player, i, s);
                }
            }
        }

        @Override
        public void onStop() {
            // As in onStart, the view's own update runs ahead of the listeners.
            CommonMiddleVideoView.this.onPlayStateChanged();
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        }

        @Override
        public void onPause() {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onPause();
                }
            }
        }

        @Override
        public void onBuffering() {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onBuffering();
                }
            }
        }

        @Override
        public void onProgress(int i) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onProgress(i);
                }
            }
        }

        @Override
        public void onFirstFrame(Player player) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onFirstFrame(player);
                }
            }
        }

        @Override
        public void onBitrate(Player player, int i) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onBitrate(player, i);
                }
            }
        }

        @Override
        public void onSizeChanged(Player player, int i, int i2) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onSizeChanged(player, i, i2);
                }
            }
        }

        @Override
        public void onAudioFocusChange(int i) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onAudioFocusChange(i);
                }
            }
        }

        @Override
        public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
            for (PlayerListener listener : listeners) {
                if (listener != null) {
                    listener.onVideoEngineInfos(videoEngineInfos);
                }
            }
        }
    };

    public CommonMiddleVideoView(Context context) {
        this(context, null, 0);
    }

    public CommonMiddleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMiddleVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final TTVideoEngine getEngine() {
        return null;
    }

    public int getDuration() {
        return 0;
    }

    public float getPercentage() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void resume() {
        log.log(Log.INFO, "resume, mVideoEngine = null");
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void removePlayerListener() {
        // Drops every listener, not just one, then unsets the callback's listener. A later
        // setPlayerListener has to install innerListener again.
        log.log(Log.INFO, "removePlayerListener, this = " + this);
        listeners.clear();
        if (engineCallback != null) {
            engineCallback.setVideoEngineListener(null, null);
        }
    }

    @Override
    public void play(PlayEngineInfo playEngineInfo) {
        // playEngineInfo must not be null, since its chapterId is read for the log first.
        log.log(Log.INFO, "play playEngineInfo, chapterId = " + playEngineInfo.chapterId);
        // Stored before requireVideoEngine runs, so getCurrentPlayInfo and getPlayAddress return
        // it whatever that call does.
        this.playEngineInfo = playEngineInfo;
        requireVideoEngine();
    }

    @Override
    public void setPlaySpeed(int speed) {
    }

    @Override
    public void pause(boolean isUser) {
        // isUser is ignored: user and non-user pauses take the same path, which stop() shares.
        pausePlayback();
    }

    @Override
    public PlayEngineInfo getCurrentPlayInfo() {
        return playEngineInfo;
    }

    @Override
    public PlayAddress getPlayAddress() {
        PlayEngineInfo playEngineInfo = this.playEngineInfo;
        // Returns null until play() has stored an info.
        return playEngineInfo != null ? playEngineInfo.address : null;
    }

    public final void requireVideoEngine() {
        log.log(Log.INFO, "mVideoEngine = null");
        // videoViewConfig 从未初始化，这里总会抛出未初始化异常
        Intrinsics.throwUninitializedPropertyAccessException("videoViewConfig");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 4 is the value of Log.INFO, the level the other log calls name directly.
        log.log(4, "onAttachedToWindow, this = " + this);
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        log.log(4, "setPlayerListener listener = " + listener + ", this = " + this);
        // contains uses equals, so passing listener A twice leaves the list as [A].
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        if (engineCallback != null) {
            // innerListener is set again on every call, not only the first.
            engineCallback.setVideoEngineListener(innerListener, null);//设置监听
        }
    }

    @Override
    public void stop() {
        pausePlayback();
    }
}

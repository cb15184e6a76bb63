/*
 * Hands every createEngine caller the one engine held by VideoPlayerManager.instance. The context,
 * index, media data and options are ignored, so views built with INSTANCE all share that engine.
 */
package com.xs.fm.player.sdk.play.player.video;

import android.content.Context;

import app.player.callback.PlaybackOptions;
import app.player.callback.PlayerFactory;
import app.player.model.MediaData;
import com.ss.ttvideoengine.TTVideoEngine;
import video.player.engine.VideoPlayerManager;

/**
 * 播放引擎工厂类
 * 返回共享的播放引擎
 */
public final class EngineFactory implements PlayerFactory {

  public final static EngineFactory INSTANCE = new EngineFactory();

  @Override
  public final TTVideoEngine createEngine(Context context, int i, MediaData mediaData, PlaybackOptions options) {
    return VideoPlayerManager.instance.engine;//获取播放引擎
  }
}

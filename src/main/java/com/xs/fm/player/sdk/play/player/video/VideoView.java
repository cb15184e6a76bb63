/*
 * Sizes the view's height from its width and a stored ratio, and ties the view to the manager's
 * engine. The constructor installs a 0.5625 ratio, a fresh VideoPlayConfiger and
 * EngineFactory.INSTANCE. r() sets the manager's network client before the parent's r() runs, and
 * release() turns engine release off before the parent releases.
 */
package com.xs.fm.player.sdk.play.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import app.log.Logger2;
import video.player.engine.VideoPlayConfiger;
import video.player.engine.VideoPlayerManager;

/**
 * 组合 VideoView
 * 根据具体业务组合 SimpleMediaView、Layer 和 播放业务
 */
public final class VideoView extends VideoViewPlayer {

  public final Logger2 log2 = new Logger2("VideoView");

  public float wHRatio = 0.5625F;

  public VideoView(Context context) {
    this(context, null, 0);
  }

  public VideoView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public VideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    setAttachListener(null);
    setWHRatio(0.5625f);//设置默认的高宽比
    setVideoPlayConfiger(new VideoPlayConfiger());
    setVideoEngineFactory(EngineFactory.INSTANCE);//设置播放引擎工厂
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A ratio of 0 keeps the parent's own measuring. Otherwise the height is the width times the
    // ratio, truncated, and keeps the incoming height mode; for example, width 1080 at 0.5625
    // gives 607.5, so 607.
    if (wHRatio == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = (int) (width * wHRatio);
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)));
    }
  }

  @Override
  public void r() {
    setTtvNetClient(VideoPlayerManager.instance.networkClient);//设置网络请求接口
    super.r();
  }

  @Override
  public void release() {
    log2.log(Log.INFO, "release");
    setReleaseEngineEnabled(false);//不释放引擎资源
    super.release();
  }

  /**
   * 设置播放布局的高宽比,比如16:9 则 wHRatio = 0.5625
   * 传0时，高度由内容决定
   */
  public final void setWHRatio(float wHRatio) {
    this.wHRatio = wHRatio;
  }
}

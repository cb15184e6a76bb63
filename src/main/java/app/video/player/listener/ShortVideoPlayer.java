/*
 * Plays short-video episodes on a TTVideoEngine and shows them in texture views placed inside
 * caller-supplied FrameLayouts. Engine callbacks go to one weakly held PlayerEventListener and to
 * any number of weakly held VideoStatusListener observers. A play request stores the episode as
 * currentVid and lastVideoData, works out a start position, and then does one of three things:
 * reuses an engine already prepared by prepare(), uses a ready VideoModel, or loads one through
 * SeriesVideoModelRepository. From there setupPlayback and a VideoPlayingProcess bind the engine
 * to the surface. The engine can be rebuilt when the configured player type changes or after a
 * failed URL route, so any code that holds it must reread the engine field. Static Config flags
 * gate the cold-start events that are reported for the first episode.
 */
package app.video.player.listener;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.series.videomodel.SeriesVideoModelRepository;
import app.lorderex.config.PlayerConfig;
import app.lorderex.layer.model.VideoModelInfo;
import app.lorderex.layer.model.VideoPlatformInfo;
import app.lorderex.service.ShortVideoServices;
import app.lorderex.service.player.ResolutionSettings;
import app.lorderex.util.AttributeGuard;
import app.lorderex.util.Config;
import app.lorderex.util.VideoDetailParser;
import app.shortvideo.playback.ResolutionManager;
import app.shortvideo.reporting.ServiceLocator;
import com.belnevio.read.component.shortvideo.common.CommonServices;
import app.shortvideo.resolution.SeriesResolutionConfig;
import app.config.ConfigState;
import app.security.EncryptUtil;
import app.util.TagLogger;
import app.video.model.VideoEpisode;
import app.video.player.surface.SurfaceHolder;
import app.video.player.surface.SurfaceHolderAttachListener;
import app.video.player.surface.SurfaceHolderFactory;
import app.video.player.surface.VideoPlayingProcess;
import app.video.player.texture.TextureViewHolder;
import abtest.config.FeatureCheck;
import abtest.config.ProgressRestoreConfig;
import abtest.config.ResolutionUiConfig;
import abtest.config.SuperResolutionFeature;
import event.report.EventReporter;
import lorderex.delegate.player.PlayerInfoDelegate;
import lorderex.delegate.service.PlayerRuntimeDelegate;

import com.bytedance.common.utility.collection.WeakHandler;
import com.belnevio.read.component.shortvideo.impl.v2.core.viewbinder.VideoTextureView;
import com.belnevio.read.rpc.model.VideoPlatformType;
import com.ss.android.agilelogger.ALog;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShortVideoPlayer implements VideoPlayer, VideoEngineCallback {
   /**
    * Compared with VideoEpisode.duration in loadVideoModel, so it is in that field's unit, which
    * the code multiplies by 1000 to get milliseconds. Episodes at least this long may request DASH
    * sources.
    */
   public final long dashDurationThreshold = 1800L;
   public final TagLogger logger;
   public final Context context;
   public final SurfaceHolderFactory initialSurfaceHolderFactory;
   /**
    * Starts out as the constructor's factory and is replaced by setSurfaceHolderFactory; only
    * findOrCreateSurfaceHolder reads it.
    */
   public SurfaceHolderFactory surfaceHolderFactory;
   /**
    * Held through weak references, so registering an observer does not keep it alive; collected
    * entries stay in the list until release() clears it.
    */
   public final List<WeakReference<VideoStatusListener>> observers;
   /**
    * Weak reference to the single event listener; it is null until setEventListener is called and
    * again after release(), so every use checks both levels.
    */
   public WeakReference<PlayerEventListener> callback;
   public final VideoDetailParser positionStore;
   public String currentVid;
   /**
    * Binds the engine to the current surface holder and queues surface or resume commands until
    * the surface becomes valid; bindToContainer and attachContainer replace it.
    */
   public VideoPlayingProcess currentPlayTask;

   public SurfaceHolder surfaceHolder;
   /**
    * Gates the 500 ms progress loop; state 1 sets it and stopProgressUpdates clears it.
    */
   public boolean progressUpdating;
   /**
    * True between prepare(VideoEpisode) and the next play. startPlay uses it to reuse the prepared
    * engine, and route-failure retries use it to choose between preparing and playing.
    */
   public boolean prepareNotPlay;
   public TTVideoEngine engine;
   /**
    * The last episode passed to bindToContainer or prepare; onVideoURLRouteFailed replays it on a
    * rebuilt engine.
    */
   public VideoEpisode lastVideoData;
   /**
    * Number of URL route failures since the last bindToContainer; retries stop once it passes 3.
    */
   public int routeFailCount;
   public final WeakHandler progressHandler;
   public final WeakHandler.IHandler progressCallback;
   /**
    * The pending model load, disposed before a new load starts and on release, so an older result
    * never reaches playback.
    */
   public Disposable loadDisposable;

   // 获取分辨率方法
   public Resolution getResolution() {
      // Returns null when there is no engine; doPlay and startPlay pass this value to
      // ResolutionSettings.
      logger.log(4, "getResolution resolution:" + (engine != null ? engine.getCurrentResolution() : null));
      return engine != null ? engine.getCurrentResolution() : null;
   }

   @Override
   public String getEncryptedLocalTime() {
      return EncryptUtil.encrypt(this);
   }

   /**
    * The progress handler is created after its callback, and the engine is built last, so the
    * logger, observers and handler all exist before any engine callback can arrive.
    */
   public ShortVideoPlayer(Context context, SurfaceHolderFactory surfaceHolderFactory) {
      super();
      this.context = context;
      this.initialSurfaceHolderFactory = surfaceHolderFactory;
      this.logger = new TagLogger("ShortPlayer", 3);
      this.currentVid = "";
      this.surfaceHolderFactory = surfaceHolderFactory;
      this.progressUpdating = true;
      this.observers = new ArrayList<>();
      this.positionStore = new VideoDetailParser();
      // Runs on message 257 and reschedules itself every 500 ms, sending the current position to
      // the listener and to every live observer.
      this.progressCallback = new WeakHandler.IHandler() {
         @Override
         public void handleMsg(Message msg) {
            ShortVideoPlayer player = ShortVideoPlayer.this;
            // If the listener is gone, updates are stopped or the engine is released, the message
            // is not reposted, so the loop ends until state 1 starts it again.
            if (player.callback != null && player.progressUpdating && engine != null) {
               // 257：更新播放进度
               if (msg.what == 257) {
                  // The system player is polled in every state; other player types are polled only
                  // while the engine reports state 1.
                  boolean isOsPlayer = engine.isSystemPlayer();
                  boolean isEngineReady = engine != null && engine.getPlaybackState() == 1;

                  if (isEngineReady || isOsPlayer) {
                     try {
                        int currentPos = engine != null ? engine.getCurrentPlaybackTime() : 0;
                        int duration = engine != null ? engine.getDuration() : 0;
                        // Positions outside 1..duration-1 are dropped. For example, with a
                        // duration of 60000, position 0 (not started) and position 60000 (end) are
                        // skipped, while 30000 is reported.
                        boolean isPositionValid = currentPos >= 1 && currentPos < duration;

                        if (isPositionValid) {
                           // 通知主回调
                           if (callback != null) {
                              PlayerEventListener listener = callback.get();
                              if (listener != null) {
                                 listener.onProgressUpdate(ShortVideoPlayer.this, currentPos, duration);
                              }
                           }

                           // 通知观察者
                           for (WeakReference<VideoStatusListener> ref : observers) {
                              VideoStatusListener listener = ref.get();
                              if (listener != null) {
                                 listener.onProgressUpdate(currentVid, currentPos, duration);
                              }
                           }
                        }
                     } catch (Throwable e) {
                        // An exception thrown by the engine or by a listener is only logged; the
                        // tick is still rescheduled below.
                        logger.log(4, this + e.getMessage());
                     }
                  }
               }

               // 继续更新进度
               progressHandler.removeMessages(257);
               // Any queued tick is removed first, so at most one progress message is pending at a
               // time.
               Message newMsg = progressHandler.obtainMessage(257);
               progressHandler.sendMessageDelayed(newMsg, 500L);
            }
         }
      };

      // 初始化 progressHandler
      this.progressHandler = new WeakHandler(progressCallback);

      // 初始化播放器
      initEngine(context, false);
   }

   /**
    * Creates a new engine and overwrites the field without releasing the old one; callers that
    * replace an engine must release it first. forceOs creates player type 2 whatever useOsPlayer
    * returns.
    */
   public final void initEngine(Context context, boolean forceOs) {
      boolean osPlayer = PlayerRuntimeDelegate.instance.delegate.useOsPlayer();
      // Type 2 is used for the system player and 0 otherwise, and the same value is compared later
      // through isOSPlayer in bindToContainer.
      int playerType = osPlayer ? 2 : 0;
      logger.log(4, this + " initTTVideoEngine isOSPlayer= " + osPlayer + ", type=" + playerType + ", forceUseOS = " + forceOs);
      this.engine = new TTVideoEngine(context, forceOs ? 2 : playerType);
      // These two options are applied only when the engine is built as type 0, so neither the
      // system player nor a forced rebuild gets them.
      if (playerType == 0 && !forceOs) {
         if (this.engine != null) {
            this.engine.setIntOption(17, 1);
         }

         if (this.engine != null) {
            this.engine.setIntOption(33, 1);
         }
      }
      if (this.engine != null) {
         this.engine.setIntOption(400, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(329, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(198, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(7, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(5, 3);
      }

      if (this.engine != null) {
         this.engine.setIntOption(199, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(160, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(18, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(415, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(28, 6);
      }
      if (this.engine != null) {
         this.engine.setIntOption(450, 1);
      }

      if (this.engine != null) {
         this.engine.setIntOption(471, 1);
      }
      PlayerConfig renderConfig = PlayerInfoDelegate.instance.delegate.getRenderConfig();
      // Option 472 depends on the render config's enabled flag; the debug level and log writer
      // below are applied only when that flag and the debug flag are both set.
      if (new ConfigState(renderConfig.autoPlay, renderConfig.muted, renderConfig.maxRetryCount).enabledFlag) {
         if (this.engine != null) {
            this.engine.setIntOption(472, 1);
         }

         PlayerConfig debugConfig = PlayerInfoDelegate.instance.delegate.getRenderConfig();
         if (new ConfigState(debugConfig.autoPlay, debugConfig.muted, debugConfig.maxRetryCount).debugFlag) {
            if (this.engine != null) {
               PlayerConfig levelConfig = PlayerInfoDelegate.instance.delegate.getRenderConfig();
               this.engine.setIntOption(702, new ConfigState(levelConfig.autoPlay, levelConfig.muted, levelConfig.maxRetryCount).level);
            }
            if (this.engine != null) {
               this.engine.setLongOption(217, ALog.getALogSimpleWriteFuncAddr());
            }
         }
      }
      TTVideoEngine finalEngine = this.engine;
      // When the super-resolution feature is on, texture super-resolution is configured on this
      // engine before any video model is set; the effect bundle and the 1600x1600 texture cap are
      // passed through unchanged.
      if (SuperResolutionFeature.isEnabled()) {
         SeriesResolutionConfig.logger.log(4, "ttVideoEngineEnable, engine实例配置超分属性 engine:" + finalEngine);
         if (finalEngine != null) {
            finalEngine.openTextureSR(true, true);
            finalEngine.ignoreSRResolutionLimit(true);
            Bundle bundle = new Bundle();
            bundle.putInt("effect_type", 5);
            bundle.putInt("action", 21);
            bundle.putInt("srAlgType", 5);
            bundle.putInt("sr_backend", 2);
            bundle.putInt("scale_type", 0);
            bundle.putInt("pool_size", 6);
            // Both directories come from the application's external files storage;
            // getExternalFilesDir can return null, and String.valueOf then produces the text
            // "null".
            bundle.putString("kernelBinPath", String.valueOf(ShortVideoServices.getApplication().getApplicationContext().getExternalFilesDir(null)));
            bundle.putString("oclModleName", "oclModuleName");
            bundle.putString("dspModleName", "dspModuleName");
            bundle.putString("programCacheDir", String.valueOf(ShortVideoServices.getApplication().getApplicationContext().getExternalFilesDir("test")));
            finalEngine.setEffect(bundle);
            finalEngine.asyncInitSR(true);
            finalEngine.setSrMaxTextureSize(1600, 1600);
            finalEngine.dynamicControlSR(true);
         }
      }

      if (this.engine != null) {
         this.engine.setTag("ShortPlay");
      }

      if (this.engine != null) {
         // The engine callback is registered last, so events only arrive once the engine is fully
         // configured.
         this.engine.setVideoEngineCallback(this);
      }

   }

   @Override
   public boolean isSupportedSource(String sourceID) {
      // True only when the id matches currentVid and the engine reports that it is prepared; with
      // any other id, or with no engine, it returns false.
      return TextUtils.equals(sourceID, this.currentVid) && this.engine != null ? this.engine.isPrepared() : false;
   }

   @Override
   public void resume() {
      // Without a play task this does nothing. If the surface is not valid yet, the resume is
      // stored on the task and runs later instead of being dropped.
      VideoPlayingProcess task = this.currentPlayTask;
      if (task != null) {
         String vid = this.currentVid;
         if (task.surfaceHolder.isSurfaceValid()) {
            task.logger.log(4, "resume isSurfaceAvailable ---- this:" + task + ", surfaceHolder: " + task.surfaceHolder + ", vid: " + vid + " simPlayer:" + task.simPlayer);
            task.new ResumeCommand().run();
         } else {
            task.logger.log(4, "resume ResumeCommand ---- this:" + task + ", surfaceHolder: " + task.surfaceHolder + ", vid: " + vid + " simPlayer:" + task.simPlayer);
            // Surface 尚不可用时，等待后再执行恢复
            task.delayedResumeCommand = task.new ResumeCommand();
         }
      }
   }

   @Override
   public void removeCallback(VideoStatusListener callback) {
      // Compares by identity. With null it matches the first entry whose listener has been
      // collected; only the first match is removed.
      synchronized (this.observers) {
         WeakReference<VideoStatusListener> found = null;
         for (WeakReference<VideoStatusListener> reference : this.observers) {
            if (reference.get() == callback) {
               found = reference;
               break;
            }
         }
         if (found != null) {
            this.observers.remove(found);
         }
      }
   }

   @Override
   public void addCallback(VideoStatusListener callback) {
      // Adding a listener that is already registered does nothing; the identity check runs under
      // the same lock as removal.
      synchronized (this.observers) {
         for (WeakReference<VideoStatusListener> reference : this.observers) {
            if (reference.get() == callback) {
               return;
            }
         }
         this.observers.add(new WeakReference<>(callback));
      }
   }

   @Override
   public void attachContainer(FrameLayout host, boolean clearCache) {
      // Moves playback to a new container without reloading. The holder must be found or created,
      // or requireNonNull throws, and a new VideoPlayingProcess is built for it.
      SurfaceHolder surHolder = this.findOrCreateSurfaceHolder(host);
      this.surfaceHolder = surHolder;
      Objects.requireNonNull(surHolder);
      VideoPlayingProcess task = new VideoPlayingProcess(this.engine, surHolder);
      this.currentPlayTask = task;
      // The surface switch runs now if the surface is valid; otherwise it is kept on the task as
      // the delayed surface command.
      if (task.surfaceHolder.isSurfaceValid()) {
         task.logger.log(4, "changeSurface isSurfaceAvailable ---- this:" + task + ", surfaceHolder: " + task.surfaceHolder);
         task.new ChangeSurfaceCommand().run();
      } else {
         task.logger.log(4, "changeSurface delayedChangeSurfaceCommand ---- this:" + task + ", surfaceHolder: " + task.surfaceHolder);
         task.delayedSurfaceCommand = task.new ChangeSurfaceCommand();
      }
      if (this.surfaceHolder != null) {
         // Display mode 4 when clearCache is set and 1 otherwise; bindToContainer chooses between
         // the same two values from the episode's vertical flag.
         this.surfaceHolder.setDisplayMode(clearCache ? 4 : 1);
      }

      TTVideoEngine data = this.engine;
      if (data != null) {
         if (this.surfaceHolder != null) {
            // Sizes the new surface from the engine's own video dimensions, so an engine that has
            // not decoded yet may report zero sizes.
            this.surfaceHolder.setSize(data.getVideoWidth(), data.getVideoHeight());
         }
      }

   }

   /**
    * True while paused: the player its callers resume through prepare() (a tap, the page's return).
    */
   @Override
   public boolean isPrepared() {
      return this.engine != null && this.engine.getPlaybackState() == 2;
   }

   @Override
   public void notifyPlaybackStateByOrientation(int playbackState) {
      // Only notifies when an engine exists, and flags the change as user-driven (true), unlike
      // engine-driven state changes.
      this.logger.log(4, this + " vid[%s] notifyPlaybackStateByOrientation playbackState[%d]", this.currentVid, playbackState);
      if (this.engine != null) {
         this.notifyPlaybackState(playbackState, true);
      }

   }

   @Override
   public void setEventListener(PlayerEventListener callback) {
      // Stored weakly, so the caller must keep its own reference to the listener.
      this.callback = new WeakReference<>(callback);
   }

   @Override
   public int getCurrentPlaybackTime() {
      return this.engine != null ? this.engine.getCurrentPlaybackTime() : 0;
   }

   @Override
   public int getDuration() {
      return this.engine != null ? this.engine.getDuration() : 0;
   }

   /**
    * State codes as used in this class: 0 stopped, 1 playing, 2 paused, 3 error, and -1 when
    * there is no engine.
    */
   @Override
   public int getPlaybackState() {
      return this.engine != null ? this.engine.getPlaybackState() : -1;
   }

   @Override
   public boolean isPaused() {
      return this.engine != null && this.engine.getPlaybackState() == 2;
   }

   @Override
   public void bindToContainer(FrameLayout host, VideoEpisode videoData) {
      // Sets up state, surface and engine for an episode and then starts it. When the same vid
      // comes back with a forced start time, the running engine may be stopped first.
      VideoEpisode last = this.lastVideoData;
      if (last != null) {
         if (videoData.forceStartTime >= 0L && TextUtils.equals(videoData.vid, last.vid)) {
            Integer playbackState = this.engine != null ? Integer.valueOf(this.engine.getPlaybackState()) : null;
            // A null state means there is no engine; the stop below is then skipped by its own
            // engine check. States 0 and 3 need no stop.
            if (playbackState == null || playbackState != 0 && playbackState != 3) {
               // For example, forceStartTime 30000 with the player at 5000 gives a difference of
               // 25000, which is over 2000, so the engine is stopped and restarted at 30000. At
               // 29000 the difference is 1000 and playback continues.
               if (Math.abs(videoData.forceStartTime - (long) this.getCurrentPlaybackTime()) > 2000L && this.engine != null) {
                  this.engine.stop();
               }
            }
         }
      }

      // currentVid must be set before startPlay, because computeStartPosition looks up saved
      // progress by currentVid, not by the episode passed in.
      this.currentVid = videoData.vid;
      this.lastVideoData = videoData;
      this.logger.log(4, this + "attachAndPlay begin vid:" + this.currentVid + " vertical:" + videoData.vertical);
      int displayMode = videoData.vertical ? 4 : 1;
      // A new episode starts with a fresh retry budget for URL route failures.
      this.routeFailCount = 0;

      // 播放器类型与当前配置不一致时需要重建引擎
      boolean sameEngineType;
      if (this.engine == null) {
         sameEngineType = false;
      } else {
         boolean osPlayer = PlayerRuntimeDelegate.instance.delegate.useOsPlayer();
         Boolean curOsPlayer = this.engine != null ? Boolean.valueOf(this.engine.isOSPlayer()) : null;
         this.logger.log(6, this + "needReInitEnginer isOSPlayer= " + osPlayer + ", curOsPlayer=" + curOsPlayer);
         // Objects.equals compares the boxed values, so a mismatch in either direction, or a null
         // current value, causes a rebuild.
         sameEngineType = Objects.equals(osPlayer, curOsPlayer);
      }
      if (!sameEngineType) {
         this.logger.log(6, this + "reInitEnginer ");
         if (this.engine != null) {
            // The callback is detached before release so the old engine sends no events to this
            // player once a new engine has been built.
            this.engine.setVideoEngineCallback(null);
         }
         if (this.engine != null) {
            this.engine.release();
         }
         initEngine(this.context, false);
      }

      // If the container already holds a tagged view that no factory holder wraps, requireNonNull
      // throws here.
      SurfaceHolder surHolder = this.findOrCreateSurfaceHolder(host);
      this.surfaceHolder = surHolder;
      Objects.requireNonNull(surHolder);
      this.currentPlayTask = new VideoPlayingProcess(this.engine, surHolder);
      if (this.surfaceHolder != null) {
         this.surfaceHolder.setDisplayMode(displayMode);
      }
      this.logger.log(4, this + " attach currentPlayTask: " + this.currentPlayTask + ", currentSurfaceHolder:" + this.surfaceHolder);
      // Sizes the surface from the episode's dimensions until the engine is prepared and can
      // report its own.
      this.notifyVideoSize(videoData.videoWidth, videoData.videoHeight);
      this.logger.log(4, "VideoPlayingProcess " + this + "attachAndPlay play vid[%s] ", this.currentVid);
      this.startPlay(videoData, false);
   }

   @Override
   public void prepare(VideoEpisode videoData) {
      // Records the episode and prepares the engine without playing; prepareNotPlay makes the next
      // startPlay reuse this preparation.
      this.currentVid = videoData.vid;
      this.lastVideoData = videoData;
      this.prepareNotPlay = true;
      this.logger.log(4, this + "prepare begin : " + this.currentPlayTask + ", currentSurfaceHolder:" + this.surfaceHolder + ", aid:" + this.currentVid);
      this.startPrepare(videoData, false);
   }

   @Override
   public boolean isStopped() {
      return this.engine != null && this.engine.getPlaybackState() == 0;
   }

   /**
    * Starts a prepared player, as resume does.
    */
   @Override
   public void prepare() {
      resume();
   }

   @Override
   public void setPlayContext(VideoEpisode videoEpisode) {
      // Delegates to prepare(VideoEpisode), so it also sets prepareNotPlay.
      prepare(videoEpisode);
   }

   @Override
   public void setDisplayMode(int playbackState) {
      // Passes the value on as a playback state, not as a display mode.
      notifyPlaybackStateByOrientation(playbackState);
   }

   /**
    * True once playback has stopped, at the end of a video among others.
    */
   @Override
   public boolean isLooping() {
      return isStopped();
   }

   @Override
   public boolean isMuted() {
      return isPaused();
   }

   @Override
   public void setSurfaceHolderFactory(SurfaceHolderFactory surfaceHolderFactory) {
      // Affects only containers attached after this call; existing holders stay registered with
      // the old factory.
      this.surfaceHolderFactory = surfaceHolderFactory;
      this.logger.log(4, "setSurfaceHolderProducer surfaceHolderFactory:" + surfaceHolderFactory);
   }

   @Override
   public void pause() {
      if (this.engine != null) {
         this.engine.pause();
      }
   }

   @Override
   public boolean isPlaying() {
      return this.engine != null && this.engine.getPlaybackState() == 1;
   }

   public final void notifyPlaybackState(int state, boolean isUserAction) {
      // 通知主播放器回调
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onPlayerInfo(this, state);
      }

      // 根据播放状态管理进度更新
      switch (state) {
         // Playing: updates are enabled and the first tick is queued 500 ms later, replacing any
         // tick already pending.
         case 1:
            progressUpdating = true;
            progressHandler.removeMessages(257);
            Message msg = progressHandler.obtainMessage(257);
            progressHandler.sendMessageDelayed(msg, 500L);
            break;

         case 2:
         case 3:
         // Stopped, paused or error states end the loop; any other value leaves it as it was.
         case 0:
            // 停止进度更新
            stopProgressUpdates();
            break;
      }

      // 通知所有观察者
      for (WeakReference<VideoStatusListener> observerRef : this.observers) {
         VideoStatusListener observer = observerRef.get();
         if (observer != null) {
            try {
               // Observers see only three events: 1 is play, 2 is pause, and every other state,
               // including 3, is reported as stop. An exception thrown by one observer does not
               // block the others.
               switch (state) {
                  case 1:
                     observer.onPlay(this.currentVid, isUserAction);
                     break;

                  case 2:
                     observer.onPause(this.currentVid, isUserAction);
                     break;

                  default:
                     observer.onStop(this.currentVid);
                     break;
               }
            } catch (Exception e) {
            }
         }
      }
   }

   /**
    * Loads the episode's model asynchronously and passes it to the consumer on the Android main
    * thread. On failure, the listener and the observers receive an error with code -123001.
    */
   public final void loadVideoModel(final VideoEpisode videoData, final Consumer<VideoModelInfo> consumer, boolean clearCacheAndReloadFromNet) {
      this.logger.log(4, this + " doLoadVideoModel vid" + videoData.vid + " clearCacheAndReloadFromNet:" + clearCacheAndReloadFromNet + " consumer:" + consumer);
      SeriesVideoModelRepository videoModelRepository = SeriesVideoModelRepository.Companion.INSTANCE;
      // Cancels a load still in flight, so a slow earlier response cannot reach playback after a
      // newer request.
      if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
         this.loadDisposable.dispose();
      }

      // A forced reload removes the cached model first, so the repository has to fetch it again.
      if (clearCacheAndReloadFromNet) {
         String vid = videoData.vid;
         videoModelRepository.videoModelCache.remove(vid);
      }

      // Forced reloads and the system player both ask the repository for the first video model;
      // other cases leave this flag false.
      boolean requestFirstVideoModel = clearCacheAndReloadFromNet || PlayerRuntimeDelegate.instance.delegate.useOsPlayer();
      VideoPlatformInfo platformInfo = new VideoPlatformInfo(null);
      platformInfo.label = videoData.vid;
      VideoPlatformType platformType = videoData.videoPlatform;
      platformInfo.platformType = platformType;
      boolean useDash = FeatureCheck.isFeatureOn();
      long duration = videoData.duration;
      this.logger.log(4, "isRequestDash duration:" + videoData.duration);
      // DASH is requested when the resolution UI is on, or when the feature check passes and the
      // duration reaches the threshold. For example, with the UI off and the feature on, a
      // duration of 2000 requests DASH and 600 does not.
      this.loadDisposable = videoModelRepository.loadVideoModel(requestFirstVideoModel, platformInfo, PlayerInfoDelegate.instance.delegate.isResolutionUiEnabled() || useDash && duration >= dashDurationThreshold).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VideoModelInfo>() {
         @Override
         public void accept(VideoModelInfo videoModelInfo) throws Exception {
            VideoModel model = videoModelInfo.videoModel;
            logger.log(4, new StringBuilder().append(this).append(" doLoadVideoModel finish , play vid: ").append(videoData.vid)
                    .append(", getVideoModel ok, duration: ").append(videoData.duration * 1000L)
                    .append(",isFromCache:").append(videoModelInfo.fromCache).append(" dashSource:")
                    .append(model != null ? Boolean.valueOf(model.isDashSource()) : null).append(" mp4:")
                    .append(model != null ? Boolean.valueOf(model.isMp4Source()) : null).toString());
            // The consumer runs after observeOn, so any playback calls it makes happen on the main
            // thread.
            consumer.accept(videoModelInfo);
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
            logger.log(6, this + " doLoadVideoModel exception -123001, vid: " + videoData.vid + ", loadVideoModel throwable: " + throwable.getMessage());
            // The engine's own Error type is reused so that load failures reach listeners the same
            // way as engine errors.
            com.ss.ttvideoengine.utils.Error errorData = new com.ss.ttvideoengine.utils.Error(throwable.getMessage(), -123001);
            try {
               int errorCode = CommonServices.seriesApi.getErrorCode(throwable);
               // The cold-start failure is reported only for the configured series and only for
               // its first vid. The first vid to get here is stored in Config.firstVid, and any
               // other vid skips the report.
               if (AttributeGuard.checkFirstAttribute() && Objects.equals(videoData.seriesId, Config.seriesId)) {
                  report: {
                     if (Config.firstVid.length() == 0) {
                        Config.firstVid = videoData.vid;
                     } else if (!Objects.equals(videoData.vid, Config.firstVid)) {
                        break report;
                     }

                     JSONObject event = new JSONObject();
                     event.put("scene", Config.scene);
                     event.put("result", 0);
                     event.put("errorCode", errorCode);
                     EventReporter.postEvent("on_cold_launcher_req_video_model", event);
                  }
               }
            } catch (Throwable ignored) {
            }

            // 通知主回调
            PlayerEventListener cb = callback != null ? callback.get() : null;
            // Error delivery is outside the reporting try block, so a reporting failure cannot
            // prevent it.
            if (cb != null) {
               cb.onError(ShortVideoPlayer.this, errorData);
            }

            // 通知所有观察者错误
            for (WeakReference<VideoStatusListener> reference : observers) {
               VideoStatusListener listener = reference.get();
               if (listener != null) {
                  try {
                     listener.onError(currentVid, errorData);
                  } catch (Exception e) {
                  }
               }
            }
         }
      });
   }

   /**
    * Clears prepareNotPlay even when the model is null; in that case nothing is played.
    */
   public final void doPlay(VideoModel videoModel, long startPosition, String videoId) {
      this.prepareNotPlay = false;
      if (videoModel != null) {
         this.setupPlayback(videoModel, startPosition, videoId);
         if (this.currentPlayTask != null) {
            this.currentPlayTask.play(videoModel, this.currentVid);
         }

         this.logger.log(4, this + " doPlay currentPlayTask: " + this.currentPlayTask + ", currentSurfaceHolder:" + this.surfaceHolder + ", aid:" + this.currentVid + " vid:" + videoId + " startPosition:" + startPosition + " dashSource:" + videoModel.isDashSource() + " mp4:" + videoModel.isMp4Source());

         // The resolution is read immediately after play starts and may still be null at that
         // point.
         ResolutionSettings.getInstance().updateResolution(getResolution());
      }

   }

   /**
    * Chooses one of three paths. If an engine prepared by prepare() is waiting, it plays it
    * directly. With a ready model and no forced reload, it plays that model. Otherwise it loads a
    * model and plays once the load finishes.
    */
   public final void startPlay(final VideoEpisode videoData, boolean clearCacheAndReloadFromNet) {
      VideoModel videoModel = this.buildVideoModel(null);
      final long startPosition = this.computeStartPosition(videoData);
      TTVideoEngine currentEngine = this.engine;
      this.logger.log(4, this + " startPlay prepared:" + (currentEngine != null ? Boolean.valueOf(currentEngine.isPrepared()) : null) + " prepareNotPlay:" + this.prepareNotPlay + " startPosition:" + startPosition + " vid:" + videoData.vid + " clearCacheAndReloadFromNet:" + clearCacheAndReloadFromNet);

      boolean enginePrepared = engine != null && engine.isPrepared();
      // Passing null to setupPlayback and play keeps the model the engine was prepared with; the
      // DASH and MP4 flags below are read from that model only for logging.
      if (enginePrepared && this.prepareNotPlay) {
         String vid = videoData.vid;
         this.prepareNotPlay = false;
         this.setupPlayback(null, startPosition, vid);
         if (this.currentPlayTask != null) {
            this.currentPlayTask.play(null, this.currentVid);
         }

         Boolean dashSource = null;
         if (this.engine != null) {
            VideoModel engineModel = this.engine.getVideoModel();
            if (engineModel != null) {
               dashSource = engineModel.isDashSource();
            }
         }

         Boolean mp4Source = null;
         if (this.engine != null) {
            VideoModel engineModel = this.engine.getVideoModel();
            if (engineModel != null) {
               mp4Source = engineModel.isMp4Source();
            }
         }

         this.logger.log(4, this + " doPlayAfterPrepare currentPlayTask: " + this.currentPlayTask + ", currentSurfaceHolder:" + this.surfaceHolder + ", aid:" + this.currentVid + " vid:" + vid + " startPosition:" + startPosition + " dashSource:" + dashSource + " mp4:" + mp4Source);
         ResolutionSettings.getInstance().updateResolution(this.getResolution());
      } else if (videoModel != null && !clearCacheAndReloadFromNet) {
         this.logger.log(4, this + " startPlay play vid: " + videoData.vid + ", use videoModel ok from videoData startPosition: " + startPosition + ", duration: " + videoData.duration * 1000L);
         this.doPlay(videoModel, startPosition, videoData.vid);
      } else {
         // The load result also resizes the surface before playing, because the repository returns
         // the video's dimensions.
         this.loadVideoModel(videoData, new Consumer<VideoModelInfo>() {
            @Override
            public void accept(VideoModelInfo videoModelInfo) throws Exception {
               ShortVideoPlayer.this.notifyVideoSize(videoModelInfo.videoWidth, videoModelInfo.videoHeight);
               // 冷启动首个视频的网络请求结果上报
               if (!videoModelInfo.fromCache) {
                  // Success is reported only for network loads of the series' first vid, using the
                  // same first-vid rule as the error path, with result 1.
                  if (AttributeGuard.checkFirstAttribute() && Objects.equals(videoData.seriesId, Config.seriesId)) {
                     report: {
                        if (Config.firstVid.length() == 0) {
                           Config.firstVid = videoData.vid;
                        } else if (!Objects.equals(videoData.vid, Config.firstVid)) {
                           break report;
                        }

                        JSONObject event = new JSONObject();
                        event.put("scene", Config.scene);
                        event.put("result", 1);
                        EventReporter.postEvent("on_cold_launcher_req_video_model", event);
                     }
                  }
               }
               doPlay(videoModelInfo.videoModel, startPosition, videoData.vid);
            }
         }, clearCacheAndReloadFromNet);
      }
   }

   /**
    * Follows the same model choice as startPlay but only prepares the engine; nothing plays until
    * a later startPlay or resume.
    */
   public final void startPrepare(VideoEpisode videoData, boolean clearCacheAndReloadFromNet) {
      VideoModel videoModel = this.buildVideoModel(null);
      final long startPosition = this.computeStartPosition(videoData);
      if (videoModel != null && !clearCacheAndReloadFromNet) {
         this.logger.log(4, this + " startPrepare play vid: " + videoData.vid + ", use videoModel ok from videoData, startPosition: " + startPosition + ", duration: " + videoData.duration * 1000L);
         this.prepareWithModel(videoModel, startPosition);
      } else {
         this.loadVideoModel(videoData, new Consumer<VideoModelInfo>() {
            @Override
            public void accept(VideoModelInfo videoModelInfo) {
               ShortVideoPlayer.this.notifyVideoSize(videoModelInfo.videoWidth, videoModelInfo.videoHeight);
               ShortVideoPlayer.this.prepareWithModel(videoModelInfo.videoModel, startPosition);
            }
         }, clearCacheAndReloadFromNet);
      }
   }

   /**
    * The order matters: the start time and resolution are set before the model, and prepare() is
    * called last. A null model leaves the engine untouched.
    */
   public final void prepareWithModel(VideoModel videoModel, long startPosition) {
      if (videoModel != null) {
         if (startPosition > 0L && this.engine != null) {
            // Start times of zero or less are not set, so the engine starts from its default
            // position. The value is narrowed to int milliseconds.
            this.engine.setStartTime((int) startPosition);
         }

         this.configResolution(videoModel);
         if (this.engine != null) {
            this.engine.setVideoModel(videoModel);
         }

         if (this.engine != null) {
            this.engine.prepare();
         }

      }
   }

   @Override
   public void seekTo(int msec, SeekCompletionListener complete) {
      if (this.engine != null) {
         this.engine.seekTo(msec, complete);
      }

   }

   /**
    * Shared by both play paths: applies the resolution, makes sure a play task exists when a
    * surface holder is available, sets the start time and handles cold-start reporting.
    */
   public final void setupPlayback(VideoModel videoModel, long startPosition, String videoId) {
      this.configResolution(videoModel);
      // A task is built only if none exists; without a surface holder it stays null and the later
      // play call is skipped.
      if (this.currentPlayTask == null) {
         SurfaceHolder holder = this.surfaceHolder;
         if (holder != null) {
            this.currentPlayTask = new VideoPlayingProcess(this.engine, holder);
         }
      }

      if (startPosition > 0L && this.engine != null) {
         this.engine.setStartTime((int) startPosition);
      }

      try {
         int isOsPlayer = this.engine != null && this.engine.isOSPlayer() ? 1 : 0;
         // Playing any vid other than the first marks otherVidPlayed, which silences later
         // first-episode events. The first vid posts its try-playing event at most once.
         if (AttributeGuard.checkFirstAttribute()) {
            if (!Objects.equals(videoId, Config.firstVid)) {
               Config.otherVidPlayed = true;
            } else if (!Config.tryPlayingReported) {
               JSONObject event = new JSONObject();
               event.put("scene", Config.scene);
               event.put("isOsPlayer", isOsPlayer);
               EventReporter.postEvent("on_cold_launcher_player_try_playing", event);
               Config.tryPlayingReported = true;
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   /**
    * Picks a resolution only for DASH models while the resolution UI is enabled; in every other
    * case the engine keeps its default choice and the state is only logged.
    */
   public final void configResolution(VideoModel videoModel) {
      boolean resolutionUi = new ResolutionUiConfig(PlayerInfoDelegate.instance.delegate.isResolutionUiEnabled()).enabled;
      if (resolutionUi && videoModel != null && videoModel.isDashSource()) {
         ResolutionManager.ResolutionSelector resolutionManager = ResolutionManager.Companion;
         Resolution[] supportResolutions = videoModel.getSupportResolutions();

         // ResolutionManager chooses from the model's supported list.
         Resolution availableResolution = resolutionManager.getAvailableResolution(supportResolutions);
         logger.log(4, "configResolutionBeforePlay getAvailableResolution:" + availableResolution + " this:" + this);
         if (engine != null) {
            engine.configResolution(availableResolution);
         }

         logger.log(4, "configResolutionBeforePlay:" + availableResolution);
      } else {
         logger.log(4, "configResolutionBeforePlay resolutionUI:" + new ResolutionUiConfig(PlayerInfoDelegate.instance.delegate.isResolutionUiEnabled()).enabled
                 + " dashSource:" + (this.engine != null ? Boolean.valueOf(this.engine.isDashSource()) : null)
                 + " videoModel:" + (videoModel != null ? Boolean.valueOf(videoModel.isDashSource()) : null));
      }

   }

   /**
    * Returns the start position in milliseconds. A forced start time wins; otherwise saved
    * progress for currentVid is used, filtered by the restore policy. An empty vid always gives 0.
    */
   public final long computeStartPosition(VideoEpisode videoData) {
      long startPosition = 0L;
      if (!TextUtils.isEmpty(videoData.vid)) {
         // Zero counts as a forced start, so forceStartTime 0 restarts from the beginning even
         // when progress is saved.
         if (videoData.forceStartTime >= 0L) {
            this.logger.log(4, this + " videoData.getForceStartTime=" + videoData.forceStartTime + ",vid=" + this.currentVid);
            return videoData.forceStartTime;
         }
         long duration = videoData.duration * 1000L;
         // Looks up progress by currentVid, which callers set to this episode's vid before
         // calling.
         long lastPosition = PlayerRuntimeDelegate.instance.delegate.getPlayProgress(this.currentVid);
         // 临近结尾时不续播
         if (duration - lastPosition < 2000L) {
            lastPosition = 0L;
         }

         int restoreMode = ((Number) ProgressRestoreConfig.restoreMode.getValue()).intValue();
         // 0：总是续播，1：超过 10 秒续播，2：超过 30 秒续播，其他：不续播
         int restorePolicy = 3;
         switch (restoreMode) {
            case 0:
               restorePolicy = 0;
               break;
            case 1:
               restorePolicy = 1;
               break;
            case 2:
               restorePolicy = 2;
               break;
            case 3:
               // Mode 3: when ResolutionSettings mode is 0, only positions of 10 s or more are
               // restored; otherwise every position is.
               restorePolicy = ResolutionSettings.getInstance().getMode() == 0 ? 1 : 0;
               break;
            case 4:
               // Mode 4: positions of 30 s or more are restored when the mode is 0; otherwise
               // every position is.
               restorePolicy = ResolutionSettings.getInstance().getMode() != 0 ? 0 : 2;
               break;
            case 5:
               // Mode 5 restores every position when the mode is not 0. When the mode is 0 the
               // policy stays 3 and nothing is restored, as for any unlisted value.
               if (ResolutionSettings.getInstance().getMode() != 0) {
                  restorePolicy = 0;
               }
               break;
         }

         // For example, policy 1 with saved progress of 12000 starts at 12000, while 8000 starts
         // at 0; policy 2 needs at least 30000.
         if (restorePolicy == 0 || (restorePolicy == 1 ? lastPosition >= 10000L : restorePolicy == 2 && lastPosition >= 30000L)) {
            startPosition = lastPosition;
         }
         this.logger.log(4, this + " startPosition=" + startPosition + ",vid=" + this.currentVid);
      }
      return startPosition;
   }

   public final VideoModel buildVideoModel(String videoModelLocalData) {
      // 本地 VideoModel 数据目前始终为空
      if (TextUtils.isEmpty(null)) {
         return null;
      }
      try {
         JSONObject json = new JSONObject((String) null);
         VideoModel model = new VideoModel();
         VideoRef ref = new VideoRef();
         ref.extractFields(json);
         model.setVideoRef(ref);
         return model;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * The engine's dimensions are preferred once it is prepared. Otherwise the given values are
    * used only if both are positive, so 0x0 from a model without sizes changes nothing.
    */
   public void notifyVideoSize(int matrixWidth, int matrixHeight) {
      TTVideoEngine currentEngine = this.engine;
      if (currentEngine != null && currentEngine.isPrepared()) {
         if (this.surfaceHolder != null) {
            this.surfaceHolder.setSize(currentEngine.getVideoWidth(), currentEngine.getVideoHeight());
         }
      } else if (matrixWidth > 0 && matrixHeight > 0) {
         if (this.surfaceHolder != null) {
            this.surfaceHolder.setSize(matrixWidth, matrixHeight);
         }
      }

   }

   /**
    * Reuses the video view already in the container if one is tagged; otherwise creates a texture
    * view, registers its holder with the current factory and adds it to the container.
    */
   public final SurfaceHolder findOrCreateSurfaceHolder(FrameLayout layout) {
      View videoView = layout.findViewWithTag("VIDEO_VIEW_TAG");
      SurfaceHolder holder;
      if (videoView != null) {
         holder = null;
         // Only holders registered with the current factory are searched; a view created through
         // an earlier factory is not found, and null is returned.
         for (SurfaceHolder candidate : this.surfaceHolderFactory.holders) {
            if (candidate.getView() == videoView) {
               holder = candidate;
               break;
            }
         }
         this.logger.log(3, "ShortPlayer", String.format(this + "attach when videoView not null. container:%s", layout));
         return holder;
      }

      SurfaceHolderFactory factory = this.surfaceHolderFactory;
      Context viewContext = layout.getContext();
      VideoTextureView textureView = new VideoTextureView(viewContext);
      textureView.setTag("VIDEO_VIEW_TAG");
      TextureViewHolder textureHolder = new TextureViewHolder(textureView, true);
      holder = textureHolder;
      // The attach-state listener tells the factory when the view is attached to or detached from
      // a window.
      textureView.addOnAttachStateChangeListener(new SurfaceHolderAttachListener(factory, textureView));
      // The holder is registered before the view is added, so a later call for the same container
      // finds it through the tag.
      factory.holders.add(holder);
      factory.logger.log(3, "SurfaceHolderFactory", String.format("create: holder:%s, total:%s", holder, Integer.valueOf(factory.holders.size())));

      // -1 is MATCH_PARENT, so the view fills the container, centred.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      params.gravity = Gravity.CENTER;
      View holderView = textureHolder.getView();
      // A view can be added to only one parent, so it is removed from any previous parent before
      // addView.
      if (holderView != null) {
         ViewParent parent = holderView.getParent();
         if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(holderView);
         }
      }
      layout.addView(textureHolder.getView(), params);
      // Called after addView, so the holder sees its view already inside the container.
      textureHolder.onAttachedToContainer();
      this.logger.log(3, "ShortPlayer", String.format(this + "attach when videoView null. container:%s", layout));
      return holder;
   }

   @Override
   public void stop() {
      if (this.engine != null) {
         this.engine.stop();
      }
   }

   @Override
   public void setPlaySpeed(int speed) {
      // speed is given in hundredths. For example, 150 becomes 1.5 with pitch kept at 1.0;
      // exceptions from the engine are only printed.
      this.logger.log(4, this + "setPlaySpeed speed=%d", speed);
      TTVideoEngine currentEngine = this.engine;
      PlaybackParams params = new PlaybackParams();
      params.setPitch(1.0F);
      params.setSpeed(speed / 100.0F);
      if (currentEngine != null) {
         try {
            currentEngine.setPlaybackParams(params);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void release() {
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onRelease(this.engine);
      }

      if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
         this.loadDisposable.dispose();
      }

      if (this.engine != null) {
         this.engine.release();
      }

      // Clearing the engine also stops the progress loop at its next tick, because the tick checks
      // for an engine.
      this.engine = null;
      this.currentPlayTask = null;
      this.callback = null;
      this.observers.clear();
      this.currentVid = "";
   }

   /**
    * Removes the pending tick and blocks rescheduling until state 1 enables it again.
    */
   public final void stopProgressUpdates() {
      this.progressUpdating = false;
      progressHandler.removeMessages(257);
   }

   @Override
   public void onInfoIdChanged(int infoId) {
      this.logger.log(4, this + "vid[%s] onInfoIdChanged  infoId:%d", this.currentVid, infoId);
   }

   @Override
   public void onRefreshSurface(TTVideoEngine engine) {
      this.logger.log(4, this + "vid[%s] onRefreshSurface  ", this.currentVid);
   }

   /**
    * Returns 0 without touching the surface.
    */
   @Override
   public int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
      return 0;
   }

   @Override
   public void onFrameDraw(int frameCount, Map<?, ?> map) {
   }

   @Override
   public void onAVBadInterlaced(Map<?, ?> map) {
   }

   /**
    * Forwards preparation to the listener; the width and height are read only for the log.
    */
   @Override
   public void onPrepared(TTVideoEngine engine) {
      TTVideoEngine currentEngine = this.engine;
      Integer videoWidth = currentEngine != null ? Integer.valueOf(currentEngine.getVideoWidth()) : null;
      Integer videoHeight = currentEngine != null ? Integer.valueOf(currentEngine.getVideoHeight()) : null;
      this.logger.log(4, this + "vid[%s] onPrepared  getVideoWidth：%d, getVideoHeight:%d", this.currentVid, videoWidth, videoHeight);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onPrepared(this);
      }
   }

   @Override
   public void onPrepare(TTVideoEngine engine) {
      this.logger.log(4, this + "vid[%s] onPrepare  ", this.currentVid);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onPrepare(this);
      }
   }

   @Override
   public void onStreamChanged(TTVideoEngine engine, int type) {
      this.logger.log(4, this + "vid[%s] onStreamChanged  type:%d", this.currentVid, type);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onStreamChanged(this, type);
      }
   }

   /**
    * Before forwarding a buffering start, works out whether the current resolution is the
    * preferred one among those the model supports.
    */
   @Override
   public void onBufferStart(int reason, int afterFirstFrame, int bufferAction) {
      this.logger.log(4, this + "vid[%s] onBufferStart  reason:%d, afterFirstFrame:%d, action:%d dashSource:%b",
              this.currentVid, reason, afterFirstFrame, bufferAction, this.engine != null ? Boolean.valueOf(this.engine.isDashSource()) : null);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         VideoModel videoModel = this.engine != null ? this.engine.getVideoModel() : null;
         Resolution[] supportResolutions = videoModel != null ? videoModel.getSupportResolutions() : null;
         Resolution currentResolution = this.engine != null ? this.engine.getCurrentResolution() : null;

         // 当前分辨率是否为列表中首个受支持的分辨率
         boolean resolutionForward = false;
         // Walks SUPPORTED_RESOLUTIONS in order and stops at the first entry the model supports.
         // For example, if the list is A, B, C and the model supports B and C, the flag is true
         // only when the current resolution is B. With no model it stays false.
         for (Resolution candidate : ResolutionManager.SUPPORTED_RESOLUTIONS) {
            boolean supported = supportResolutions != null && Arrays.asList(supportResolutions).contains(candidate);
            if (supported) {
               resolutionForward = currentResolution == candidate;
               break;
            }
         }

         listener.onBufferStart(this, reason, afterFirstFrame, bufferAction, resolutionForward, this.engine != null && this.engine.isDashSource());
      }
   }

   @Override
   public void onBufferEnd(int reason) {
      this.logger.log(4, this + "vid[%s] onBufferEnd  code:%d", this.currentVid, reason);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onBufferEnd(this, reason);
      }
   }

   @Override
   public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
      this.logger.log(4, this + "vid[%s] onVideoSizeChanged width[%d] height[%d]", this.currentVid, width, height);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onVideoSizeChanged(this, width, height);
      }
   }

   @Override
   public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
      // Engine-driven changes are flagged as not made by the user.
      this.logger.log(4, this + "vid[%s] onPlaybackStateChanged playbackState[%d]", this.currentVid, playbackState);
      this.notifyPlaybackState(playbackState, false);
   }

   @Override
   public void onVideoStatusException(int status) {
      this.logger.log(4, this + "vid[%s] onVideoStatusException  status:%d", this.currentVid, status);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onVideoStatusException(this, status);
      }
   }

   /**
    * Up to three route failures per episode rebuild the engine and replay lastVideoData; the
    * fourth failure goes to the listener.
    */
   @Override
   public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {
      this.logger.log(6, this + "vid[%s] onVideoURLRouteFailed  url:%s " + "error[error.code:%d, error.internalCode:%d, error.domain:%s, error.description:%s]", this.currentVid, url == null ? "" : url, error.code, error.internalCode, error.domain, error.description);
      // For example, failures 1, 2 and 3 each retry, and failure 4 skips the retry block;
      // bindToContainer resets the count.
      ++this.routeFailCount;
      boolean dashSource = false;
      if (this.engine != null) {
         VideoModel engineModel = this.engine.getVideoModel();
         if (engineModel != null) {
            dashSource = engineModel.isDashSource();
         }
      }

      // 最多重建引擎重试 3 次
      if (this.routeFailCount <= 3 && this.lastVideoData != null) {
         // The old engine is detached and released before initEngine, so it cannot send callbacks
         // into the new run.
         this.logger.log(6, this + " onVideoURLRouteFailed replay?! useSysRetryCount:" + this.routeFailCount + " clearCache:" + dashSource + " prepareNotPlay:" + this.prepareNotPlay);
         if (this.engine != null) {
            this.engine.setVideoEngineCallback(null);
         }

         if (this.engine != null) {
            this.engine.release();
         }

         // When the feature check fails, the rebuilt engine is forced to player type 2.
         this.initEngine(this.context, !FeatureCheck.isFeatureOn());
         if (this.currentPlayTask != null) {
            // The running task is given the new engine so its later commands do not use the
            // released one.
            this.currentPlayTask.simPlayer = this.engine;
         }

         VideoEpisode videoData = this.lastVideoData;
         if (videoData != null) {
            if (this.prepareNotPlay) {
               // A DASH model forces a reload from the network, while other sources may reuse the
               // cache. The original prepare-only or play intent is kept.
               this.startPrepare(videoData, dashSource);
            } else {
               this.startPlay(videoData, dashSource);
            }
         }
         return;
      }

      // 路由失败，回调到外层
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      // Only failures beyond the retry budget reach the listener.
      if (listener != null) {
         listener.onVideoURLRouteFailed(this, error, url);
      }
   }

   /**
    * Notifies the listener, stops the progress loop and tells observers. While no other vid has
    * played, it also reports that the first episode finished.
    */
   @Override
   public void onCompletion(TTVideoEngine engine) {
      this.logger.log(4, this + "vid[%s] onCompletion  ", this.currentVid);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onCompletion(this);
      }

      // Stops progress updates as well, since a completion may arrive without a state change that
      // would stop them.
      this.stopProgressUpdates();
      for (WeakReference<VideoStatusListener> reference : this.observers) {
         VideoStatusListener observer = reference.get();
         if (observer != null) {
            try {
               observer.onComplete(this.currentVid);
            } catch (Exception e) {
            }
         }
      }

      // The JSONException is rethrown unchecked from the callback.
      if (AttributeGuard.checkFirstAttribute() && !Config.otherVidPlayed) {
         try {
            JSONObject event = new JSONObject();
            event.put("scene", Config.scene);
            EventReporter.postEvent("on_cold_launcher_player_over_first_episode", event);
         } catch (JSONException e) {
            throw ShortVideoPlayer.<RuntimeException>sneakyThrow(e);
         }
      }
   }

   /**
    * Forwards the engine error. It reports a failed cold start at most once, and only while
    * startReported is false and no other vid has played.
    */
   @Override
   public void onError(com.ss.ttvideoengine.utils.Error error) {
      this.logger.log(4, this + "vid[%s] onError " + "error.code:%d, error.internalCode:%d, error.domain:%s, error.description:%s ", this.currentVid, error.code, error.internalCode, error.domain, error.description);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onError(this, error);
      }

      int errCode = error.code;
      // onRenderStart sets startReported too, so after a successful first render this failure
      // event is not posted.
      if (AttributeGuard.checkFirstAttribute() && !Config.otherVidPlayed && !Config.startReported) {
         try {
            JSONObject event = new JSONObject();
            event.put("scene", Config.scene);
            event.put("result", 0);
            event.put("errorCode", errCode);
            EventReporter.postEvent("on_cold_launcher_player_start", event);
            Config.startReported = true;
         } catch (JSONException e) {
            throw ShortVideoPlayer.<RuntimeException>sneakyThrow(e);
         }
      }
   }

   @Override
   public void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map<Integer, String> frameData) {
   }

   /**
    * Forwards the render start. While no other vid has played, it posts a successful cold start on
    * each render start and sets startReported.
    */
   @Override
   public void onRenderStart(TTVideoEngine engine) {
      this.logger.log(4, this + "vid[%s] onRenderStart ", this.currentVid);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onRenderStart(this);
      }

      if (AttributeGuard.checkFirstAttribute() && !Config.otherVidPlayed) {
         try {
            JSONObject event = new JSONObject();
            event.put("scene", Config.scene);
            event.put("result", 1);
            EventReporter.postEvent("on_cold_launcher_player_start", event);
            Config.startReported = true;
         } catch (JSONException e) {
            throw ShortVideoPlayer.<RuntimeException>sneakyThrow(e);
         }
      }
   }

   /**
    * Both branches pass the new resolution to ResolutionSettings; only the log line differs.
    */
   @Override
   public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
      this.logger.log(4, this + "vid[%s] onVideoStreamBitrateChanged  bitrate:%d resolution:%s", this.currentVid, bitrate, resolution);
      if (PlayerInfoDelegate.instance.delegate.isResolutionUiEnabled() && this.engine != null && this.engine.isDashSource()) {
         this.logger.log(4, "onVideoStreamBitrateChanged resolution:" + resolution + " currentResolution:" + null + " isUserSelect:false this:" + this);
         ResolutionSettings.getInstance().updateResolution(resolution);
         return;
      }

      this.logger.log(4, "notifyResolutionChanged SeriesResolutionUI:" + PlayerInfoDelegate.instance.delegate.isResolutionUiEnabled()
              + " dashSource:" + (this.engine != null ? Boolean.valueOf(this.engine.isDashSource()) : null));
      ResolutionSettings.getInstance().updateResolution(resolution);
   }

   @Override
   public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
      this.logger.log(4, this + "vid[%s] onLoadStateChanged loadState[%d]", this.currentVid, loadState);
      PlayerEventListener listener = this.callback != null ? this.callback.get() : null;
      if (listener != null) {
         listener.onLoadStateChanged(this, loadState);
      }
   }

   @Override
   public void onABRPredictBitrate(int mediaType, int bitrate) {
      this.logger.log(4, this + "vid[%s] onABRPredictBitrate  mediaType:%d, bitrate:%d", this.currentVid, mediaType, bitrate);
   }

   // 实现 VideoEngineCallback 接口
   @Override
   public void onSARChanged(int num, int den) {
      logger.log(4, this + "vid[%s] onSARChanged  num:%d, den:%d", currentVid, num, den);
   }

   @Override
   public void onVideoSecondFrame(TTVideoEngine engine) {
      logger.log(4, this + "vid[%s] onVideoSecondFrame  ", currentVid);
   }

   /**
    * Forwards the buffered percentage only; nothing is logged.
    */
   @Override
   public void onBufferingUpdate(TTVideoEngine engine, int percent) {
      // 将缓冲进度回调给外层 PlayerEventListener
      if (this.callback != null) {
         PlayerEventListener cb = (callback != null ? callback.get() : null);
         if (cb != null) {
            cb.onBufferingUpdate(this, percent);
         }
      }
   }

   @Override
   public void onFirstAVSyncFrame(TTVideoEngine engine) {
      logger.log(4, this + "vid[%s] onFirstAVSyncFrame  ", currentVid);
   }

   @Override
   public void onReadyForDisplay(TTVideoEngine engine) {
      logger.log(4, this + "vid[%s] onReadyForDisplay ", currentVid);
   }

   // 不声明受检异常地重新抛出
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so a checked exception passes through
      // without being declared. The return type lets callers write throw, but the method never
      // returns normally.
      throw (T) thrown;
   }

}

/*
 * Sets up the shared SuperThreadPool at launch from a JSON config taken from
 * LaunchFlags.currentScene. It also provides a static lookup that chooses a thread-pool config by
 * device score. init2 parses the JSON and uses a default-constructed PreloadCacheConfig if the
 * result is null. Only when that config is enabled does it install an adaptive executor sized by
 * the config's core and max sizes. resolveThreadPoolConfig returns null, a ReaderCacheSizeConfig
 * or a CacheSizeConfig2 depending on the score, so callers must check for null and cast to the
 * right type.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.util.Log;

import app.debug.DebugFlags;
import app.launch.LaunchFlags;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.CacheSizeConfig2;
import app.config.model.PreloadCacheConfig;
import app.config.model.ReaderCacheSizeConfig;

import com.ss.android.ugc.bytex.pthread.base.convergence.SuperThreadPool;
import com.ss.android.ugc.bytex.pthread.base.convergence.dredge.DredgeHandler;
import com.ss.android.ugc.bytex.pthread.base.convergence.executor.AdaptiveThreadPoolExecutor;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public final class SuperThreadInitializer extends AbsInitTask {

   public static final Object resolveThreadPoolConfig(boolean enableExpose) {
      float deviceScore = AppUtilsKt.getDeviceScore();
      LogUtils2.debugLog("SuperThreadInitializer", "device's score: " + deviceScore + ", isExpose: " + enableExpose);
      boolean isValidScore = true;
      Object result = null;
      // A score of exactly 10.0, or any score at or below zero, is logged as not initial or
      // unsuccessful, and the method returns null.
      if (deviceScore == 10.0F || deviceScore <= 0.0F) {
         isValidScore = false;
      }

      if (!isValidScore) {
         LogUtils2.errorLog("SuperThreadInitializer", "device's score: " + deviceScore + " is not initial or unsuccessful");
      } else if (deviceScore > 6.0F) {
         if (enableExpose) {
            Object value = SsConfigManager.getValueNoCache("thread_pool_opt_high_score_v452", new ReaderCacheSizeConfig(false, 0, 0, 7));
            result = (ReaderCacheSizeConfig) value;
         } else {
            Object value = SsConfigManager.getValueNoRemote("thread_pool_opt_high_score_v452", new ReaderCacheSizeConfig(false, 0, 0, 7));
            result = (ReaderCacheSizeConfig) value;
         }
      } else if (deviceScore <= 6.0F) {
         if (enableExpose) {
            Object value = SsConfigManager.getValueNoCache("thread_pool_opt_low_score_v452", new CacheSizeConfig2(false, 0, 0, 7));
            result = (CacheSizeConfig2) value;
         } else {
            Object value = SsConfigManager.getValueNoRemote("thread_pool_opt_low_score_v452", new CacheSizeConfig2(false, 0, 0, 7));
            result = (CacheSizeConfig2) value;
         }
      } else {
         // This branch is reached only for NaN. NaN passes the validity test but is neither above
         // 6.0 nor at most 6.0, so the result stays null.
         LogUtils2.errorLog("SuperThreadInitializer", "device's score: " + deviceScore + " is not initial or unsuccessful");
      }

      return result;
   }

   @Override
   public void init2(Application application) {
      // A null result is replaced by the default below, so the getters never run on null.
      PreloadCacheConfig config = (PreloadCacheConfig) JsonUtils.fromJsonSafe(LaunchFlags.currentScene, PreloadCacheConfig.class);
      if (config == null) {
         config = new PreloadCacheConfig(false, 0, 0, 7);
      }

      boolean enable = config.getEnabled();
      int coreSize = config.getCoreSize();
      int maxSize = config.getMaxSize();
      if (DebugFlags.isTraceEnabled) {
         Log.d("SuperThreadInitializer", "enable: " + enable + ", coreSize: " + coreSize + ", maxSize: " + maxSize);
      }

      if (enable) {
         // Priority scheduling is turned on and blocking task fetch is turned off before the
         // executor is attached. The dredge handler gets interval 10, is enabled, and is passed to
         // the executor together with coreSize and maxSize.
         SuperThreadPool threadPool = SuperThreadPool.INSTANCE;
         threadPool.setEnablePriority(true);
         threadPool.setEnableBlockFetchTask(false);
         DredgeHandler dredgeHandler = new DredgeHandler();
         dredgeHandler.setInterval(10L);
         dredgeHandler.setEnable(true);
         threadPool.setExecutor(new AdaptiveThreadPoolExecutor(coreSize, maxSize, dredgeHandler));
         threadPool.setEnableType(10);
      }

   }
}

/*
 * Feed-show startup task that asks CdnImageLoader to preload its baseImageNames list. Apart from
 * the null check it does not use the application, and it does not override the enable condition.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.cdn.CdnImageLoader;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;

import kotlin.jvm.internal.Intrinsics;

public final class CdnImgPreloadInitializer extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      CdnImageLoader.INSTANCE.preloadImages(CdnImageLoader.baseImageNames);
   }
}

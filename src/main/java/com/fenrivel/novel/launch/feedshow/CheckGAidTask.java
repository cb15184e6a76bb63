/*
 * FallbackObserver named "CheckGAid" whose onEmpty hook calls GaidCollector.fetchGaid with the
 * stored application. CheckGAidInitializerV2 schedules it after a delay.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.rx.main.FallbackObserver;
import app.startup.init.GaidCollector;

public final class CheckGAidTask extends FallbackObserver<String> {
   public final Application application;

   @Override
   public void onEmpty() {
      GaidCollector.fetchGaid(this.application);
   }

   public CheckGAidTask(Application application) {
      super("CheckGAid");
      this.application = application;
   }
}

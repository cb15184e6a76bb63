/*
 * Feed-show startup task that, in the main process and guarded by GeckoHelper.initStarted,
 * subscribes a GeckoInitConsumer to the device-id stream. The task is enabled only when the remote
 * flag gecko_init_delay_v454 is off.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;

import app.config.model.EnableFlagConfig2;
import app.device.id.DeviceIdManager;
import app.gecko.GeckoHelper;
import app.gecko.GeckoInitConsumer;
import app.player.callback.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;

import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class GeckoInitializer extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(application, "context");
      if (AppUtilsKt.isMainProcess(application) && !GeckoHelper.initStarted) {
         // The flag is set before subscribing, so a second call returns early even while the first
         // subscription is still waiting for an id.
         GeckoHelper.initStarted = true;
         DeviceIdManager instance2 = DeviceIdManager.getInstance();
         instance2.observeDeviceId().subscribe(new GeckoInitConsumer<>(application), Functions.ON_ERROR_MISSING);
      }
   }

   @Override
   public Boolean isEnabled() {
      EnableFlagConfig2 config = SsConfigManager.getValue("gecko_init_delay_v454", new EnableFlagConfig2(false, 1));
      Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
      EnableFlagConfig2 flagConfig = config;
      // The result is the negation of getEnabled(), so turning the remote flag on disables this
      // task.
      return !flagConfig.getEnabled();
   }
}

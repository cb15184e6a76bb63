/*
 * Starts the WebSocket channel at launch. It first sets enableAppStateChangeReport to true in the
 * shared provider's pending values. It then starts the channel with the user-agreement result and
 * ProgressListener, and marks the manager as connected. Finally it subscribes InitResultConsumer
 * to the device-id stream, so the channel is registered once a device id is emitted.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.content.Context;

import app.device.id.DeviceIdManager;
import app.image.TimeHelper;
import app.startup.BusinessInitHelper;
import wschannel.dispatch.WsChannelDispatcher;
import bundled.sdk.platform.ws.SharedProviderHelper;
import bundled.sdk.platform.ws.WsChannelHelper;

import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.wschannel.WsChannelManager;

public final class WsChannelInitializer extends AbsInitTask {

   @Override
   public void init2(Application application) {
      Context context = BaseApplication.getAppContext();
      Object helper = WsChannelHelper.instance;
      WsChannelMultiProcessSharedProvider.a editor = SharedProviderHelper.getProvider(context).provider.a();
      editor.b.put("enableAppStateChangeReport", Boolean.TRUE);
      editor.a();

      // The agreement check result becomes the third argument of start, and ProgressListener
      // receives the progress callbacks.
      boolean isAgree = BusinessInitHelper.checkPelneFenDefault$default(BusinessInitHelper.INSTANCE, null, 1);
      BaseApplication app = BaseApplication.getInstance();
      WsChannelDispatcher dispatcherCompanion = WsChannelDispatcher.instance.getValue();
      WsChannelHelper.start(app, WsChannelDispatcher.instance.getValue(), isAgree, true, ProgressListener.INSTANCE);
      WsChannelManager managerCompanion = WsChannelManager.getInstance();
      WsChannelManager.getInstance().connected = true;
      // The timer is created right before subscribing, so InitResultConsumer's lap covers the wait
      // for the device id. Stream errors go to ON_ERROR_MISSING, which passes them to
      // RxJavaPlugins' error handler, the one ThreadInitializer installs.
      TimeHelper timer = new TimeHelper();
      DeviceIdManager.getInstance().observeDeviceId().subscribe(new InitResultConsumer<>(timer), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
   }
}

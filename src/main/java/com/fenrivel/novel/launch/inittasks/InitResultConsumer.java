/*
 * Runs each time the device-id stream it is subscribed to emits: it registers the WebSocket
 * channel and logs how long the wait took. WsChannelInitializer creates the timer just before
 * subscribing.
 */
package com.fenrivel.novel.launch.inittasks;

import app.image.LogUtils2;
import app.image.TimeHelper;

import com.fenrivel.novel.wschannel.WsChannelManager;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class InitResultConsumer<T> implements Consumer {
   public final TimeHelper timer;

   @Override
   public void accept(Object o) {
      WsChannelManager companion = WsChannelManager.getInstance();
      WsChannelManager.getInstance().registerChannel();
      TimeHelper helper = this.timer;
      Object[] args = new Object[0];
      Objects.requireNonNull(helper);
      // The emitted value is ignored. The logged time is the timer's lap(), labelled "ws channel
      // init by device id".
      TimeHelper.logger.log(4, "[%s] spentTime = %s", LogUtils2.format("ws channel init by device id", args), helper.lap());
   }

   public InitResultConsumer(TimeHelper timer) {
      this.timer = timer;
   }
}

package com.fenrivel.novel.launch.inittasks;

import app.image.LogUtils2;
import bundled.sdk.platform.ws.listener.ProgressCallback;

/**
 * A stateless singleton passed to WsChannelHelper.start. It logs each channel progress change as
 * one info line under the WsChannelInitializer tag.
 */
public final class ProgressListener implements ProgressCallback {
   public static final ProgressListener INSTANCE = new ProgressListener();

   @Override
   public final void onProgress(int progress, long extra) {
      final StringBuilder sb = new StringBuilder();
      sb.append("wsChannel progress change, progress: ");
      sb.append(progress);
      sb.append(", extra :");
      sb.append(extra);
      // The message holds both the raw progress int and the extra long, unchanged, so they can be
      // matched against the channel's own values.
      LogUtils2.infoLogAlt("WsChannelInitializer", sb.toString());
   }
}

/*
 * Base broadcast receiver that drops calls with a null context, intent or action and passes the
 * rest to handleAction.
 */
package com.belnevio.read.component.shortvideo.impl.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.LogUtils2;

/**
 * Subclasses implement only handleAction; onReceive is final, so these null checks always apply.
 */
public abstract class AbsBroadcastReceiver extends BroadcastReceiver {
  public abstract void handleAction(@NonNull Context context, @NonNull Intent intent, @NonNull String action);

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (context != null && intent != null) {
      String action = intent.getAction();
      if (action != null) {
        try {
          this.handleAction(context, intent, action);
        } catch (Exception e) {
          // Any Exception is logged with the action, extras and stack trace instead of rethrown;
          // Errors still propagate.
          LogUtils2.errorDefault("fail to handle intent in AbsBroadcastReceiver, action=%s, extras=%s, error=%s", new Object[]{action, intent.getExtras(), Log.getStackTraceString((Throwable)e)});
        }

      }
    }
  }
}

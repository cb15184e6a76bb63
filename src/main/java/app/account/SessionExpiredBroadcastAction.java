/*
 * An Rx action that, when run, sends a local broadcast with the stored action string. It goes
 * through the application context, so it reaches only receivers in this process.
 */
package app.account;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Action;

public final class SessionExpiredBroadcastAction implements Action {
  @Override
  public final void run() {
    LocalBroadcastManager.getInstance(BaseApplication.getAppContext())
        .sendBroadcast(new Intent(action));
  }

  private final String action;

  public SessionExpiredBroadcastAction(String action) {
    this.action = action;
  }
}

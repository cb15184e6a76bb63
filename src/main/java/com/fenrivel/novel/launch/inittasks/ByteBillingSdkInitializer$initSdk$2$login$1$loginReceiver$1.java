/*
 * Broadcast receiver in the billing initializer's login flow. It first branches on whether the
 * action is action_login_close, then on AccountManager2's logged-in state.
 */
package com.fenrivel.novel.launch.inittasks;

import android.content.Context;
import android.content.Intent;

import app.account.AccountManager2;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

public final class ByteBillingSdkInitializer$initSdk$2$login$1$loginReceiver$1 extends AbsBroadcastReceiver {
   @Override
   public void handleAction(Context context, Intent intent, String action) {
      if (!"action_login_close".equals(action)) {
         throw null;
      }

      AccountManager2 accountCompanion = AccountManager2.INSTANCE;
      if (AccountManager2.getInstance().isLoggedIn()) {
         throw null;
      }

      throw null;
   }
}

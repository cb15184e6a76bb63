/*
 * Broadcast receiver tied to an underline controller and registered for the given actions. The
 * login action starts an underline sync, and any other action subscribes to an empty stream. Both
 * results go to a bookmark-sync consumer and an error consumer that are bound to the controller.
 */
package com.fenrivel.novel.feature.bookreader.underline;

import android.content.Context;
import android.content.Intent;

import reader.underline.LoginStatusErrorConsumer;
import reader.underline.ReaderUnderlineController;
import reader.underline.SyncBookmarkConsumer;
import reader.underline.UnderlineSyncHelper;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import io.reactivex.Observable;

/**
 * 监听帐号登录态变化
 */
public final class ReaderUnderlineController$broadcastReceiver$2$1 extends AbsBroadcastReceiver {
    public final ReaderUnderlineController controller;

    public ReaderUnderlineController$broadcastReceiver$2$1(ReaderUnderlineController controller, String[] actions) {
        super(actions);
        this.controller = controller;
    }

    @Override
    public void handleAction(Context context, Intent intent, String action) {
        ReaderUnderlineController controller = this.controller;
        Observable observable;
        // For any action other than login, Observable.empty() completes without items or errors,
        // so neither consumer is called.
        if ("action_mine_login_account".equals(action)) {
            observable = UnderlineSyncHelper.instance.syncUnderlines();
        } else {
            observable = Observable.empty();
        }
        // Guards against syncUnderlines returning null, in which case nothing is subscribed.
        if (observable != null) {
            observable.subscribe(new SyncBookmarkConsumer(controller), new LoginStatusErrorConsumer(controller, action));
        }
    }
}

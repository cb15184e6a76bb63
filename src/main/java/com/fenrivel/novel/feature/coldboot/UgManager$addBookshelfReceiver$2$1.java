/*
 * Broadcast receiver tied to one UgManager that turns a reader_add_bookshelf broadcast into the
 * add_bookshelf task event, with no extra data; a null intent, an empty action or any other action
 * is ignored.
 */
package com.fenrivel.novel.feature.coldboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.attribution.UgManager;

public final class UgManager$addBookshelfReceiver$2$1 extends BroadcastReceiver {

    public final UgManager ugManager;

    public UgManager$addBookshelfReceiver$2$1(UgManager ugManager) {
        this.ugManager = ugManager;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        // The hash comparison is only a quick filter; equals confirms the exact string, so another
        // action with the same hash is still ignored.
        if (action != null && action.hashCode() == -958364601 && action.equals("reader_add_bookshelf")) {
            this.ugManager.handleTaskEvent("add_bookshelf", null);
        }
    }
}

/*
 * RxJava completion action that sends an action_progress_change broadcast through
 * LocalBroadcastManager. Only receivers registered in this process for that action receive it.
 */
package app.reader.menu.download;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Action;

public final class ProgressBroadcastAction implements Action {
    public static final ProgressBroadcastAction INSTANCE = new ProgressBroadcastAction();

    @Override
    public final void run() {
        Intent intent = new Intent("action_progress_change");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }
}

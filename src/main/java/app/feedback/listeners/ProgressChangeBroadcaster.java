/*
 * Action that sends a local broadcast with action action_progress_change through the application
 * context. Only receivers registered with LocalBroadcastManager in this process hear it, and the
 * intent carries no extras.
 */
package app.feedback.listeners;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.functions.Action;

public final class ProgressChangeBroadcaster implements Action {
    public static final ProgressChangeBroadcaster INSTANCE=new ProgressChangeBroadcaster();
    public ProgressChangeBroadcaster(){
    }
    @Override
    public final void run(){
        Intent intent=new Intent("action_progress_change");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }
}

/*
 * Runs after a book is added to the shelf: it marks the add-library prompt as shown and tells
 * in-app listeners that reading progress changed.
 */
package app.catalog.foot;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LocalConfig;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Action;

public final class ReadProgressBroadcast implements Action {
    public static final ReadProgressBroadcast INSTANCE = new ReadProgressBroadcast();

    @Override
    public final void run() {
        if (!LocalConfig.getInstance().isAddLibraryShown()) {
            LocalConfig.getInstance().markAddLibraryShown();
        }
        // A local broadcast stays inside the app process, and receivers must register for
        // action_progress_change.
        Intent intent = new Intent("action_progress_change");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }
}

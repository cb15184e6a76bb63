/*
 * Success handler for the add-to-shelf request: shows the collection-successful toast, then sends
 * a local broadcast.
 */
package series.toolbar;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.ToastHelper;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Action;

public final class CollectSuccessAction implements Action {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final CollectSuccessAction INSTANCE = new CollectSuccessAction();

    @Override
    public final void run() {
        Context appContext = BaseApplication.getAppContext();
        String message = AppUtils.getStringSafely(appContext, ebooks.reader.mytopia.R.string.drama_playpage_collection_successful);
        ToastHelper.showTextToast(message);
        // LocalBroadcastManager delivers this action with no extras, and only to receivers
        // registered inside this app's process.
        Intent intent = new Intent("action_progress_change");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }
}

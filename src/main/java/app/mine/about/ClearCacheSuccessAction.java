/*
 * Resets the shown cache size after a successful cache clear and confirms it with a toast.
 */
package app.mine.about;

import android.widget.TextView;

import app.image.ToastHelper;

import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import disk.clear.DiskClearManager;


import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;

public final class ClearCacheSuccessAction implements Action {

    public final FreeUpSpaceActivity activity;


    public ClearCacheSuccessAction(FreeUpSpaceActivity freeUpSpaceActivity) {
        activity = freeUpSpaceActivity;
    }

    @Override
    public final void run() {
        FreeUpSpaceActivity freeUpSpaceActivity = activity;
        // Zeroing startTime and writing formatSize(0) into the label means the next clear-cache
        // click reports a size of 0 and skips the confirmation dialog.
        freeUpSpaceActivity.startTime = 0;
        TextView textView = (TextView) freeUpSpaceActivity._$_findCachedViewById(R.id.tv_cache_space);
        if (textView != null) {
            textView.setText(DiskClearManager.instance.formatSize(0));
        }
        ToastHelper.showTextToastAsync(activity.getString(R.string.settings_caches_clear_succeed));
    }
}

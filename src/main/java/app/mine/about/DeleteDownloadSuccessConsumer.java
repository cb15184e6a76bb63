/*
 * Updates the free-up-space screen after downloaded books are removed: it resets the downloaded
 * size to zero, shows a success toast and broadcasts a progress change. Its Unit input matches
 * what StopDownloadsCallable returns.
 */
package app.mine.about;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.ToastHelper;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import disk.clear.DiskClearManager;


import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class DeleteDownloadSuccessConsumer<T> implements Consumer<Unit> {

    public final FreeUpSpaceActivity freeUpSpaceActivity;


    public DeleteDownloadSuccessConsumer(FreeUpSpaceActivity freeUpSpaceActivity) {
        this.freeUpSpaceActivity = freeUpSpaceActivity;
    }

    @Override
    public final void accept(Unit unit) {
        FreeUpSpaceActivity freeUpSpaceActivity = this.freeUpSpaceActivity;
        // endTime holds the downloaded size set by FreeUpSpaceSizeConsumer; it and the label are
        // zeroed together so the screen shows the value it stores.
        freeUpSpaceActivity.endTime = 0;
        TextView textView = (TextView) freeUpSpaceActivity._$_findCachedViewById(R.id.tv_downloaded_space);
        if (textView != null) {
            textView.setText(DiskClearManager.instance.formatSize(0));
        }
        ToastHelper.showTextToastAsync(freeUpSpaceActivity.getString(R.string.common_deletedownload_success_toast));
        // The local broadcast reaches only receivers in this process registered for
        // action_progress_change.
        LocalBroadcastManager.getInstance(BaseApplication.e()).sendBroadcast(new Intent("action_progress_change"));
    }
}

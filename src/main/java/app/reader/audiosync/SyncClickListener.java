/*
 * Handles a click on the sync-from-this-page view. It drops the click while that view's loading
 * indicator is visible, then reports the bubble event. Finally it either shows an end-of-book
 * toast, when the pager is on the last readable page, or starts a sync from the first line.
 */
package app.reader.audiosync;

import android.view.View;
import android.widget.ImageView;

import app.novel.base.util.LogUtils;
import app.image.ToastUtils;
import app.reader.layout.ReaderViewUtils;
import reader.ReaderClient;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

import ebooks.reader.mytopia.bookreader.R;

public final class SyncClickListener implements View.OnClickListener {
    public final AudioSyncController activity;

    public SyncClickListener(AudioSyncController audioSyncController) {
        this.activity = audioSyncController;
    }

    @Override
    public final void onClick(View view) {
        // The indicator is looked up inside the clicked view. If the view has no such child, the
        // lookup gives null and the click is handled normally.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_sync_loading);
        // Ignore clicks while a sync is still in progress.
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            LogUtils.errorLogAlt("AudioSyncController", "syncFromThisPageView is loading!");
            return;
        }
        // The event is reported before the last-page check, so it is sent even when the click only
        // ends in the toast.
        activity.reportBubbleEvent(false);
        AudioSyncController audioSyncController = activity;
        ReaderClient readerClient = audioSyncController.client;
        // Reaches the pager through the controller's host; reader_view must resolve to a
        // ReaderViewLayout or this cast fails.
        FramePager pager = ((ReaderViewLayout) audioSyncController.activity._$_findCachedViewById(R.id.reader_view)).getPager();
        if (ReaderViewUtils.isLastReadablePage(readerClient, pager)) {
            ToastUtils.showResToast(ebooks.reader.mytopia.R.string.read_listen_fromthispage_end);
        } else {
            activity.syncFromFirstLine(false);
        }
    }
}

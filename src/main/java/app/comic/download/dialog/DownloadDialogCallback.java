/*
 * Adapts the swipe-close hook to the download dialog: whenever SwipeCloseListener calls
 * finishActivity, the dialog given at construction gets onShow, and the passed Context is ignored.
 */
package app.comic.download.dialog;

import android.content.Context;

import app.swipeback.SwipeCloseListener;

import com.fenrivel.novel.feature.comic.download.widget.ComicDownloadDialog;

public final class DownloadDialogCallback extends SwipeCloseListener {
    public final ComicDownloadDialog dialog;

    public DownloadDialogCallback(ComicDownloadDialog comicDownloadDialog) {
        this.dialog = comicDownloadDialog;
    }

    @Override
    public void finishActivity(Context activity) {
        dialog.onShow();
    }
}

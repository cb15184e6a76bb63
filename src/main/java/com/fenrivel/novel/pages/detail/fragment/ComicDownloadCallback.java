/*
 * Opens the comic download dialog for one book when a share-panel item is tapped. The fragment,
 * context, book id and mode are fixed at construction. The click looks up the comic service
 * through ServiceLocator and hands these values to AppUtils.openComicDownload. The dialog it
 * returns is stored on the fragment, which is the state the two classes share.
 */
package com.fenrivel.novel.pages.detail.fragment;

import android.content.Context;

import app.widget.scheme.ServiceLocator;
import app.feedback.view.SharePanel;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.comic.IComic;
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ComicDownloadCallback implements SharePanel.OnItemClickListener {
    public final BookDetailFragment fragment;

    public final Context context;

    public final String bookId;

    public final int mode;

    public ComicDownloadCallback(BookDetailFragment fragment, Context context, String bookId, int mode) {
        this.fragment = fragment;
        this.context = context;
        this.bookId = bookId;
        this.mode = mode;
    }

    @Override
    public void onItemClick() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        IComic comic = ServiceLocator.get(IComic.class);
        Context context1 = context;
        // A null context fails here with an exception before any dialog is opened.
        Intrinsics.checkNotNullExpressionValue(context1, "this@contextApply");
        // The fragment field is overwritten on each click, so it always refers to the most recent
        // dialog.
        fragment.comicDownloadDialog = AppUtils.openComicDownload(comic, context1, bookId, null, mode, 4, null);
        // The field is read back rather than using the returned value directly, and onHide is
        // skipped when opening produced null.
        AbsComicDownloadDialog comicDownloadDialog = fragment.comicDownloadDialog;
        if (comicDownloadDialog != null) {
            comicDownloadDialog.onHide();
        }
    }
}

/*
 * Bridges the parent fragment's dismiss notification to the download dialog: each onDismiss call
 * runs onShow on the dialog passed to the constructor, with no other state kept.
 */
package app.comic.download.dialog;

import com.fenrivel.novel.feature.comic.download.fragment.ComicDownloadParentFragment;
import com.fenrivel.novel.feature.comic.download.widget.ComicDownloadDialog;

public final class DownloadDismissListener implements ComicDownloadParentFragment.DismissListener {
    public final ComicDownloadDialog dialog;

    public DownloadDismissListener(ComicDownloadDialog comicDownloadDialog) {
        this.dialog = comicDownloadDialog;
    }

    @Override
    public void onDismiss() {
        dialog.onShow();
    }
}

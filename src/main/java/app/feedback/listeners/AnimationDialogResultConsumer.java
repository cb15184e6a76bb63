/*
 * Receives download model values from an RxJava stream and, for each non-null model, passes its
 * status and downloaded chapter count to FeedbackAnimationDialog.updateDownloadLayout for the held
 * dialog.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import comic.download.model2.ComicBookDlModel;
import io.reactivex.functions.Consumer;

public final class AnimationDialogResultConsumer implements Consumer {
    public final FeedbackAnimationDialog dialog;

    public AnimationDialogResultConsumer(FeedbackAnimationDialog feedbackAnimationDialog) {
        this.dialog = feedbackAnimationDialog;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes the stream emits ComicBookDlModel; any other type throws
        // ClassCastException before the null check is reached.
        ComicBookDlModel comicBookDlModel = (ComicBookDlModel) o;
        if (comicBookDlModel != null) {
            FeedbackAnimationDialog.updateDownloadLayout(dialog, comicBookDlModel.status, comicBookDlModel.getDownloadedChapterSize());
        }
    }
}

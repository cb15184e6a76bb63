/*
 * Starts the resolution dialog's slide-in. It stores the content view's height as dismissOffset,
 * moves the content down by that amount in a 1 ms animation, and attaches DialogAnimatorListener
 * to animate it back up once that jump ends.
 */
package app.comic.reader.catalog.list;

import android.animation.ObjectAnimator;
import android.view.View;

import com.fenrivel.novel.feature.comic.ui.dialog.ComicResolutionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSlideInRunnable implements Runnable {
    public final ComicResolutionDialog dialog;

    public DialogSlideInRunnable(ComicResolutionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ComicResolutionDialog comicResolutionDialog = this.dialog;
        int i = ComicResolutionDialog.DEFAULT_STYLE;
        View view = comicResolutionDialog.contentView;
        // A zero height, as before layout, keeps whatever dismissOffset the dialog already holds.
        if (view != null && view.getHeight() != 0) {
            comicResolutionDialog.dismissOffset = view.getHeight();
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.dialog.contentView, "translationY", 0.0f, this.dialog.dismissOffset);
        // A 1 ms duration makes this an almost instant jump to the hidden position before the
        // visible slide-up.
        ofFloat.setDuration(1L);
        ofFloat.start();
        Intrinsics.checkNotNullExpressionValue(ofFloat, "animator2");
        ofFloat.addListener(new DialogAnimatorListener(this.dialog));
    }
}

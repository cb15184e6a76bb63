/*
 * Hides the reader's header by sliding it up when a dismiss-header event arrives. Events whose
 * flag is false are ignored, and a missing binding or header does nothing.
 */
package app.comic.reader.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding;
import com.fenrivel.novel.feature.comic.page.ComicFragment;

import comic.reader.anim.VisibilityAnimatorListener;
import comic.reader.state.Observer2;
import comic.reader.state.event.ComicReaderDismissHeader;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarAnimator implements Observer2<ComicReaderDismissHeader> {
    public final ComicFragment fragment;

    public ToolbarAnimator(ComicFragment comicFragment) {
        this.fragment = comicFragment;
    }

    @Override
    public void onChanged(ComicReaderDismissHeader value) {
        ComicReaderDismissHeader event = value;
        Intrinsics.checkNotNullParameter(event, "value");
        if (event.isDismissHeader) {
            ComicFragment comicFragment = this.fragment;
            FragmentComicBinding binding = comicFragment.binding;
            View it = binding != null ? binding.headerNav : null;
            if (it != null) {
                // Moving by minus the measured height puts the header's bottom edge at its old
                // top. Example: a 120 px header ends at translationY -120 after 300 ms. A header
                // not yet measured has height 0 and does not move.
                ObjectAnimator anim = ObjectAnimator.ofFloat(it, "translationY", -((float) it.getMeasuredHeight()));
                AnimatorSet iSet = new AnimatorSet();
                iSet.play(anim);
                iSet.setDuration(300L);
                iSet.start();
                iSet.addListener(new VisibilityAnimatorListener(it, true));
            }
        }
    }
}

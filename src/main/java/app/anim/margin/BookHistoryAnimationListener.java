/*
 * Reacts to the end of an animation on the history fragment: it logs the fragment's visibility
 * and, when the fragment is not visible, tells it to hide its loading state.
 */
package app.anim.margin;

import android.view.animation.Animation;

import app.util2.AppUtils;
import app.image.LogUtils2;

import com.fenrivel.novel.pages.library.history.BookHistoryFragment;

public final class BookHistoryAnimationListener implements Animation.AnimationListener {

    public final BookHistoryFragment fragment;

    public BookHistoryAnimationListener(BookHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The visibility is logged just before the check so the log shows the value the branch
        // acts on.
        LogUtils2.errorLogAlt("BookHistoryFragment", AppUtils.newBuilderWithText("onAnimationEnd .isVisible: ")
                .append(fragment.isVisible()).toString());
        if (!fragment.isVisible()) {
            fragment.hideLoadingState();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

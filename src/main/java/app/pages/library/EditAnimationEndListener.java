/*
 * Animation listener that, when the edit animation ends, logs whether the fragment is visible and
 * hides its loading state if it is not. Start and repeat events do nothing.
 */
package app.pages.library;

import android.view.animation.Animation;

import app.image.LogUtils2;

import com.fenrivel.novel.pages.library.BookLibraryFragment;

public final class EditAnimationEndListener implements Animation.AnimationListener {
    public final BookLibraryFragment fragment;

    public EditAnimationEndListener(BookLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtils2.e("BookLibraryFragment", "onAnimationEnd .isVisible: " + fragment.isVisible());
        // A fragment that is still visible keeps its loading state.
        if (!fragment.isVisible()) {
            fragment.hideLoadingState();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Pre-draw observer that fires the layout's optional onPreDraw callback on the first pass and then
 * unregisters itself from the layout's view tree observer.
 */
package app.bookscore;

import android.view.ViewTreeObserver;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;

public final class ScorePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BookScoreLayout layout;

    public ScorePreDrawListener(BookScoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        BookScoreLayout.OnPreDrawListener listener = layout.onPreDrawListener;
        if (listener != null) {
            listener.onPreDraw();
        }
        // Only the first pre-draw pass is of interest.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current frame draw as planned.
        return true;
    }
}

/*
 * A score layout pre-draw listener whose callback does nothing.
 */
package app.comment.helper2;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;

public final class EmptyPreDrawListener implements BookScoreLayout.OnPreDrawListener {
    public EmptyPreDrawListener() {
    }

    @Override // com.fenrivel.novel.feature.social.view.BookScoreLayout.OnPreDrawListener
    public void onPreDraw() {
    }
}

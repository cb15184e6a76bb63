/*
 * One-shot pre-draw listener that marks a post item as shown when its row is at least partly
 * visible on screen at its first draw. It then removes itself, so the check runs only once.
 */
package app.social.post.listener;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import post.model.PostItemModel;

import com.fenrivel.novel.feature.social.post.holder.PostHolder;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PostItemModel commentViewData;

    public final PostHolder postHolder;

    public PreDrawListener(PostItemModel commentViewData, PostHolder postHolder) {
        this.commentViewData = commentViewData;
        this.postHolder = postHolder;
    }

    @Override
    public boolean onPreDraw() {
        // Mark the item as shown once it is visible on screen
        if (!this.commentViewData.isShown) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the row is on screen, and then
            // isShown stays false.
            boolean visible = this.postHolder.itemView.getGlobalVisibleRect(rect);
            if (visible) {
                this.commentViewData.isShown = true;
            }
        }
        // Removal happens whether or not the row was visible, so a row first drawn offscreen is
        // not marked by this listener later. Returning true lets the draw proceed.
        this.postHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

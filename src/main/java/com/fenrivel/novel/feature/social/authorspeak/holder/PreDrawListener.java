/*
 * Runs once before the next draw of a level-1 author-speak row, then detaches itself. For a marked
 * comment it clears the mark, stretches the holder's mask to the row height and plays the mask
 * animation. For an unmarked comment it hides the mask.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.social.comment.model.CommentModel;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommentModel data;
    public final AuthorSpeakCommentLevel1Holder holder;

    public PreDrawListener(CommentModel data, AuthorSpeakCommentLevel1Holder holder) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        if (data.isMark) {
            // Clearing the flag means later binds of the same model hide the mask instead of
            // replaying the animation.
            data.isMark = false;
            final View maskView = holder.maskView;
            ViewGroup.LayoutParams layoutParams = maskView != null ? maskView.getLayoutParams() : null;
            FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                // The height is read at pre-draw time, after layout, so it matches the row's
                // measured height.
                layoutParams2.height = holder.itemView.getHeight();
            }
            final View maskView2 = holder.maskView;
            if (maskView2 != null) maskView2.setLayoutParams(layoutParams2);
            com.fenrivel.novel.feature.social.comment.holder.AbsLevel1CommentHolder.Companion.playMaskAnimation(holder);
        } else {
            final View maskView = holder.maskView;
            if (maskView != null) maskView.setVisibility(View.GONE);
        }
        // Removing the listener makes it one-shot. Returning true lets this frame draw.
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

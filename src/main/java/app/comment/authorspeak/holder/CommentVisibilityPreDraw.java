/*
 * Plays a short highlight on an author-speak parent comment when its model is marked, and
 * otherwise keeps the highlight mask hidden. It runs on the first pre-draw after it is registered,
 * then removes itself. The animation runs through the holder's shared animatorSet, so starting a
 * new highlight cancels one still running on that holder.
 */
package app.comment.authorspeak.holder;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

public final class CommentVisibilityPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final CommentModel comment;
    public final AuthorSpeakCommentParentHolder holder;

    public CommentVisibilityPreDraw(CommentModel commentModel, AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder) {
        this.comment = commentModel;
        this.holder = authorSpeakCommentParentHolder;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        ViewGroup.LayoutParams layoutParams;
        // isMark is cleared at once, so the highlight plays only once for a given model, even
        // after the item is rebound.
        if (this.comment.isMark) {
            this.comment.isMark = false;
            View maskView = this.holder.maskView;
            ViewGroup.MarginLayoutParams layoutParams2 = null;
            if (maskView != null) {
                layoutParams = maskView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            // The mask's height is set only when its layout params are ConstraintLayout params. It
            // is set to the item view's current height so the mask covers the whole item.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (layoutParams2 != null) {
                layoutParams2.height = this.holder.itemView.getHeight();
            }
            View maskView2 = this.holder.maskView;
            if (maskView2 != null) {
                maskView2.setLayoutParams(layoutParams2);
            }
            AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder = this.holder;
            // The old set is cancelled before it is replaced, so a recycled holder does not keep
            // animating a previous highlight.
            authorSpeakCommentParentHolder.animatorSet.cancel();
            authorSpeakCommentParentHolder.animatorSet = new AnimatorSet();
            View view = authorSpeakCommentParentHolder.maskView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // Two phases play back to back: 0 to 0.04 and held for 400 ms, then held at 0.04 and
            // back to 0 over 600 ms, which is 1000 ms in all. The update listeners receive these
            // values.
            ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, 0.04f, 0.04f);
            animator1.setDuration(400L);
            animator1.addUpdateListener(new AuthorSpeakFadeListener(authorSpeakCommentParentHolder));
            ValueAnimator animator2 = ValueAnimator.ofFloat(0.04f, 0.04f, 0.0f);
            animator2.setDuration(600L);
            animator2.addUpdateListener(new AuthorSpeakFadeListener2(authorSpeakCommentParentHolder));
            authorSpeakCommentParentHolder.animatorSet.play(animator1).before(animator2);
            authorSpeakCommentParentHolder.animatorSet.start();
            // The end listener is added after start. This still works because the set's end
            // callback runs only after the animators finish.
            authorSpeakCommentParentHolder.animatorSet.addListener(new HideViewOnAnimationEnd(authorSpeakCommentParentHolder));
        } else {
            // An unmarked comment hides the mask. This clears a mask left visible by an earlier
            // comment bound to the same holder.
            View maskView3 = this.holder.maskView;
            if (maskView3 != null) {
                maskView3.setVisibility(View.GONE);
            }
        }
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

/*
 * One-shot pre-draw hook that highlights a marked reply in the comment detail list. When the
 * model's isMark flag is set, it sizes the holder's mask view to the row height, replaces any
 * animation set already on the holder with a two-step fade and clears the flag so the highlight
 * plays once; otherwise it hides the mask. It then unregisters itself from the content view's
 * observer and lets the frame draw.
 */
package app.comment.click;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.social.comment.model.CommentDetailReplyModel;

public final class DetailReplyRevealPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommentDetailReplyModel model;
    public final CommentDetailReplyHolder holder;

    public DetailReplyRevealPreDrawListener(CommentDetailReplyModel model, CommentDetailReplyHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // The height is set only when the mask uses ConstraintLayout params.
        if (model.isMark) {
            ConstraintLayout.LayoutParams clp = null;
            View view = holder.maskView;
            ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                clp = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (clp != null) {
                // Pre-draw runs after layout, so itemView.getHeight() gives the measured row
                // height.
                clp.height = holder.itemView.getHeight();
            }
            View view2 = holder.maskView;
            if (view2 != null) {
                view2.setLayoutParams(clp);
            }
            // Cancelling first stops an earlier highlight on this holder from running together
            // with the new one.
            holder.animatorSet.cancel();
            holder.animatorSet = new AnimatorSet();
            View view3 = holder.maskView;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            // Alpha rises 0 to 0.04 and holds over 400 ms, then holds and falls to 0 over 600 ms,
            // 1000 ms in all.
            ValueAnimator alphaAnimator1 = ValueAnimator.ofFloat(0f, 0.04f, 0.04f);
            alphaAnimator1.setDuration(400L);
            alphaAnimator1.addUpdateListener(new CommentDetailReplyFadeListener(holder));
            ValueAnimator alphaAnimator2 = ValueAnimator.ofFloat(0.04f, 0.04f, 0f);
            alphaAnimator2.setDuration(600L);
            alphaAnimator2.addUpdateListener(new CommentDetailReplyFadeListener2(holder));
            holder.animatorSet.play(alphaAnimator1).before(alphaAnimator2);
            holder.animatorSet.start();
            holder.animatorSet.addListener(new ReplyAnimatorListener(holder));
            model.isMark = false;
        } else {
            View view4 = holder.maskView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        // Removing itself stops the hook from running on later frames; returning true lets this
        // frame draw.
        holder.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

/*
 * Plays the one-time highlight on a level-2 reply row just before it is drawn. For a marked model
 * the flag is cleared, the mask view is stretched to the row height, the holder's earlier
 * animation set is cancelled and replaced, and a fade of 400 ms up to alpha 0.04 then 600 ms back
 * to 0 runs, after which HideOnAnimationEndListener hides the mask. An unmarked row just has its
 * mask hidden.
 */
package app.comment.click;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel2CommentHolder;

import app.social.comment.model.CommentLevel2Model;

public final class ReplyRevealPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommentLevel2Model model;
    public final AbsLevel2CommentHolder holder;

    public ReplyRevealPreDrawListener(CommentLevel2Model model, AbsLevel2CommentHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        if (model.isMark) {
            // Clearing isMark up front means a later rebind of the same model plays no second
            // highlight.
            model.isMark = false;
            FrameLayout.LayoutParams lp = null;
            View view = holder.maskView;
            ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) layoutParams;
            }
            if (lp != null) {
                // The row height is read during pre-draw, after layout, and is set only when the
                // mask uses FrameLayout params.
                lp.height = holder.itemView.getHeight();
            }
            View view2 = holder.maskView;
            if (view2 != null) {
                view2.setLayoutParams(lp);
            }
            // Cancel before replacing, so an earlier highlight cannot overlap the new one.
            holder.animatorSet.cancel();
            holder.animatorSet = new AnimatorSet();
            View view3 = holder.maskView;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            ValueAnimator alphaAnimator1 = ValueAnimator.ofFloat(0f, 0.04f, 0.04f);
            alphaAnimator1.setDuration(400L);
            alphaAnimator1.addUpdateListener(new Level2CommentFadeListener(holder));
            ValueAnimator alphaAnimator2 = ValueAnimator.ofFloat(0.04f, 0.04f, 0f);
            alphaAnimator2.setDuration(600L);
            alphaAnimator2.addUpdateListener(new Level2CommentFadeListener2(holder));
            holder.animatorSet.play(alphaAnimator1).before(alphaAnimator2);
            holder.animatorSet.start();
            // The end listener hides the mask once both fades finish.
            holder.animatorSet.addListener(new HideOnAnimationEndListener(holder));
        } else {
            View view4 = holder.maskView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        // The hook unregisters from the content text view's observer; with a null content view it
        // stays registered.
        TextView textView = holder.content;
        ViewTreeObserver viewTreeObserver = textView != null ? textView.getViewTreeObserver() : null;
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        return true;
    }
}

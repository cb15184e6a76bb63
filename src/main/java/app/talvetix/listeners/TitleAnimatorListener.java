/*
 * Animator listener that acts only on end: it writes the item's name, recommendation text and
 * abstract into the holder's three text views, then starts the holder's fade-in animator if one
 * exists.
 */
package app.talvetix.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;

public final class TitleAnimatorListener implements Animator.AnimatorListener {
    public final HorizonCyclicListItemHolder holder;
    public final ItemDataModel item;

    public TitleAnimatorListener(HorizonCyclicListItemHolder horizonCyclicListItemHolder, ItemDataModel itemDataModel) {
        this.holder = horizonCyclicListItemHolder;
        this.item = itemDataModel;
    }

    /**
     * Left empty because Android also calls onAnimationEnd after a cancel, so the text swap still
     * happens there.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Text is replaced only after the running animation ends, so the old content stays visible
        // while it plays.
        this.holder.bookNameView.setText(this.item.bookName);
        this.holder.bookInfoView.setText(this.item.recommendInfo);
        this.holder.bookAbstractView.setText(this.item.abstractInfo);
        ObjectAnimator objectAnimator = this.holder.alphaInAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

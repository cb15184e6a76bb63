/*
 * Sets a tag's check icon to its final visibility when the 150 ms fade ends: visible if selected,
 * gone otherwise. bindState makes the icon visible before the fade starts, so a fade-out can be
 * seen.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TagAnimatorListener extends AnimatorListenerAdapter {
    public final CategoryTag tag;
    public final CategoryCollectDialog.TagViewHolder holder;

    public TagAnimatorListener(CategoryCollectDialog.TagViewHolder tagViewHolder, CategoryTag categoryTag) {
        this.holder = tagViewHolder;
        this.tag = categoryTag;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        this.holder.getSelectIcon().setVisibility(this.tag.selected ? 0 : 8);
    }
}

/*
 * Brings in the reason/edit layout and the submit layout from the right after the dislike flow's
 * share area has slid out. Each layout fades in over half the dialog's animDuration. Only
 * onAnimationEnd does work; the other callbacks check their argument and return.
 */
package app.feedback.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSlideInListener implements Animator.AnimatorListener {
   public final FeedbackAnimationDialog dialog;

   @Override
   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   public FeedbackSlideInListener(FeedbackAnimationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // A start of dialogWidth puts the layout one dialog width to the right, and it slides to 0.
      ObjectAnimator reasonTranslation = ObjectAnimator.ofFloat(this.dialog.reasonAndEditLayout, "translationX", (float)this.dialog.dialogWidth, 0.0F);
      ObjectAnimator reasonAlpha = ObjectAnimator.ofFloat(this.dialog.reasonAndEditLayout, "alpha", 0.0F, 1.0F);
      AnimatorSet set = new AnimatorSet();
      set.play(reasonTranslation).with(reasonAlpha);
      // Half duration matches the share area's slide-out, so the exit and the entry take the same
      // time.
      set.setDuration(this.dialog.animDuration / (long)2);
      set.start();
      // The submit layout runs in its own set with the same timing, so both layouts arrive
      // together.
      ObjectAnimator submitTranslation = ObjectAnimator.ofFloat(this.dialog.submitLayout, "translationX", (float)this.dialog.dialogWidth, 0.0F);
      ObjectAnimator submitAlpha = ObjectAnimator.ofFloat(this.dialog.submitLayout, "alpha", 0.0F, 1.0F);
      AnimatorSet set2 = new AnimatorSet();
      set2.play(submitTranslation).with(submitAlpha);
      set2.setDuration(this.dialog.animDuration / (long)2);
      set2.start();
   }
}

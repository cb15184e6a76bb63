/*
 * Re-enables the feedback animation dialog's controls once the top-bar slide-up started by
 * FeedbackDislikeClickListener finishes. It turns flipping back on for the scroll view, makes the
 * close button clickable and sets the compact-layout flag. The start, repeat and cancel callbacks
 * only check their argument.
 */
package app.feedback.listeners;

import android.animation.Animator;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAnimationEndListener implements Animator.AnimatorListener {
   public final FeedbackAnimationDialog dialog;

   @Override
   public void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   public FeedbackAnimationEndListener(FeedbackAnimationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // Each view is null-checked, so a dialog whose views were never bound still gets its compact
      // flag set.
      if (this.dialog.scrollView != null) {
         this.dialog.scrollView.setFlipEnable(true);
      }

      if (this.dialog.closeButton != null) {
         this.dialog.closeButton.setClickable(true);
      }

      // Set last, after both controls have been re-enabled.
      this.dialog.isCompactLayout = true;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }
}

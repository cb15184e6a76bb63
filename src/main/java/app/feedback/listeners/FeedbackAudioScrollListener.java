/*
 * Scrolls the audio feedback dialog's scroll view to its bottom when the submit-area slide ends,
 * but only for a large enough keyboard change. The other callbacks only check their argument.
 */
package app.feedback.listeners;

import android.animation.Animator;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAudioScrollListener implements Animator.AnimatorListener {
   /**
    * The changeHeight from the keyboard callback, in pixels; only its size matters here.
    */
   public final int offset;
   public final FeedbackAudioPlayerDialog dialog;

   public FeedbackAudioScrollListener(int offset, FeedbackAudioPlayerDialog dialog) {
      this.offset = offset;
      this.dialog = dialog;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // A change of 5 px or less, such as -3, skips the scroll. 130 is View.FOCUS_DOWN, so
      // fullScroll jumps to the bottom.
      if ((float) Math.abs(this.offset) > 5.0F && this.dialog.scrollView != null) {
         this.dialog.scrollView.fullScroll(130);
      }
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }
}

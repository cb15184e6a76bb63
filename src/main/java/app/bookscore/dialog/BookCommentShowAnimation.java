/*
 * Runs the comment dialog's opening sequence. It marks the dialog as showing, hides the close and
 * submit controls, fades in the dim background, then slides and fades the feedback panel up from
 * below. Most moves here last 1 ms, so views jump to their starting offsets rather than visibly
 * moving. The two nested listeners continue the chain: the background fade's end makes the
 * background clickable, and the panel's jump down starts the visible slide-up. The dialog fields
 * panelHiddenOffset, animDuration and cancelSlideOffset carry values between these steps.
 */
package app.bookscore.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BookCommentShowAnimation implements Runnable {
   public final BookCommentDialog dialog;

   public BookCommentShowAnimation(BookCommentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      BookCommentDialog target = this.dialog;
      target.isShowing = true;
      ImageView closeView = target.closeView;
      // Close and submit start invisible and disabled, so they can't be tapped while the dialog
      // opens.
      if (closeView != null) {
         closeView.setAlpha(0.0F);
         closeView.setEnabled(false);
      }

      TextView submitView = this.dialog.submitView;
      if (submitView != null) {
         submitView.setAlpha(0.0F);
         submitView.setEnabled(false);
      }

      target = this.dialog;
      ViewGroup panel = target.feedbackDialogLayout;
      // A height of 0 means the panel hasn't been measured yet, so the previously stored
      // panelHiddenOffset is kept instead of being overwritten with 0.
      if (panel != null && panel.getHeight() != 0) {
         target.panelHiddenOffset = panel.getHeight();
      }

      ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog.feedbackBackground, "alpha", new float[]{0.0F, 0.4F});
      animator.setDuration(this.dialog.animDuration);
      animator.start();
      Intrinsics.checkNotNullExpressionValue(animator, "animator1");
      target = this.dialog;
      // The listener is attached after start() and acts only in onAnimationEnd, so the background
      // becomes clickable only when the 0 to 0.4 fade completes.
      animator.addListener(new BookCommentShowAnimation.ClickableEnableListener(target));
      target = this.dialog;
      // Moves the panel down by its stored height in 1 ms, below its laid-out position; the end
      // callback, PanelSlideListener, then runs the visible slide-up.
      animator = ObjectAnimator.ofFloat(target.feedbackDialogLayout, "translationY", new float[]{0.0F, target.panelHiddenOffset});
      animator.setDuration(1L);
      animator.start();
      Intrinsics.checkNotNullExpressionValue(animator, "animator2");
      target = this.dialog;
      animator.addListener(new BookCommentShowAnimation.PanelSlideListener(target));
      ViewGroup cancelLayout = this.dialog.cancelLayout;
      if (cancelLayout != null) {
         cancelLayout.setVisibility(View.VISIBLE);
      }

      target = this.dialog;
      // These 1 ms moves shift the edit area sideways by cancelSlideOffset and push the rating
      // text 52 dp down and the stars 65 dp down.
      ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(target.editLayout, "translationX", new float[]{0.0F, target.cancelSlideOffset});
      slideAnimator.setDuration(1L);
      slideAnimator.start();
      target = this.dialog;
      slideAnimator = ObjectAnimator.ofFloat(target.rateDescView, "translationY", new float[]{0.0F, AppUtils.dpToPx(target.getContext(), 52.0F)});
      slideAnimator.setDuration(1L);
      slideAnimator.start();
      target = this.dialog;
      slideAnimator = ObjectAnimator.ofFloat(target.starView, "translationY", new float[]{0.0F, AppUtils.dpToPx(target.getContext(), 65.0F)});
      slideAnimator.setDuration(1L);
      slideAnimator.start();
      target = this.dialog;
      // The seal is lifted 5 dp and stretched to 2.75 times its width and 2.79 times its height;
      // one AnimatorSet starts all three together.
      ObjectAnimator sealMoveAnimator = ObjectAnimator.ofFloat(target.bookSealLayout, "translationY", new float[]{0.0F, -(float) AppUtils.dpToPx(target.getContext(), 5.0F)});
      ObjectAnimator sealScaleYAnimator = ObjectAnimator.ofFloat(this.dialog.bookSealLayout, "scaleY", new float[]{1.0F, 2.79F});
      ObjectAnimator sealScaleXAnimator = ObjectAnimator.ofFloat(this.dialog.bookSealLayout, "scaleX", new float[]{1.0F, 2.75F});
      AnimatorSet sealSet = new AnimatorSet();
      sealSet.play(sealMoveAnimator).with(sealScaleYAnimator).with(sealScaleXAnimator);
      sealSet.setDuration(1L);
      sealSet.start();
   }

   /**
    * Ends the background fade by making the background clickable; the other callbacks only check
    * that the animator isn't null.
    */
   public static final class ClickableEnableListener implements Animator.AnimatorListener {
      public final BookCommentDialog dialog;

      public ClickableEnableListener(BookCommentDialog dialog) {
         this.dialog = dialog;
      }

      @Override
      public void onAnimationCancel(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }

      @Override
      public void onAnimationEnd(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
         View background = this.dialog.feedbackBackground;
         if (background != null) {
            background.setClickable(true);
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
   }

   public static final class PanelSlideListener implements Animator.AnimatorListener {
      public final BookCommentDialog dialog;

      public PanelSlideListener(BookCommentDialog dialog) {
         this.dialog = dialog;
      }

      @Override
      public void onAnimationCancel(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }

      /**
       * Slides the panel up 394 dp from hiddenOffset while fading it from transparent to opaque
       * over animDuration. For example, if the stored height converts to exactly 394 dp, the panel
       * ends at translationY 0, its laid-out position; a taller panel ends partly lowered.
       */
      @Override
      public void onAnimationEnd(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
         BookCommentDialog target = this.dialog;
         ConstraintLayout panel = target.feedbackDialogLayout;
         float hiddenOffset = (float) target.panelHiddenOffset;
         ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(panel, "translationY", new float[]{hiddenOffset, hiddenOffset - AppUtils.dpToPx(target.getContext(), 394.0F)});
         ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this.dialog.feedbackDialogLayout, "alpha", new float[]{0.0F, 1.0F});
         AnimatorSet set = new AnimatorSet();
         set.play(moveAnimator).with(fadeAnimator);
         set.setDuration(this.dialog.animDuration);
         set.start();
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }

      @Override
      public void onAnimationStart(Animator animator) {
         Intrinsics.checkNotNullParameter(animator, "animator");
      }
   }
}

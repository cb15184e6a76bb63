/*
 * Runs the dislike flow of the feedback animation dialog on the first tap. It locks all three
 * rating options, plays the dislike animation and starts parallel animations. These lift the upper
 * views by a computed content height, shrink the book cover, labels and icons, and slide the share
 * area out. FeedbackAnimationEndListener unlocks controls when the top bar settles.
 * FeedbackSlideInListener brings the reason and submit areas in once the share area is gone.
 */
package app.feedback.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDislikeClickListener implements View.OnClickListener {
   public final FeedbackAnimationDialog dialog;

   public FeedbackDislikeClickListener(FeedbackAnimationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      // isLandscape works as a run-once guard here: a second tap returns before any animation
      // restarts.
      if (this.dialog.isLandscape) {
         return;
      }
      // Set before any other work, so taps that arrive while the animations run are ignored.
      this.dialog.isLandscape = true;
      if (this.dialog.likeLayout != null) {
         this.dialog.likeLayout.setClickable(false);
      }

      if (this.dialog.sosoLayout != null) {
         this.dialog.sosoLayout.setClickable(false);
      }

      if (this.dialog.dislikeLayout != null) {
         this.dialog.dislikeLayout.setClickable(false);
      }

      if (this.dialog.dislikeLottie != null) {
         this.dialog.dislikeLottie.playAnimation();
      }

      this.dialog.isDismissed = true;
      FeedbackAnimationDialog.showSosoTransition(this.dialog);
      FeedbackAnimationDialog.showLikeTransition(this.dialog);
      // Distance the upper views travel: dialog height minus 1.5 status bars minus reservedHeight.
      // For a 2000 px dialog, an 80 px status bar and 400 reserved, that is 2000 - 120 - 400 =
      // 1480.
      float contentHeight = (float)((double)this.dialog.dialogHeight - (double)AppUtils.getStatusBarHeight(this.dialog.getContext()) * 1.5D - (double)this.dialog.reservedHeight);
      LogUtils2.logMessage(LogUtils2.TAG, "FeedbackAnimationDialogHeightInfo:" + this.dialog.reservedHeight + "|" + this.dialog.dialogHeight + "|" + contentHeight + "|" + AppUtils.getStatusBarHeight(this.dialog.getContext()), new Object[0]);

      // Slide the upper part of the dialog up to reveal the feedback area
      ObjectAnimator topBarAnimator = ObjectAnimator.ofFloat(this.dialog.dialogTopBar, "translationY", 0.0F, -contentHeight);
      // These views start from translationY 0 rather than their current value; the guard above
      // keeps this to a single run.
      topBarAnimator.setDuration(this.dialog.animDuration);
      topBarAnimator.start();
      Intrinsics.checkNotNullExpressionValue(topBarAnimator, "animator1");
      // Added after start(). When the top bar stops, the end listener re-enables the scroll view
      // and the close button.
      topBarAnimator.addListener(new FeedbackAnimationEndListener(this.dialog));
      ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(this.dialog.dismissBackground, "translationY", 0.0F, -contentHeight);
      backgroundAnimator.setDuration(this.dialog.animDuration);
      backgroundAnimator.start();
      // The book name rises a further 28 dp, for example 1480 + 84 px at density 3.
      ObjectAnimator bookNameAnimator = ObjectAnimator.ofFloat(this.dialog.bookNameText, "translationY", 0.0F, (-contentHeight) - (float)AppUtils.dpToPx(this.dialog.getContext(), 28.0F));
      bookNameAnimator.setDuration(this.dialog.animDuration);
      bookNameAnimator.start();
      // The close button rides up with the top bar while fading in from fully transparent.
      ObjectAnimator animatorClose = ObjectAnimator.ofFloat(this.dialog.closeButton, "translationY", 0.0F, -contentHeight);
      ObjectAnimator animatorClose2 = ObjectAnimator.ofFloat(this.dialog.closeButton, "alpha", 0.0F, 1.0F);
      AnimatorSet set = new AnimatorSet();
      set.play(animatorClose).with(animatorClose2);
      set.setDuration(this.dialog.animDuration);
      set.start();
      // The book cover stops 16 dp short of the full lift and shrinks to 44% on both axes, with
      // all three animations in one set.
      ObjectAnimator bookTranslation = ObjectAnimator.ofFloat(this.dialog.bookSealLayout, "translationY", 0.0F, -contentHeight + (float)AppUtils.dpToPx(this.dialog.getContext(), 16.0F));
      ObjectAnimator bookScaleY = ObjectAnimator.ofFloat(this.dialog.bookSealLayout, "scaleY", 1.0F, 0.44F);
      ObjectAnimator animatorBook = ObjectAnimator.ofFloat(this.dialog.bookSealLayout, "scaleX", 1.0F, 0.44F);
      AnimatorSet set2 = new AnimatorSet();
      set2.play(bookTranslation).with(bookScaleY).with(animatorBook);
      set2.setDuration(this.dialog.animDuration);
      set2.start();
      // The share area slides left by the full dialog width while fading out, over half the usual
      // duration.
      ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.dialog.feedbackShareLayout, "translationX", 0.0F, (float)(-this.dialog.dialogWidth));
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.dialog.feedbackShareLayout, "alpha", 1.0F, 0.0F);
      AnimatorSet set3 = new AnimatorSet();
      set3.play(animator1).with(animator2);
      set3.setDuration(this.dialog.animDuration / (long)2);
      set3.start();
      // When this set ends, the reason/edit and submit layouts slide in from the right.
      set3.addListener(new FeedbackSlideInListener(this.dialog));
      // Unlike the views above, the text layout animates from its current translationY, falling
      // back to 0 when the view is missing.
      float textStartY = 0.0F;
      if (this.dialog.textLayout != null) {
         textStartY = this.dialog.textLayout.getTranslationY();
      }

      // Travels the content height plus another 51 dp.
      ObjectAnimator textAnimator = ObjectAnimator.ofFloat(this.dialog.textLayout, "translationY", textStartY, textStartY - contentHeight - (float)AppUtils.dpToPx(this.dialog.getContext(), 51.0F));
      textAnimator.setDuration(this.dialog.animDuration);
      textAnimator.start();

      // Shrink the rating labels
      ObjectAnimator likeTextScaleY = ObjectAnimator.ofFloat(this.dialog.likeText, "scaleY", 1.0F, 0.75F);
      ObjectAnimator likeTextScaleX = ObjectAnimator.ofFloat(this.dialog.likeText, "scaleX", 1.0F, 0.75F);
      // Labels shrink to 75% and rise 8 dp, each label in its own set.
      ObjectAnimator likeTextTranslation = ObjectAnimator.ofFloat(this.dialog.likeText, "translationY", 0.0F, (float)(-AppUtils.dpToPx(this.dialog.getContext(), 8.0F)));
      AnimatorSet set4 = new AnimatorSet();
      set4.play(likeTextScaleY).with(likeTextScaleX).with(likeTextTranslation);
      set4.setDuration(this.dialog.animDuration);
      set4.start();
      ObjectAnimator sosoTextScaleY = ObjectAnimator.ofFloat(this.dialog.sosoText, "scaleY", 1.0F, 0.75F);
      ObjectAnimator sosoTextScaleX = ObjectAnimator.ofFloat(this.dialog.sosoText, "scaleX", 1.0F, 0.75F);
      ObjectAnimator sosoTextTranslation = ObjectAnimator.ofFloat(this.dialog.sosoText, "translationY", 0.0F, (float)(-AppUtils.dpToPx(this.dialog.getContext(), 8.0F)));
      AnimatorSet set5 = new AnimatorSet();
      set5.play(sosoTextScaleY).with(sosoTextScaleX).with(sosoTextTranslation);
      set5.setDuration(this.dialog.animDuration);
      set5.start();
      ObjectAnimator dislikeTextScaleY = ObjectAnimator.ofFloat(this.dialog.dislikeText, "scaleY", 1.0F, 0.75F);
      ObjectAnimator dislikeTextScaleX = ObjectAnimator.ofFloat(this.dialog.dislikeText, "scaleX", 1.0F, 0.75F);
      ObjectAnimator dislikeTextTranslation = ObjectAnimator.ofFloat(this.dialog.dislikeText, "translationY", 0.0F, (float)(-AppUtils.dpToPx(this.dialog.getContext(), 8.0F)));
      AnimatorSet set6 = new AnimatorSet();
      set6.play(dislikeTextScaleY).with(dislikeTextScaleX).with(dislikeTextTranslation);
      set6.setDuration(this.dialog.animDuration);
      set6.start();

      // Shrink the rating icons
      ObjectAnimator likeIconScaleY = ObjectAnimator.ofFloat(this.dialog.likeIconContainer, "scaleY", 1.0F, 0.56F);
      ObjectAnimator likeIconScaleX = ObjectAnimator.ofFloat(this.dialog.likeIconContainer, "scaleX", 1.0F, 0.56F);
      // Icons shrink to 56% and move down 10 dp while the labels move up.
      ObjectAnimator likeIconTranslation = ObjectAnimator.ofFloat(this.dialog.likeIconContainer, "translationY", 0.0F, (float)AppUtils.dpToPx(this.dialog.getContext(), 10.0F));
      AnimatorSet set7 = new AnimatorSet();
      set7.play(likeIconScaleY).with(likeIconScaleX).with(likeIconTranslation);
      set7.setDuration(this.dialog.animDuration);
      set7.start();
      ObjectAnimator sosoIconScaleY = ObjectAnimator.ofFloat(this.dialog.sosoIconContainer, "scaleY", 1.0F, 0.56F);
      ObjectAnimator sosoIconScaleX = ObjectAnimator.ofFloat(this.dialog.sosoIconContainer, "scaleX", 1.0F, 0.56F);
      ObjectAnimator sosoIconTranslation = ObjectAnimator.ofFloat(this.dialog.sosoIconContainer, "translationY", 0.0F, (float)AppUtils.dpToPx(this.dialog.getContext(), 10.0F));
      AnimatorSet set8 = new AnimatorSet();
      set8.play(sosoIconScaleY).with(sosoIconScaleX).with(sosoIconTranslation);
      set8.setDuration(this.dialog.animDuration);
      set8.start();
      ObjectAnimator dislikeIconScaleY = ObjectAnimator.ofFloat(this.dialog.dislikeIconContainer, "scaleY", 1.0F, 0.56F);
      ObjectAnimator dislikeIconScaleX = ObjectAnimator.ofFloat(this.dialog.dislikeIconContainer, "scaleX", 1.0F, 0.56F);
      ObjectAnimator dislikeIconTranslation = ObjectAnimator.ofFloat(this.dialog.dislikeIconContainer, "translationY", 0.0F, (float)AppUtils.dpToPx(this.dialog.getContext(), 10.0F));
      AnimatorSet set9 = new AnimatorSet();
      set9.play(dislikeIconScaleY).with(dislikeIconScaleX).with(dislikeIconTranslation);
      set9.setDuration(this.dialog.animDuration);
      set9.start();
      // Reported after every animation has been started.
      this.dialog.trackClick("dislike");
   }
}

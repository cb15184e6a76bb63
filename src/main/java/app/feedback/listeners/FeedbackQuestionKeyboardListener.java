/*
 * Keeps the question dialog's submit area in step with the keyboard. On each visible-height change
 * it logs the sizes and slides the area to the decor-minus-screen difference over 100 ms.
 */
package app.feedback.listeners;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import app.image.KeyboardHelper;
import app.image.LogUtils2;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackQuestionDialog;

public final class FeedbackQuestionKeyboardListener implements KeyboardHelper.KeyboardVisibilityCallback {
   public final FeedbackQuestionDialog dialog;

   public FeedbackQuestionKeyboardListener(FeedbackQuestionDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onVisibleHeightChanged(int screenHeight, int decorViewHeight, int changeHeight) {
      String changeStr = "FeedbackQuestionDialog";
      String str = "mKeyBoardHelper screenHeight: " + screenHeight + ", decorViewHeight: " + decorViewHeight + ", changeHeight: " + changeHeight;
      LogUtils2.infoLogAlt(changeStr, str);
      ViewGroup submitLayout = this.dialog.submitLayout;
      // Starts from the current offset, so a new change continues from where the last animation
      // stopped; 0 if the layout is missing.
      float startY = submitLayout != null ? submitLayout.getTranslationY() : 0.0F;

      // Move the submit area along with the keyboard
      ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog.submitLayout, "translationY", startY, (float)decorViewHeight - (float)screenHeight);
      animator.setDuration(100L);
      animator.start();
   }
}

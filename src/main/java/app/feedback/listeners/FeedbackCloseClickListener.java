/*
 * Handles a tap on the animation dialog's close button by locking the button and returning the
 * dialog to its default state through AppUtils.
 */
package app.feedback.listeners;

import android.view.View;

import app.player.callback.AppUtils;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class FeedbackCloseClickListener implements View.OnClickListener {
   public final FeedbackAnimationDialog dialog;

   public FeedbackCloseClickListener(FeedbackAnimationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      if (this.dialog.closeButton != null) {
         // Blocks repeat taps. FeedbackAnimationEndListener makes the button clickable again after
         // the slide-up ends.
         this.dialog.closeButton.setClickable(false);
      }

      AppUtils.updateDefaultState$default(this.dialog, false, 1, null);
   }
}

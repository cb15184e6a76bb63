/*
 * Enforces an 800-character limit on the question dialog's text. After each edit it shows the
 * count, colours it and sets submitEnabled, then has the dialog redraw the submit button.
 */
package app.feedback.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackQuestionDialog;

import ebooks.reader.mytopia.R;

public final class FeedbackQuestionTextWatcher implements TextWatcher {
   public final FeedbackQuestionDialog dialog;

   public FeedbackQuestionTextWatcher(FeedbackQuestionDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // String.valueOf turns a null Editable into the text "null", so the count then reads 4.
      String it = String.valueOf(s);
      if (this.dialog.editCountView != null) {
         this.dialog.editCountView.setText(it.length() + "/800");
      }

      // Exactly 800 characters still allows submission, while 801 disables it and switches the
      // counter to the main colour. Both branches set the flag before updateSubmitBackground, so
      // the button shows the new state.
      if (it.length() <= 800) {
         this.dialog.submitEnabled = true;
         if (this.dialog.editCountView != null) {
            this.dialog.editCountView.setTextColor(this.dialog.getResources().getColor(R.color.color_888888));
         }

         FeedbackQuestionDialog.updateSubmitBackground(this.dialog);
      } else {
         this.dialog.submitEnabled = false;
         if (this.dialog.editCountView != null) {
            this.dialog.editCountView.setTextColor(this.dialog.getResources().getColor(R.color.color_main));
         }

         FeedbackQuestionDialog.updateSubmitBackground(this.dialog);
      }
   }
}

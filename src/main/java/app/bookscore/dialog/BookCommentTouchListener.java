/*
 * On each ACTION_DOWN it closes the comment dialog's emoji panel if the panel is showing;
 * returning false leaves the touch to the view's own handling.
 */
package app.bookscore.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

public final class BookCommentTouchListener implements View.OnTouchListener {
   public final BookCommentDialog dialog;

   public BookCommentTouchListener(BookCommentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean isDown = event != null && event.getAction() == MotionEvent.ACTION_DOWN;
      if (!this.dialog.emojiPanelHidden && isDown) {
         BookCommentDialog.hideEmojiPanel(this.dialog);
      }

      return false;
   }
}

/*
 * Connects the emoji panel to the comment dialog's text box. Delete presses send a backspace key
 * event to the box, and selected emoji are inserted at the cursor; long-press, release and
 * page-change events are ignored.
 */
package app.bookscore.dialog;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPanelListener implements EmojiPanelView.OnEmojiPanelOperatedListener {
   public final BookCommentDialog dialog;

   public EmojiPanelListener(BookCommentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onDelete() {
      EditText editText = this.dialog.feedbackEditText;
      if (editText != null) {
         // KeyEvent(0, 67) is an ACTION_DOWN of KEYCODE_DEL, so the box handles it like a
         // backspace press.
         editText.dispatchKeyEvent(new KeyEvent(0, 67));
      }

   }

   @Override
   public void onDeleteLongPress() {
   }

   @Override
   public void onDeleteReleased() {
   }

   @Override
   public void onEmojiPageChanged(int page, int pageCount) {
   }

   @Override
   public void onEmojiSelected(String emoji) {
      Intrinsics.checkNotNullParameter(emoji, "emoji");
      EditText editText = this.dialog.feedbackEditText;
      if (editText != null) {
         // The emoji goes in at the selection start; selected text is kept, not replaced.
         int selectionStart = editText.getSelectionStart();
         editText = this.dialog.feedbackEditText;
         if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
               text.insert(selectionStart, emoji);
            }
         }
      }

   }
}

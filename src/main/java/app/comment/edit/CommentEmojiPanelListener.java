/*
 * Connects the emoji panel's callbacks to the comment view's EditText: a delete press becomes a
 * key event on the field, and a selected emoji is inserted at the cursor. The long-press, release
 * and page-change callbacks do nothing here.
 */
package app.comment.edit;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fenrivel.novel.feature.social.view.edit.CommentEditView;
import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;

import kotlin.jvm.internal.Intrinsics;

public final class CommentEmojiPanelListener implements EmojiPanelView.OnEmojiPanelOperatedListener {

    public final CommentEditView editView;

    public CommentEmojiPanelListener(CommentEditView commentEditView) {
        this.editView = commentEditView;
    }

    @Override
    public void onDelete() {
        EditText editText = this.editView.editText;
        if (editText != null) {
            // ACTION_DOWN of KEYCODE_DEL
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
    public void onEmojiSelected(String emoji) {
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        EditText editText = this.editView.editText;
        if (editText != null) {
            // The emoji is inserted at the selection start and any selected text is kept: with
            // "ab" and the cursor at 1 the result is "a", the emoji, then "b".
            int selectionStart = editText.getSelectionStart();
            EditText editText2 = this.editView.editText;
            if (editText2 != null) {
                Editable text = editText2.getText();
                if (text != null) {
                    text.insert(selectionStart, emoji);
                }
            }
        }
    }

    @Override
    public void onEmojiPageChanged(int i, int i2) {
    }
}

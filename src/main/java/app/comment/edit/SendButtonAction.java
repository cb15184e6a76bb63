/*
 * Sends the editor's text. For a view that is not chapter-end, a logged-out user only triggers the
 * login callback. Otherwise the text goes to the listener's onSend, if a listener exists, and is
 * then read again and handed to the view's onSendText. A missing field or missing text becomes the
 * empty string in both places.
 */
package app.comment.edit;

import android.text.Editable;
import android.widget.EditText;

import app.account.AccountManager2;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendButtonAction extends Lambda<Unit> implements Function0<Unit> {

    public final CommentEditView editView;

    public SendButtonAction(CommentEditView commentEditView) {
        super(0);
        this.editView = commentEditView;
    }

    @Override
    public Unit invoke() {
        String message;
        String fieldText = "";
        // Chapter-end views skip this check here; CommentEditTouchListener and
        // InputModeToggleAction ask for login for them instead.
        if (!(this.editView instanceof ChapterEndCommentEditView) && !AccountManager2.getInstance().isLoggedIn()) {
            CommentEditView.CommentEditListener commentEditListener = this.editView.editListener;
            if (commentEditListener != null) {
                commentEditListener.onLoginRequired(this.editView, CommentAction.SEND_MSG);
            }
            return Unit.INSTANCE;
        }
        CommentEditView.CommentEditListener commentEditListener2 = this.editView.editListener;
        if (commentEditListener2 != null) {
            CommentEditView commentEditView = this.editView;
            EditText editText = commentEditView.editText;
            Editable text;
            if (editText == null || (text = editText.getText()) == null || (message = text.toString()) == null) {
                message = fieldText;
            }
            // onSend gets the view and the raw text, which may be empty; no trimming or length
            // check happens here.
            commentEditListener2.onSend(commentEditView, message);
        }
        CommentEditView commentEditView2 = this.editView;
        // The text is read a second time after onSend, so if the listener changed or cleared the
        // field, onSendText gets the new content, such as an empty string after a clear.
        EditText editText2 = commentEditView2.editText;
        if (editText2 != null) {
            Editable text2 = editText2.getText();
            if (text2 != null) {
                String latest = text2.toString();
                if (latest != null) {
                    fieldText = latest;
                }
            }
        }
        // onSendText runs even when no listener is set.
        commentEditView2.onSendText(fieldText);
        return Unit.INSTANCE;
    }
}

/*
 * Touch listener that, for chapter-end edit views only, asks the view's edit listener to handle
 * login when a logged-out user touches the editor. It shares the loginPrompted flag with the view
 * so that it prompts at most once per gesture. It consumes the event only when the listener
 * returns true.
 */
package app.comment.edit;

import android.view.MotionEvent;
import android.view.View;

import app.account.AccountManager2;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

public final class CommentEditTouchListener implements android.view.View.OnTouchListener {

    public final CommentEditView editView;

    public CommentEditTouchListener(CommentEditView commentEditView) {
        this.editView = commentEditView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each new gesture clears the prompt flag.
        if ((motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN)) {
            this.editView.loginPrompted = false;
        }
        // Other view types never prompt here and never consume the touch, though their flag is
        // still reset above.
        if (!(this.editView instanceof ChapterEndCommentEditView)) {
            return false;
        }
        // ask the listener only once per touch sequence
        if (AccountManager2.getInstance().isLoggedIn() || this.editView.loginPrompted) {
            return false;
        }
        this.editView.loginPrompted = true;
        CommentEditView.CommentEditListener commentEditListener = this.editView.editListener;
        if (commentEditListener != null) {
            // Returning true consumes this event so the view's own touch handling skips it; later
            // events of the same gesture return false because the flag is now set.
            return commentEditListener.onLoginRequired(this.editView, CommentAction.EDIT_TEXT);
        }
        return false;
    }
}

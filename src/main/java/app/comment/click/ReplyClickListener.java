/*
 * Handles a tap on a comment's reply button: it posts a ReplyCommentEvent with the comment to the
 * message bus and reports a "reply" click with the stored list position.
 */
package app.comment.click;

import android.view.View;

import app.social.comment.model.CommentDetailModel;
import app.comment.event.ReplyCommentEvent;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

/**
 * 用户回复按钮的点击监听器
 */
public final class ReplyClickListener implements View.OnClickListener {

    public final CommentDetailHolder holder;
    public final CommentDetailModel comment;
    public final int position;

    public ReplyClickListener(CommentDetailHolder holder, CommentDetailModel comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The blank-area listener posts the same event, so the two taps differ only in the
        // reported label.
        BusProvider.post(new ReplyCommentEvent(comment));
        CommentDetailHolder.reportCommentClick(holder, "reply", comment, position);
    }
}

/*
 * Handles a tap on a reply row in comment detail: it posts a ReplyCommentEvent carrying the reply
 * model on the message bus, then reports a "reply" item click with that model and the row's
 * position.
 */
package app.comment.click;

import android.view.View;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.comment.event.ReplyCommentEvent;
import app.social.comment.model.CommentDetailReplyModel;

public final class DetailReplyClickListener implements View.OnClickListener {
    public final CommentDetailReplyHolder holder;
    public final CommentDetailReplyModel model;
    public final int position;

    public DetailReplyClickListener(CommentDetailReplyHolder holder, CommentDetailReplyModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentDetailReplyHolder holder = this.holder;
        CommentDetailReplyModel model = this.model;
        // The event is posted before the report, so subscribers still get it if the report call
        // throws.
        BusProvider.post(new ReplyCommentEvent(model));
        CommentDetailReplyHolder.reportItemClick(this.holder, "reply", this.model, this.position);
    }
}

/*
 * Kotlin no-argument callback for a tap on the empty area of a reply row: it posts a
 * ReplyCommentEvent carrying the reply on the message bus, then reports a "blank" click.
 */
package app.comment.click;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.comment.event.ReplyCommentEvent;
import app.social.comment.model.CommentDetailReplyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyBlankClickAction extends Lambda<Object> implements Function0<Object> {
    public final CommentDetailReplyHolder holder;
    public final CommentDetailReplyModel reply;
    public final int position;

    public ReplyBlankClickAction(CommentDetailReplyHolder commentDetailReplyHolder, CommentDetailReplyModel commentDetailReplyModel, int i) {
        super(0);
        this.holder = commentDetailReplyHolder;
        this.reply = commentDetailReplyModel;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CommentDetailReplyModel commentDetailReplyModel = this.reply;
        // The event is posted before the click is reported, so bus listeners receive the reply
        // even if the reporting call fails.
        BusProvider.post(new ReplyCommentEvent(commentDetailReplyModel));
        CommentDetailReplyHolder.reportItemClick(this.holder, "blank", this.reply, this.position);
        // Unit.INSTANCE is returned because Function0 requires a value.
        return Unit.INSTANCE;
    }
}

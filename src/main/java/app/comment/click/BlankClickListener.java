/*
 * On a tap in a comment row's blank area, this posts a ReplyCommentEvent for the comment to the
 * message bus. It then reports a "blank" click with the row position through the holder.
 */
package app.comment.click;

import app.social.comment.model.CommentDetailModel;
import app.comment.event.ReplyCommentEvent;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 用户点击评论空白区域的监听器
 */
public final class BlankClickListener extends Lambda  implements Function0 {

    public final CommentDetailHolder holder;
    public final CommentDetailModel comment;
    public final int position;

    public BlankClickListener(CommentDetailHolder holder, CommentDetailModel comment, int position) {
        // Arity 0 means invoke takes no arguments, and it returns Unit.INSTANCE as a Kotlin
        // Function0 must.
        super(0);
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public Object invoke() {
        BusProvider.post(new ReplyCommentEvent(comment));
        CommentDetailHolder.reportCommentClick(holder, "blank", comment, position);
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin no-argument callback for a tap on user info in a reply row: it reports a "user_info" item
 * click, then opens that user's page.
 */
package app.comment.click;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.social.comment.model.CommentDetailReplyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyUserInfoAction extends Lambda<Object> implements Function0<Object> {
    public final CommentDetailReplyHolder holder;
    public final CommentDetailReplyModel reply;
    public final int position;
    public final CommentDetailReplyModel userReply;

    public ReplyUserInfoAction(CommentDetailReplyHolder commentDetailReplyHolder, CommentDetailReplyModel commentDetailReplyModel, int i, CommentDetailReplyModel commentDetailReplyModel2) {
        super(0);
        this.holder = commentDetailReplyHolder;
        this.reply = commentDetailReplyModel;
        this.position = i;
        // userReply supplies the user whose page opens, and reply is the reported item; they are
        // separate arguments and need not be the same model.
        this.userReply = commentDetailReplyModel2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CommentDetailReplyHolder.reportItemClick(this.holder, "user_info", this.reply, this.position);
        // Opened after the report, so the click is logged before navigation starts.
        CommentDetailReplyHolder.openUserPage(this.holder, this.userReply.userInfo);
        return Unit.INSTANCE;
    }
}

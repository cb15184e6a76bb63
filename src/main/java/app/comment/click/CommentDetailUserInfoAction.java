/*
 * Kotlin no-argument callback for a tap on a detail comment's user info: it reports a "user_info"
 * click and then opens the user's profile.
 */
package app.comment.click;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

import app.social.comment.model.CommentDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentDetailUserInfoAction extends Lambda<Object> implements Function0<Object> {
    public final CommentDetailHolder holder;
    public final CommentDetailModel comment;
    public final int position;
    public final CommentDetailModel userComment;

    public CommentDetailUserInfoAction(CommentDetailHolder commentDetailHolder, CommentDetailModel commentDetailModel, int i, CommentDetailModel commentDetailModel2) {
        // super(0) declares the lambda's arity as zero arguments.
        super(0);
        this.holder = commentDetailHolder;
        this.comment = commentDetailModel;
        this.position = i;
        this.userComment = commentDetailModel2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CommentDetailHolder.reportClick(this.holder, "user_info", this.comment, this.position);
        // The profile comes from userComment, a separate argument that may be a different object
        // from the comment used for the report.
        CommentDetailHolder.openUserProfile(this.holder, this.userComment.userInfo);
        // Unit.INSTANCE is returned because Function0 requires a value.
        return Unit.INSTANCE;
    }
}

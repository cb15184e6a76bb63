/*
 * No-argument Kotlin function that reports a "user_info" click for a comment row and then opens,
 * through the holder, the profile of targetComment's author.
 */
package app.comment.click;

import app.social.comment.model.CommentDetailModel;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 用户点击之后打开用户信息的相关监听器
 */
public final class UserInfoClickListener extends Lambda implements Function0 {

    public final CommentDetailHolder holder;
    public final CommentDetailModel comment;
    public final int position;
    /**
     * This can differ from comment: the click is reported against comment and its position, but
     * the profile opened is this model's userInfo.
     */
    public final CommentDetailModel targetComment;

    public UserInfoClickListener(CommentDetailHolder holder, CommentDetailModel comment,
                                 int position, CommentDetailModel targetComment) {
        super(0);
        this.holder = holder;
        this.comment = comment;
        this.position = position;
        this.targetComment = targetComment;
    }

    @Override
    public Object invoke() {
        CommentDetailHolder.reportCommentClick(holder, "user_info", comment, position);
        CommentDetailHolder.openUserProfile(holder, targetComment.userInfo);
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument Kotlin lambda run when the parent comment's user info is tapped. It logs a
 * "user_info" click against the child comment, then opens the profile of the parent comment's
 * author through the holder.
 */
package app.comment.authorspeak.holder;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

import app.social.authorspeak.model.AuthorInteractCommentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentParentUserInfoAction extends Lambda implements Function0 {
    public final AuthorInteractCommentModel $comment;
    public final AuthorSpeakCommentParentHolder $holder;
    public final AuthorInteractCommentModel $parentComment;

    public CommentParentUserInfoAction(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder, AuthorInteractCommentModel authorInteractCommentModel, AuthorInteractCommentModel authorInteractCommentModel2) {
        super(0);
        this.$holder = authorSpeakCommentParentHolder;
        this.$comment = authorInteractCommentModel;
        this.$parentComment = authorInteractCommentModel2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Logging uses $comment, while the profile shown comes from $parentComment.userInfo, so
        // the two models play different roles.
        AuthorSpeakCommentParentHolder.logClickComment(this.$holder, "user_info", this.$comment);
        AuthorSpeakCommentParentHolder.openUserProfile(this.$holder, this.$parentComment.userInfo);
        // Unit.INSTANCE is the result a Kotlin Function0 returns when it has no value.
        return Unit.INSTANCE;
    }
}

/*
 * Runs when the user area of an author-speak parent comment is tapped. It logs a "user_info" click
 * with one comment and opens the profile taken from the second comment's userInfo. The two fields
 * may hold different models, so the logged comment and the opened profile come from separate
 * references.
 */
package app.comment.authorspeak.holder;

import app.social.authorspeak.model.AuthorInteractCommentModel;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public final AuthorSpeakCommentParentHolder holder;
    public final AuthorInteractCommentModel comment;
    public final AuthorInteractCommentModel eventComment;

    public UserInfoClickLambda(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder, AuthorInteractCommentModel authorInteractCommentModel, AuthorInteractCommentModel authorInteractCommentModel2) {
        super(0);
        this.holder = authorSpeakCommentParentHolder;
        this.comment = authorInteractCommentModel;
        this.eventComment = authorInteractCommentModel2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AuthorSpeakCommentParentHolder.logClickComment(this.holder, "user_info", this.comment);
        // The profile shown comes from eventComment, not from the comment used for logging.
        AuthorSpeakCommentParentHolder.openUserProfile(this.holder, this.eventComment.userInfo);
        return Unit.INSTANCE;
    }
}

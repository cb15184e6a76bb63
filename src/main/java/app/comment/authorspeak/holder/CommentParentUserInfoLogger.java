/*
 * Zero-argument Kotlin lambda that only records a "user_info" click for the given comment through
 * the parent holder. Unlike CommentParentUserInfoAction, it opens no profile.
 */
package app.comment.authorspeak.holder;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

import app.social.authorspeak.model.AuthorInteractCommentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentParentUserInfoLogger extends Lambda implements Function0 {
    public final AuthorInteractCommentModel $comment;
    public final AuthorSpeakCommentParentHolder $holder;

    public CommentParentUserInfoLogger(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder, AuthorInteractCommentModel authorInteractCommentModel) {
        super(0);
        this.$holder = authorSpeakCommentParentHolder;
        this.$comment = authorInteractCommentModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The holder is passed in because logClickComment is a static helper on the holder class.
        AuthorSpeakCommentParentHolder.logClickComment(this.$holder, "user_info", this.$comment);
        return Unit.INSTANCE;
    }
}

/*
 * Runs when the blank area of an author-speak parent comment is tapped. It posts a
 * ReplyCommentEvent for the comment on the message bus and logs a click labelled "blank". The work
 * matches ReplyClickLambda except for that label.
 */
package app.comment.authorspeak.holder;

import app.comment.event.ReplyCommentEvent;
import app.social.authorspeak.model.AuthorInteractCommentModel;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlankClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public final AuthorSpeakCommentParentHolder holder;
    public final AuthorInteractCommentModel comment;

    public BlankClickLambda(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder, AuthorInteractCommentModel authorInteractCommentModel) {
        super(0);
        this.holder = authorSpeakCommentParentHolder;
        this.comment = authorInteractCommentModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The event is posted before the click is logged. Whoever listens on the bus reacts to it;
        // this lambda does nothing else to start a reply.
        BusProvider.post(new ReplyCommentEvent(this.comment));
        AuthorSpeakCommentParentHolder.logClickComment(this.holder, "blank", this.comment);
        return Unit.INSTANCE;
    }
}

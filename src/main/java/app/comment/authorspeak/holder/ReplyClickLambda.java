/*
 * Runs when the reply action of an author-speak parent comment is tapped. It posts a
 * ReplyCommentEvent for the comment on the message bus and logs a click labelled "reply". It does
 * the same as BlankClickLambda except for the label, so changes to one may also be needed in the
 * other.
 */
package app.comment.authorspeak.holder;

import app.comment.event.ReplyCommentEvent;
import app.social.authorspeak.model.AuthorInteractCommentModel;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public final AuthorSpeakCommentParentHolder holder;
    public final AuthorInteractCommentModel comment;

    public ReplyClickLambda(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder, AuthorInteractCommentModel authorInteractCommentModel) {
        super(0);
        this.holder = authorSpeakCommentParentHolder;
        this.comment = authorInteractCommentModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The event is posted before the click is logged. The bus listener receives the same
        // comment object this lambda holds.
        BusProvider.post(new ReplyCommentEvent(this.comment));
        AuthorSpeakCommentParentHolder.logClickComment(this.holder, "reply", this.comment);
        return Unit.INSTANCE;
    }
}

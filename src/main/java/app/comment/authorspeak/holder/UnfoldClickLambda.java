/*
 * Expands a folded author-speak parent comment when it is tapped. It marks the model as unfolded,
 * hides the keyboard, hides the "more" layout, removes the content view's line limit and logs an
 * "unfold" click.
 */
package app.comment.authorspeak.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.player.callback.AppUtils;
import app.social.authorspeak.model.AuthorInteractCommentModel;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnfoldClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public final AuthorInteractCommentModel comment;
    public final AuthorSpeakCommentParentHolder holder;

    public UnfoldClickLambda(AuthorInteractCommentModel authorInteractCommentModel, AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder) {
        super(0);
        this.comment = authorInteractCommentModel;
        this.holder = authorSpeakCommentParentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The model flag is written first, so the unfolded state is recorded even if the views
        // below are null.
        this.comment.isFolded = false;
        AppUtils.hideKeyboard(this.holder.getContext2());
        ViewGroup viewGroup = this.holder.contentMoreLayout;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
        TextView textView = this.holder.contentView;
        if (textView != null) {
            // Integer.MAX_VALUE removes the line cap, so the whole text shows however long it is.
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        AuthorSpeakCommentParentHolder.logClickComment(this.holder, "unfold", this.comment);
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument Kotlin lambda for the "more" control. It marks the comment unfolded, hides the
 * keyboard and the control, lets the content text show every line, and tracks an "unfold" click.
 */
package app.comment.authorspeak.holder;

import android.view.View;
import android.widget.TextView;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakHolder;

import app.player.callback.AppUtils;
import app.social.authorspeak.model.AuthorInteractCommentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnfoldCommentAction extends Lambda implements Function0 {
    public final AuthorInteractCommentModel $comment;
    public final AuthorSpeakHolder $holder;

    public UnfoldCommentAction(AuthorInteractCommentModel authorInteractCommentModel, AuthorSpeakHolder authorSpeakHolder) {
        super(0);
        this.$comment = authorInteractCommentModel;
        this.$holder = authorSpeakHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The model flag is set first, so later CollapseOnPreDrawListener passes take the unfolded
        // branch.
        this.$comment.isFolded = false;
        AppUtils.hideKeyboard(this.$holder.getContext2());
        View view = this.$holder.contentMoreLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TextView textView = this.$holder.contentView;
        if (textView != null) {
            // Integer.MAX_VALUE lifts the six-line cap applied while the comment was folded.
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        AuthorSpeakHolder.trackClick(this.$holder, "unfold");
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument Kotlin lambda that expands a comment to its full text. It hides the keyboard and
 * the "more" control, removes the line cap, and records a "post" click.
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

public final class PostCommentAction extends Lambda implements Function0 {
    public final AuthorInteractCommentModel $comment;
    public final AuthorSpeakHolder $holder;

    public PostCommentAction(AuthorInteractCommentModel authorInteractCommentModel, AuthorSpeakHolder authorSpeakHolder) {
        super(0);
        this.$comment = authorInteractCommentModel;
        this.$holder = authorSpeakHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Clearing isFolded means a later CollapseOnPreDrawListener pass for this comment takes
        // the unfolded branch and leaves the text uncut.
        this.$comment.isFolded = false;
        AppUtils.hideKeyboard(this.$holder.getContext2());
        View view = this.$holder.contentMoreLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TextView textView = this.$holder.contentView;
        if (textView != null) {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        // The steps match UnfoldCommentAction; only the tracked label differs.
        AuthorSpeakHolder.trackClick(this.$holder, "post");
        return Unit.INSTANCE;
    }
}

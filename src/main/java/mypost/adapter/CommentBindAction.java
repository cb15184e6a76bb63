/*
 * Captures a comment row's holder, the comment and its adapter position so that the like can run
 * later through CommentViewHolder.onLikeClick. CommentLoginAction hands one to the holder's
 * listener before it starts login.
 */
package mypost.adapter;

import app.feed.model.CommentReplyItem;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentBindAction extends Lambda implements Function0 {
    public final CommentViewHolder holder;
    public final CommentReplyItem comment;
    public final int position;

    public CommentBindAction(CommentViewHolder holder, CommentReplyItem comment, int position) {
        super(0);
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public Object invoke() {

        // The same three values are passed as in a direct like, so a deferred like targets the row
        // captured here.
        CommentViewHolder.onLikeClick(holder, comment, position);
        return Unit.INSTANCE;
    }
}

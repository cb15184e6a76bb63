/*
 * Click listener that reports a "user_info" click for a detail comment at its position; unlike
 * CommentDetailUserInfoAction, it opens no profile.
 */
package app.comment.click;

import android.view.View;

import app.social.comment.model.CommentDetailModel;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

public final class CommentDetailUserInfoClick implements View.OnClickListener {
    public final CommentDetailHolder holder;
    public final CommentDetailModel comment;
    public final int position;

    public CommentDetailUserInfoClick(CommentDetailHolder commentDetailHolder, CommentDetailModel commentDetailModel, int i) {
        this.holder = commentDetailHolder;
        this.comment = commentDetailModel;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The event carries the comment and position captured when the listener was built.
        CommentDetailHolder.reportClick(this.holder, "user_info", this.comment, this.position);
    }
}

/*
 * Click handler for a reply's user info area that only records a "user_info" item click with the
 * reply model and its list position; it opens no page itself and ignores the clicked view.
 */
package app.comment.click;

import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.social.comment.model.CommentDetailReplyModel;

public final class DetailReplyUserInfoClickListener implements View.OnClickListener {
    public final CommentDetailReplyHolder holder;
    public final CommentDetailReplyModel model;
    public final int position;

    public DetailReplyUserInfoClickListener(CommentDetailReplyHolder holder, CommentDetailReplyModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentDetailReplyHolder.reportItemClick(this.holder, "user_info", this.model, this.position);
    }
}

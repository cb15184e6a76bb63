/*
 * Unfolds a long reply when its more control is tapped: it clears the model's isFolded flag, hides
 * the keyboard, removes the more layout, lets the text use unlimited lines and reports an "unfold"
 * click.
 */
package app.comment.click;

import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.player.callback.AppUtils;
import app.social.comment.model.CommentDetailReplyModel;

public final class UnfoldClickListener implements View.OnClickListener {
    public final CommentDetailReplyModel model;
    public final CommentDetailReplyHolder holder;
    public final int position;

    public UnfoldClickListener(CommentDetailReplyModel model, CommentDetailReplyHolder holder, int position) {
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        model.isFolded = false;
        AppUtils.hideKeyboard(holder.getContext2());
        holder.contentMoreLayout.setVisibility(View.GONE);
        // Integer.MAX_VALUE lifts the line cap so the full reply text is shown.
        holder.contentView.setMaxLines(Integer.MAX_VALUE);
        CommentDetailReplyHolder.reportItemClick(holder, "unfold", model, position);
    }
}

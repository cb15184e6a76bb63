/*
 * Expands a folded comment when tapped: it clears the model's fold flag, hides the keyboard, hides
 * the "more" row, lifts the text view's line limit and reports an "unfold" click.
 */
package app.comment.click;

import android.view.View;

import app.player.callback.AppUtils;
import app.social.comment.model.CommentDetailModel;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;

/**
 * 用户展开被折叠的评论内容的监听器
 */
public final class UnfoldClickListener2 implements View.OnClickListener {

    public final CommentDetailModel comment;
    public final CommentDetailHolder holder;
    public final int position;

    public UnfoldClickListener2(CommentDetailModel comment, CommentDetailHolder holder, int position) {
        this.comment = comment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The flag lives on the model, which CommentModel starts folded, so the change stays with
        // the comment rather than only these views.
        comment.isFolded = false;
        AppUtils.hideKeyboard(holder.getContext());
        holder.contentMoreLayout.setVisibility(View.GONE);
        // Integer.MAX_VALUE removes the line cap so the full text shows.
        holder.contentView.setMaxLines(Integer.MAX_VALUE);
        CommentDetailHolder.reportCommentClick(holder, "unfold", comment, position);
    }
}

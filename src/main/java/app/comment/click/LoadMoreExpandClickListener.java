/*
 * Expands a load-more row: it sets hasMore on the model, hides the button and shows the loading
 * layout, asks the holder to load replies from the model's comment id and offset, then tracks the
 * click.
 */
package app.comment.click;

import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.AbsReplyLoadMoreHolder;

import app.social.comment.model.LoadMoreModel;

public final class LoadMoreExpandClickListener implements View.OnClickListener {
    public final LoadMoreModel model;
    public final AbsReplyLoadMoreHolder holder;
    public final LoadMoreModel moreModel;

    public LoadMoreExpandClickListener(LoadMoreModel model, AbsReplyLoadMoreHolder holder, LoadMoreModel moreModel) {
        this.model = model;
        this.holder = holder;
        this.moreModel = moreModel;
    }

    @Override
    public final void onClick(View view) {
        model.hasMore = true;
        holder.loadMoreButton.setVisibility(View.GONE);
        holder.loadMoreLayout.setVisibility(View.VISIBLE);
        holder.updateLoadMoreState(model.commentId, model.offset);
        // Tracking uses moreModel, which can be a different object from the model whose state was
        // changed.
        holder.trackClickLoadMore("more_replies", moreModel);
    }
}

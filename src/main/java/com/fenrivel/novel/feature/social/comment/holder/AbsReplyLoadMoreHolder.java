/*
 * Drives the footer row under a comment's replies. Depending on the bound LoadMoreModel, it shows
 * either a more-replies button with a count or a second layout. Subclasses decide what the view
 * model does when more replies are requested and how the click is tracked.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.comment.click.LoadMoreClickListener;
import app.comment.click.LoadMoreExpandClickListener;
import app.social.comment.model.CommentModel;
import app.social.comment.model.LoadMoreModel;
import app.consent.ui.CountFormatter;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsReplyLoadMoreHolder extends BaseCommentHolder {

    /**
     * The same view model the subclass receives; subclasses read its commentList when tracking
     * clicks.
     */
    public final AbsCommentViewModel viewModel;

    public View dividerView;
    public View loadMoreButton;
    public View loadMoreLayout;
    public TextView loadMoreText;

    public AbsReplyLoadMoreHolder(ViewGroup viewGroup, AbsCommentViewModel absModel) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent rather than the
        // inflater, while the parent's layout params still apply.
        super(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(ebooks.reader.mytopia.social.R.layout.item_comment_reply_load_more, viewGroup, false));

        this.viewModel = absModel;
        loadMoreButton = itemView.findViewById(ebooks.reader.mytopia.social.R.id.btn_reply_load_more);
        loadMoreText = (TextView) itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_more_reply);
        loadMoreLayout = itemView.findViewById(ebooks.reader.mytopia.social.R.id.layout_reply_load_more);

        dividerView = itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_dividing_line);
    }

    @Override
    public void bindData(@Nullable Object data, int i) {
        LoadMoreModel model = (LoadMoreModel) data;
        if (model != null) {
            itemView.setOnClickListener(new LoadMoreClickListener(this));
            // There are three states. Loading with hasMore false shows the count button, loading
            // with hasMore true shows the other layout, and not loading hides both. The divider
            // stays visible in all three.
            if (model.loading) {
                if (!model.hasMore) {
                    // The count is cursor minus total, never below 1: cursor 12 and total 5 give
                    // 7, while cursor 3 and total 5 give -2, which is shown as 1. The same count
                    // picks the plural form, and its formatted text fills that string.
                    int count = (int) Math.max(model.cursor - model.total, 1L);

                    String countFormat = CountFormatter.INSTANCE.formatCount(count, false);
                    String string = BaseApplication.getAppContext().getResources().getQuantityString(ebooks.reader.mytopia.R.plurals.common_chapter_more_reply2, count, countFormat);
                    Intrinsics.checkNotNullExpressionValue(string, "BaseApplication.getConte\u2026reply2, count, realCount)");
                    loadMoreText.setText(string);

                    loadMoreButton.setVisibility(View.VISIBLE);
                    loadMoreLayout.setVisibility(View.GONE);
                } else {
                    loadMoreButton.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.VISIBLE);
                }
            } else {
                loadMoreButton.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.GONE);
            }
            dividerView.setVisibility(View.VISIBLE);
            loadMoreButton.setOnClickListener(new LoadMoreExpandClickListener(model, this, model));
        }
    }

    public abstract void updateLoadMoreState(long commentId, long cursor);
    public abstract void trackClickLoadMore(@NonNull String clickedContent, @NonNull CommentModel data);

}

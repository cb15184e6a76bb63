/*
 * Binds a CommentPageModel into a load-more row with three states: a button showing how many
 * comments remain, an alternative layout when the page is pinned, or neither when nothing is left.
 * The whole row and the button each get a listener that receives this holder, and the button's
 * listener also receives the page model. The dividing line is shown in every bound state.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.consent.ui.CountFormatter;
import app.comment.authorspeak.holder.LoadMoreClickListener;
import app.comment.authorspeak.holder.LoadMoreCommentClickListener;
import app.social.authorspeak.model.CommentPageModel;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.social.comment.holder.BaseCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

/**
 * AuthorSpeak中的LoadMoreHolder，用于加载更多评论
 */
public final class AuthorSpeakLoadMoreHolder extends BaseCommentHolder {

    public final View dividingLine;
    public final View loadMoreButton;
    public final View loadMoreLayout;
    public final ChapterCommentViewModel viewModel;
    public TextView loadMoreText;

    public AuthorSpeakLoadMoreHolder(ViewGroup parent, ChapterCommentViewModel viewModel) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(ebooks.reader.mytopia.social.R.layout.item_comment_reply_load_more, parent, false));
        this.viewModel = viewModel;
        loadMoreButton = itemView.findViewById(ebooks.reader.mytopia.social.R.id.btn_reply_load_more);
        loadMoreText = itemView.findViewById(ebooks.reader.mytopia.social.R.id.tv_more_reply);
        loadMoreLayout = itemView.findViewById(ebooks.reader.mytopia.social.R.id.layout_reply_load_more);
        dividingLine = itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_dividing_line);
    }

    @Override
    public void bindData(Object model, int index) {
        CommentPageModel pageModel = (CommentPageModel) model;
        if (pageModel != null) {
            itemView.setOnClickListener(new LoadMoreClickListener(this));
            if (pageModel.hasMore) {
                if (!pageModel.isPinned) {
                    // The remaining count is offset minus commentCount, floored at 1 so the label
                    // never reads zero or negative. For example, offset 25 and commentCount 20
                    // give 5, while offset 10 and commentCount 12 give 1. The long result is then
                    // cast to int.
                    int realCount = (int) Math.max(pageModel.offset - pageModel.commentCount, 1L);
                    // The raw count picks the plural form, and the formatted string fills the
                    // placeholder.
                    loadMoreText.setText(BaseApplication.getContext().getResources().getQuantityString(ebooks.reader.mytopia.R.plurals.common_chapter_more_reply2, realCount, CountFormatter.INSTANCE.formatCount(realCount, false)));
                    // Every branch sets the visibility of both views, so a recycled row cannot
                    // keep the other state.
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

            dividingLine.setVisibility(View.VISIBLE);
            // The button listener is replaced on every bind, so it always holds the current page
            // model.
            loadMoreButton.setOnClickListener(new LoadMoreCommentClickListener(pageModel, this));
        }
    }
}

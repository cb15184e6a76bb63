/*
 * Binds TopicCommentModel rows for author-speak chapter comments, using the item_level2_comment
 * layout. Counts and reports go through the ChapterCommentViewModel. Likes go straight to
 * ChapterCommentRepository as Comment targets under PostCommentServiceId. Events carry level 2 and
 * a fixed rank of 1. bindItem shows or hides the divider and the top and bottom margins from the
 * neighbouring entries in the view model's commentList. addMaskPreDrawListener hands the mask
 * sizing and animation to PreDrawListener.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.comment.model.CommentLevel1Model;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;
import app.comment.repository.ChapterCommentRepository;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel1CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggTargetType;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

import ebooks.reader.mytopia.social.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 作者发言的二级评论
 */
public final class AuthorSpeakCommentLevel1Holder extends AbsLevel1CommentHolder<TopicCommentModel> {

    public static final int DEFAULT_INDEX = 0;

    public final ChapterCommentViewModel chapterViewModel;

    /**
     * These views are looked up once in the constructor and may be null if the layout lacks the
     * ids, which is why bindItem checks each one before use.
     */
    public View dividingLine2;
    public View marginTop;
    public View marginBottom;

    public AuthorSpeakCommentLevel1Holder(ViewGroup viewGroup, final ChapterCommentViewModel viewModel2) {
        // Inflates with attachToRoot false, so the row is returned for the holder and not added to
        // the parent here.
        super(viewGroup
                ,LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                        .inflate(R.layout.item_level2_comment, viewGroup ,false)
                ,viewModel2
        );
        this.chapterViewModel = viewModel2;
        marginTop = itemView.findViewById(R.id.margin_top);
        marginBottom = itemView.findViewById(R.id.margin_bottom);
        dividingLine2 = itemView.findViewById(R.id.view_dividing_line);
    }

    @Override
    public void updateCommentState(long commentCount, long replyCount) {
        if (chapterViewModel != null)
            chapterViewModel.updateChapterCommentCounts(commentCount, replyCount);
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg) {
        // The view model is only checked for presence. The like itself goes through the repository
        // with the Comment target type, where the level-2 holder uses Reply.
        return chapterViewModel != null?
                ChapterCommentRepository.Companion.diggComment(commentId, isDigg, DiggTargetType.Comment, NovelCommentServiceId.PostCommentServiceId)
                : null;
    }

    @Override
    public void trackClickComment(String clickedContent, CommentModel data) {
        ChapterCommentViewModel viewModel = chapterViewModel;
        if (viewModel != null) {
            // The view model's topicId is sent as book_id and its bookId as group_id.
            String bookId = String.valueOf(viewModel.topicId);
            String chapterId = String.valueOf(viewModel.bookId);
            long commentId = data.commentId;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", commentId);
            // Rank is always 1 here, whatever the row's position.
            params.put("rank", 1L);
            params.put("type", "author_note");
            params.put("level", 2);
            params.put("clicked_content", clickedContent);
            ReportManager.onReport("click_comment", params);
        }
    }

    @Override
    public void reportComment(long topicId, final String reason, final String reasonType, long commentId) {
        if (chapterViewModel != null)
            chapterViewModel.reportChapterComment(topicId, reason, reasonType, commentId);
    }

    @Override
    public void trackShowComment(CommentModel data) {
        ChapterCommentViewModel viewModel = chapterViewModel;
        if (viewModel != null) {
            String bookId = String.valueOf(viewModel.topicId);
            String chapterId = String.valueOf(viewModel.bookId);
            long commentId = data.commentId;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", commentId);
            params.put("rank", 1L);
            params.put("type", "author_note");
            params.put("level", 2);
            ReportManager.onReport("impr_comment", params);
        }
    }

    @Override
    public void addMaskPreDrawListener(CommentModel data) {
        // PreDrawListener removes itself after the first pre-draw, so each call handles a single
        // frame.
        itemView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(data, this));
    }

    @Override
    public void onReportDialogShow(final FeedbackCommentReportDialog feedbackCommentReportDialog) {
        if (feedbackCommentReportDialog != null)
        feedbackCommentReportDialog.setEnterType("topic_comment");
    }

    @Override
    public void onMorePopupCreated(CommentPopupWindow commentPopupWindow) {
        ChapterCommentViewModel viewModel = chapterViewModel;
        if (viewModel != null && commentPopupWindow != null)
            CommentPopupWindow.updateIds$default(commentPopupWindow, viewModel.topicId, viewModel.bookId, 0L, 0L, 12);
    }

    @Override
    public void bindItem(TopicCommentModel data, int position) {
        // The base class binds the content first, and only then are the spacing views adjusted.
        super.bindItem(data, position);

        // 下一条仍是评论或已是最后一条时显示分割线和底部间距
        AbsCommentViewModel viewModelItem = viewModel;
        // Reads the list through the base class's viewModel field, which holds the object passed
        // to super.
        List<Object> commentList = viewModelItem != null? viewModelItem.commentList : null;
        if (commentList != null) {
            // indexOf relies on equals. If data is absent, i is -1: an empty list then counts as
            // "last item", and a non-empty list has its first element checked as the "next" entry.
            int i = commentList.indexOf(data);
            // Example: for [level-1 A, this, level-2 B], the next entry is a level-2 model, so the
            // divider and bottom margin show. If the next entry is of another type, both are
            // hidden.
            if (i == commentList.size() - 1 || (
                            i + 1 < commentList.size() &&
                            (commentList.get(i + 1) instanceof CommentLevel1Model || commentList.get(i + 1) instanceof CommentLevel2Model))
            ) {
                View view = dividingLine2;
                if (view != null) view.setVisibility(View.VISIBLE);
                view = marginBottom;
                if (view != null) view.setVisibility(View.VISIBLE);
            } else {
                View view = dividingLine2;
                if (view != null)  view.setVisibility(View.GONE);
                view = marginBottom;
                if (view != null) view.setVisibility(View.GONE);
            }
            // The top margin shows only when the previous entry is a level-1 or level-2 model, so
            // a row at index 0 never gets it.
            if (i - 1 >= 0 && (
                    commentList.get(i - 1) instanceof CommentLevel1Model || commentList.get(i - 1) instanceof CommentLevel2Model
            )) {
                View view = marginTop;
                if (view != null) view.setVisibility(View.VISIBLE);
            } else {
                View view = marginTop;
                if (view != null) view.setVisibility(View.GONE);
            }
        }
    }
}

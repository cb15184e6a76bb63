/*
 * Binds reply rows (TopicReplyModel) under author-speak chapter comments. Counts and reports go
 * through the ChapterCommentViewModel. Likes go to ChapterCommentRepository as Reply targets under
 * PostCommentServiceId. Events use the reply id, a rank from the base class's countReplyBefore,
 * and the holder's replyState as the level. bindItem toggles the divider and margins by looking at
 * the neighbouring entries in the chapter view model's commentList.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.view.View;
import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.model.CommentLevel1Model;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;
import app.comment.repository.ChapterCommentRepository;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel2CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggTargetType;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

import ebooks.reader.mytopia.social.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 作者发言二级评论
 */
public final class AuthorSpeakCommentLevel2Holder extends AbsLevel2CommentHolder<TopicReplyModel> {

    /**
     * Every hook here checks this field, and the method does nothing, or returns null, when it is
     * null.
     */
    public final ChapterCommentViewModel chapterViewModel;

    public View marginTop;
    public View marginBottom;
    public View dividingLine;

    public AuthorSpeakCommentLevel2Holder(ViewGroup viewGroup, final ChapterCommentViewModel viewModel2) {
        // Passes a null item view to the base class, which supplies the row. The spacing views
        // below are then looked up in that row.
        super(viewGroup, null ,viewModel2, 2);
        this.chapterViewModel = viewModel2;
        marginTop = itemView.findViewById(R.id.margin_top);
        marginBottom = itemView.findViewById(R.id.margin_bottom);
        dividingLine = itemView.findViewById(R.id.view_dividing_line);
    }

    @Override
    public void updateCommentState(long commentCount, long replyCount) {
        if (chapterViewModel != null)
            chapterViewModel.updateChapterCommentCounts(commentCount, replyCount);
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg) {
        // Uses the Reply target type, so the like is applied to a reply and not to a top-level
        // comment.
        return chapterViewModel != null?
                ChapterCommentRepository.Companion.diggComment(commentId, isDigg, DiggTargetType.Reply, NovelCommentServiceId.PostCommentServiceId)
                : null;
    }

    @Override
    public void trackClickComment(String clickedContent, CommentModel data) {
        ChapterCommentViewModel viewModel = chapterViewModel;
        if (viewModel != null) {
            String bookId = String.valueOf(viewModel.topicId);
            String chapterId = String.valueOf(viewModel.bookId);
            // data must be a CommentLevel2Model, because the cast throws ClassCastException
            // otherwise. Its replyId is sent as comment_id.
            long replyId = ((CommentLevel2Model) data).replyId;
            // Rank comes from the base class's count of replies before this one, not a fixed
            // value. The level is taken from replyState rather than a constant.
            long rank = countReplyBefore(data);
            int level = this.replyState;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", replyId);
            params.put("rank", rank);
            params.put("type", "author_note");
            params.put("level", level);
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
            // Uses the same cast, rank and level as the click event, so impressions and clicks for
            // a reply carry matching ids.
            long replyId = ((CommentLevel2Model) data).replyId;
            long rank = countReplyBefore(data);
            int level = this.replyState;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", replyId);
            params.put("rank", rank);
            params.put("type", "author_note");
            params.put("level", level);
            ReportManager.onReport("impr_comment", params);
        }
    }

    @Override
    public void showReportDialog(final FeedbackCommentReportDialog feedbackCommentReportDialog) {
        // Tags the report dialog with the "topic_comment" entry type, the same as the comment
        // holders.
        if (feedbackCommentReportDialog != null)
        feedbackCommentReportDialog.setEnterType("topic_comment");
    }

    @Override
    public void setActionMenu(CommentPopupWindow commentPopupWindow) {
        ChapterCommentViewModel viewModel = chapterViewModel;
        if (viewModel != null && commentPopupWindow != null)
            CommentPopupWindow.updateIds$default(commentPopupWindow, viewModel.topicId, viewModel.bookId, 0L, 0L, 12);
    }

    @Override
    public void bindItem(TopicReplyModel data, int position) {
        super.bindItem(data, position);
        // 有些情况不会展示分割线
        AbsCommentViewModel localViewModel = chapterViewModel;
        // Unlike the level-1 holder, this reads commentList through chapterViewModel. A null
        // chapter view model skips all the spacing updates.
        List<Object> commentList = localViewModel != null? localViewModel.commentList : null;
        if (commentList != null) {
            // If the reply is not in the list, i is -1. An empty list is then treated as "last",
            // and otherwise the first element is tested as the next entry.
            int i = commentList.indexOf(data);
            // Example: for [reply, level-1 C], the next entry is a level-1 model, so the divider
            // and bottom margin show. The last row in the list also shows them.
            if (i == commentList.size() - 1 || (
                            i + 1 < commentList.size() &&
                            (commentList.get(i + 1) instanceof CommentLevel1Model
                                    || commentList.get(i + 1) instanceof CommentLevel2Model
                            ))
            ) {
                View view = dividingLine;
                if (view != null) view.setVisibility(View.VISIBLE);
                view = marginBottom;
                if (view != null) view.setVisibility(View.VISIBLE);
            } else {
                View view = dividingLine;
                if (view != null) view.setVisibility(View.GONE);
                view = marginBottom;
                if (view != null) view.setVisibility(View.GONE);
            }
            // The top margin shows only after a level-1 or level-2 model, so the first row never
            // gets it.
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

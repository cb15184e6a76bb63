/*
 * Top-level comment row for chapter comments; it routes actions to an AbsCommentViewModel and
 * sends click and impression events tagged "chapter_comment" with the caller's source. Count
 * updates, digging and reporting use the commentViewModel field, and they do nothing, or return
 * null, when it is absent. Tracking, indexing and popup code use the inherited viewModel and act
 * only when it is a ChapterCommentViewModel, since the book and chapter ids come from there. The
 * display index sent with each event comes from scanning the view model's commentList.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.comment.model.ChapterCommentModel;
import app.social.comment.model.CommentLevel1Model;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentEventReporter;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterCommentHolder extends AbsLevel1CommentHolder<ChapterCommentModel> {
    public final AbsCommentViewModel commentViewModel;
    /**
     * Records where the row was opened from. It is passed unchanged into every tracking event and
     * must not be null.
     */
    public final String fromSource;

    public ChapterCommentHolder(ViewGroup viewGroup, AbsCommentViewModel viewModel, String from) {
        super(viewGroup, null, viewModel, 2);
        Intrinsics.checkNotNullParameter(from, "from");
        this.commentViewModel = viewModel;
        this.fromSource = from;
    }

    @Override
    public void updateCommentState(long commentId, long count) {
        AbsCommentViewModel absModel = this.commentViewModel;
        if (null != absModel) {
            absModel.updateCommentCounts(commentId, count);
        }

    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean digg) {
        AbsCommentViewModel absModel = this.commentViewModel;
        return null != absModel ? AbsCommentViewModel.diggComment$default(absModel, commentId, digg, null, 4, null) : null;
    }

    @Override
    public void trackClickComment(@NonNull String clickedContent, @NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = this.viewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel : null;
        if (null != chapterModel) {
            // Sends the book and chapter ids, this comment's id and its 1-based display position.
            // It also sends the page tag, the source, what was clicked, and the constant 1 where
            // the reply holder passes its replyState.
            CommentEventReporter.reportClickCommentWithDefaults$default(CommentEventReporter.INSTANCE,
                    chapterModel.bookId,
                    chapterModel.getChapterId(), data.commentId,
                    this.getDisplayIndex(data),
                    "chapter_comment",
                    this.fromSource,  clickedContent, 1, (String) null, (Long) null, 768);
        }

    }

    @Override
    public void reportComment(long targetId, @NonNull String reason, @NonNull String reasonType, long replyId) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        AbsCommentViewModel absModel = commentViewModel;
        if (null != absModel) {
            absModel.reportComment(targetId, reason, reasonType, replyId);
        }
    }

    @Override
    public void trackShowComment(@NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = this.viewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel: null;
        if (null != chapterModel) {
            CommentEventReporter.reportImprCommentWithDefaults$default(CommentEventReporter.INSTANCE,
                    chapterModel.bookId, chapterModel.getChapterId(),
                    data.commentId, this.getDisplayIndex(data),
                    "chapter_comment",
                    this.fromSource, 1, (String) null, (Long) null, 384);
        }

    }

    @Override
    public int getDisplayIndex(@NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = this.viewModel;
        int index = 0;
        if (absModel != null) {
            Iterable commentList = absModel.commentList;
            if (commentList != null) {
                for (Object obj : commentList) {
                    if (Intrinsics.areEqual(obj, data)) {
                        break;
                    }
                    if ((obj instanceof AuthorInteractCommentModel) || ((obj instanceof CommentLevel1Model) && !(obj instanceof TopicCommentModel))) {
                        index++;
                    }
                }
            }
        }
        index += 1;
        return index;
    }

    @Override
    public void onReportDialogShow(@Nullable FeedbackCommentReportDialog reportDialog) {
        if (null != reportDialog) {
            reportDialog.setEnterType("chapter_comment");
        }
    }

    @Override
    public void onMorePopupCreated(@Nullable CommentPopupWindow popupWindow) {
        AbsCommentViewModel absModel = this.viewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel : null;
        if (null != chapterModel) {
            Object boundData = this.boundData;
            CommentModel level1Model = boundData instanceof CommentLevel1Model ? (CommentLevel1Model)boundData : null;
            if (null != popupWindow) {
                CommentPopupWindow.updateIds$default(popupWindow, chapterModel.bookId, chapterModel.getChapterId(), 0L, null != level1Model ? level1Model.commentId : 0L, 4);
            }
        }

    }
}

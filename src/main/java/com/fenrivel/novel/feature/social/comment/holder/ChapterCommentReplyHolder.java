/*
 * Reply row under a chapter comment; it mirrors the top-level holder but is keyed by reply ids.
 * Every action and tracking call goes through the commentViewModel field. Digging marks the target
 * as a Reply, and events carry the reply id and the holder's replyState. The position sent is the
 * number of top-level entries before the reply in commentList. Tracking and popup filling run only
 * when that view model is a ChapterCommentViewModel.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.comment.model.ChapterReplyModel;
import app.social.comment.model.CommentLevel1Model;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentEventReporter;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggTargetType;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterCommentReplyHolder extends AbsLevel2CommentHolder<ChapterReplyModel> {

    public final AbsCommentViewModel commentViewModel;
    public final String fromSource;

    public ChapterCommentReplyHolder(ViewGroup viewGroup, AbsCommentViewModel viewModel, String from) {
        super(viewGroup, null, viewModel, 2);

        Intrinsics.checkNotNullParameter(from, "from");
        this.commentViewModel = viewModel;
        this.fromSource = from;
    }

    @Override
    public void updateCommentState(long commentId, long count) {
        AbsCommentViewModel absModel = commentViewModel;
        if (null != absModel) {
            absModel.updateCommentCounts(commentId, count);
        }
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean digg) {
        AbsCommentViewModel absModel = this.commentViewModel;
        return null != absModel ? absModel.diggComment(commentId, digg, DiggTargetType.Reply) : null;
    }

    @Override
    public void trackClickComment(@NonNull String clickedContent, @NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = this.commentViewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel : null;
        if (null != chapterModel) {
            // data must be a CommentLevel2Model, because its replyId is read through a cast; any
            // other model throws ClassCastException, here and in trackShowComment.
            CommentEventReporter.reportClickCommentWithDefaults$default(CommentEventReporter.INSTANCE,
                    chapterModel.bookId, chapterModel.getChapterId(),
                    ((CommentLevel2Model)data).replyId,
                    this.countReplyBefore(data), "chapter_comment",
                    this.fromSource, clickedContent, this.replyState, (String)null, (Long)null, 768);
        }
    }

    @Override
    public void reportComment(long targetId, @NonNull String reason, @NonNull String reasonType, long replyId) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        AbsCommentViewModel absModel = this.commentViewModel;
        if (null != absModel) {
            absModel.reportComment(targetId, reason, reasonType, replyId);
        }
    }

    @Override
    public void trackShowComment(@NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = this.commentViewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel : null;
        if (null != chapterModel) {
            CommentEventReporter.reportImprCommentWithDefaults$default(CommentEventReporter.INSTANCE,
                    chapterModel.bookId,
                    chapterModel.getChapterId(), ((CommentLevel2Model)data).replyId,
                    this.countReplyBefore(data), "chapter_comment",
                    this.fromSource, this.replyState, (String)null, (Long)null, 384);
        }
    }

    @Override
    public int countReplyBefore(@NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = commentViewModel;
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
        return index;
    }

    @Override
    public void showReportDialog(@Nullable FeedbackCommentReportDialog reportDialog) {
        if (null != reportDialog) {
            reportDialog.setEnterType("chapter_comment");
        }
    }

    @Override
    public void setActionMenu(@Nullable CommentPopupWindow popupWindow) {
        AbsCommentViewModel absModel = this.commentViewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel : null;
        if (null != chapterModel) {
            Object boundData = this.boundData;
            CommentLevel2Model replyModel = boundData instanceof CommentLevel2Model ? (CommentLevel2Model)boundData : null;
            if (null != popupWindow) {
                CommentPopupWindow.updateIds$default(popupWindow, chapterModel.bookId, chapterModel.getChapterId(), 0L, null != replyModel ? replyModel.replyId : 0L, 4);
            }
        }
    }
}

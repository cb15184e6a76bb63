/*
 * Load-more footer for chapter comment replies; a request for more replies is forwarded to the
 * view model's onReplyUpdated with the comment id and cursor. Click tracking uses the footer's
 * place in commentList to find the entry just before it. It reports that entry's id, the number of
 * top-level comments ahead of the footer, and a reply type taken from the preceding reply. It
 * reports only when the view model is a ChapterCommentViewModel.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.social.comment.model.ChapterCommentModel;
import app.social.comment.model.ChapterReplyModel;
import app.social.comment.model.CommentLevel1Model;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;
import app.social.comment.model.UserInfoModel;
import app.social.comment.model2.CommentEventReporter;

import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterReplyLoadMoreHolder extends AbsReplyLoadMoreHolder {

    public final AbsCommentViewModel commentViewModel;
    public final String fromSource;


    public ChapterReplyLoadMoreHolder(ViewGroup viewGroup, AbsCommentViewModel absModel, String from) {
        super(viewGroup, absModel);
        Intrinsics.checkNotNullParameter(from, "from");
        this.commentViewModel = absModel;
        this.fromSource = from;
    }

    @Override
    public void updateLoadMoreState(long commentId, long cursor) {
        AbsCommentViewModel absModel = this.commentViewModel;
        if (null != absModel) {
            absModel.onReplyUpdated(commentId, cursor);
        }

    }

    @Override
    public void trackClickLoadMore(@NonNull String clickedContent, @NonNull CommentModel data) {
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Intrinsics.checkNotNullParameter(data, "data");
        AbsCommentViewModel absModel = this.commentViewModel;
        ChapterCommentViewModel chapterModel = absModel instanceof ChapterCommentViewModel ? (ChapterCommentViewModel)absModel : null;
        if (null != chapterModel) {
            CommentEventReporter reporter = CommentEventReporter.INSTANCE;
            long bookId = chapterModel.bookId;
            long chapterId = chapterModel.getChapterId();
            Intrinsics.checkNotNullParameter(data, "data");
            List<Object> commentList = this.viewModel != null ? this.viewModel.commentList : null;
            Integer previousIndex = commentList != null ? commentList.indexOf(data) : null;
            // The entry before the footer supplies the id sent with the event: a
            // ChapterCommentModel gives its commentId, a ChapterReplyModel its replyId, and
            // anything else leaves 0. The check needs the footer at index 2 or later. A footer at
            // index 0 or 1, or one missing from the list (indexOf returns -1), keeps 0. For
            // example, a footer at index 4 with a reply of id 88 at index 3 sends 88.
            long preItemId = 0;
            if (previousIndex != null) {
                previousIndex.intValue();

                if (previousIndex - 1 > 0) {
                    List<Object> commentList1 = this.viewModel != null ? this.viewModel.commentList : null;
                    Object preItem = commentList1 != null ? commentList1.get(previousIndex - 1) : null;
                    if (null != preItem) {
                        if (preItem instanceof ChapterCommentModel) {
                            preItemId = ((ChapterCommentModel)preItem).commentId;
                        } else if (preItem instanceof ChapterReplyModel) {
                            preItemId = ((ChapterReplyModel)preItem).replyId;
                        }
                    }
                }
            }

            Intrinsics.checkNotNullParameter(data, "data");
            // Counts every CommentLevel1Model before the footer, zero-based. Unlike the comment
            // holders, it does not exclude topic comments.
            int index = 0;
            Iterable iterable = this.viewModel != null ? this.viewModel.commentList : null;
            if (null != iterable) {
                for (Object o : iterable) {
                    if (Intrinsics.areEqual(o, data)) {
                        break;
                    }
                    if (o instanceof CommentLevel1Model) {
                        index++;
                    }
                }
            }

            Intrinsics.checkNotNullParameter(data, "data");
            List<Object> commentList2 = this.viewModel != null ? this.viewModel.commentList : null;
            Integer preIndex = commentList2 != null ? commentList2.indexOf(data) : null;
            // The reply type defaults to 1. When the entry before the footer is a
            // CommentLevel2Model (again only from index 2 on), it becomes 3 if that reply targets
            // a user with a positive id, and 2 otherwise.
            int replyType = 1;
            if (preIndex != null) {
                preIndex.intValue();

                if (preIndex - 1 > 0) {
                    List<Object> commentList3 = this.viewModel != null ? this.viewModel.commentList : null;
                    Object preItem = commentList3 != null ? commentList3.get(preIndex - 1) : null;
                    if (preItem instanceof CommentLevel2Model) {
                        UserInfoModel preUserInfo = ((CommentLevel2Model) preItem).replyToUserInfo;
                        replyType = null != preUserInfo && preUserInfo.userId > 0 ? 3 : 2;
                    }
                }
            }

            // The preceding entry's id takes the place of the comment id that the other holders
            // send.
            CommentEventReporter.reportClickCommentWithDefaults$default(reporter, bookId,
                    chapterId,
                    preItemId, index, "chapter_comment", this.fromSource, clickedContent,
                    replyType, null, null, 768);
        }

    }
}

/*
 * Flattens one NovelComment into an ordered list of models: a TopicCommentModel for the comment,
 * then one TopicReplyModel per reply in server order, then a LoadMoreModel when the reply list
 * reports more. Comment and reply fields are copied with the same rules as
 * CommentItemConverter.toCommentItem and toReplyItem, but into topic model types. The class has
 * only this static method and keeps no state.
 */
package app.social.comment.model2;

import app.monitor.util.MonitorUtils;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.LoadMoreModel;
import app.social.comment.model.UserInfoModel;

import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItemMapper {

    /**
     * Example: a comment whose reply list holds two replies with hasMore true gives four items:
     * the comment, two replies and a load-more entry. With no reply list, the result is the
     * comment alone.
     */
    public static final List<CommentModel> toCommentItems(NovelComment novelComment) {
        Intrinsics.checkNotNullParameter(novelComment, "novelComment");
        ArrayList items = new ArrayList();
        TopicCommentModel topicCommentModel = new TopicCommentModel(null, 1);
        topicCommentModel.commentId = novelComment.commentId;
        topicCommentModel.groupId = novelComment.groupId;
        topicCommentModel.markId = novelComment.markId;
        topicCommentModel.diggCount = novelComment.diggCount;
        topicCommentModel.userDigg = novelComment.userDigg;
        topicCommentModel.score = novelComment.score;
        topicCommentModel.createTimestamp = novelComment.createTimestamp;
        topicCommentModel.status = novelComment.status;
        String text = novelComment.text;
        if (text != null) {
            topicCommentModel.text = text;
        }
        CommentUserInfo commentUserInfo = novelComment.userInfo;
        UserInfoModel userInfoModel = new UserInfoModel();
        if (commentUserInfo != null) {
            userInfoModel.userId = commentUserInfo.userId;
            userInfoModel.userType = commentUserInfo.userType;
            userInfoModel.isAuthor = commentUserInfo.isCommentBookAuthor;
            if (!MonitorUtils.isEmptyString(commentUserInfo.userAvatar)) {
                userInfoModel.setUserAvatar(commentUserInfo.userAvatar);
            }
            if (!MonitorUtils.isEmptyString(commentUserInfo.userName)) {
                userInfoModel.setUserName(commentUserInfo.userName);
            }
            userInfoModel.encryptedUserId = commentUserInfo.encryptedUserId;
            userInfoModel.userTags = commentUserInfo.userTags;
        }
        topicCommentModel.userInfo = userInfoModel;
        NovelReplyList novelReplyList = novelComment.replyList;
        if (novelReplyList != null) {
            Intrinsics.checkNotNullExpressionValue(novelReplyList, "replyList");
            topicCommentModel.replyCount = novelReplyList.count;
            topicCommentModel.expanded = novelReplyList.hasMore;
            topicCommentModel.offset = novelReplyList.nextOffset;
            List<NovelReply> replies = novelReplyList.replyList;
            if (replies != null) {
                Intrinsics.checkNotNullExpressionValue(replies, "replyList");
                for (NovelReply novelReply : replies) {
                    // Every reply id is recorded, because this method has no skip switch like the
                    // converter's.
                    topicCommentModel.replyIds.add(novelReply.replyId);
                }
            }
        }
        items.add(topicCommentModel);
        // Replies are collected in a separate list and appended after the comment, so the comment
        // is always the first item.
        ArrayList replyItems = new ArrayList();
        NovelReplyList novelReplyList2 = novelComment.replyList;
        if (novelReplyList2 != null) {
            List<NovelReply> replies2 = novelReplyList2.replyList;
            if (replies2 != null) {
                for (NovelReply novelReply2 : replies2) {
                    Intrinsics.checkNotNullExpressionValue(novelReply2, "it");
                    TopicReplyModel topicReplyModel = new TopicReplyModel();
                    // Each reply takes the parent comment's id, not a value from the reply itself.
                    topicReplyModel.commentId = novelComment.commentId;
                    topicReplyModel.replyId = novelReply2.replyId;
                    topicReplyModel.parentCommentId = novelReply2.replyToCommentId;
                    topicReplyModel.parentReplyId = novelReply2.replyToReplyId;
                    topicReplyModel.itemId = novelReply2.itemId;
                    topicReplyModel.bookId = novelReply2.bookId;
                    topicReplyModel.text = novelReply2.text;
                    topicReplyModel.createTimestamp = novelReply2.createTimestamp;
                    CommentMapper commentMapper = CommentMapper.INSTANCE;
                    topicReplyModel.userInfo = commentMapper.toUserModel(novelReply2.userInfo);
                    CommentUserInfo replyToUserInfo = novelReply2.replyToUserInfo;
                    if (replyToUserInfo != null) {
                        Intrinsics.checkNotNullExpressionValue(replyToUserInfo, "replyToUserInfo");
                        topicReplyModel.replyToUserInfo = commentMapper.toUserModel(replyToUserInfo);
                    }
                    topicReplyModel.status = CommentStatus.findByValue(novelReply2.status);
                    // diggCount is narrowed from long to int here too.
                    topicReplyModel.diggCount = (int) novelReply2.diggCount;
                    topicReplyModel.userDigg = novelReply2.userDigg;
                    topicReplyModel.replyCnt = novelReply2.replyCnt;
                    replyItems.add(topicReplyModel);
                }
            }
        }
        items.addAll(replyItems);
        NovelReplyList novelReplyList3 = novelComment.replyList;
        // The load-more entry is added only when hasMore is true.
        if (novelReplyList3 != null && novelReplyList3.hasMore) {
            Intrinsics.checkNotNullParameter(novelComment, "novelComment");
            LoadMoreModel loadMoreModel = new LoadMoreModel();
            loadMoreModel.commentId = novelComment.commentId;
            NovelReplyList novelReplyList4 = novelComment.replyList;
            if (novelReplyList4 != null) {
                Intrinsics.checkNotNullExpressionValue(novelReplyList4, "replyList");
                // This reads the same reply list checked above, so loading is true whenever the
                // entry exists. cursor receives the list's count and total receives the size of
                // the returned page: for count 25 with 3 replies returned, cursor is 25 and total
                // is 3.
                loadMoreModel.loading = novelReplyList4.hasMore;
                loadMoreModel.offset = novelReplyList4.nextOffset;
                loadMoreModel.cursor = novelReplyList4.count;
                List<NovelReply> replies4 = novelReplyList4.replyList;
                // A null inner reply list gives a total of 0.
                loadMoreModel.total = replies4 != null ? replies4.size() : 0L;
            }
            items.add(loadMoreModel);
        }
        return items;
    }
}

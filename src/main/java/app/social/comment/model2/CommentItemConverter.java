/*
 * Converts comment-service RPC objects into the app's view models: a NovelComment into a
 * PostCommentRequest, each NovelReply into a PostCommentServiceInfo, a comment's reply list into a
 * filtered list of those reply models, and a Post into a PostItemModel. toReplyItems builds each
 * entry with toReplyItem. Reply users go through CommentMapper.toUserModel, while comment and post
 * users are copied field by field here. The singleton keeps no state, so each call works only on
 * its arguments and returns a new object.
 */
package app.social.comment.model2;

import android.text.TextUtils;

import app.monitor.util.MonitorUtils;
import app.book.model.ItemDataModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.UserInfoModel;
import post.model.PostCommentRequest;
import post.model.PostCommentServiceInfo;
import post.model.PostItemModel;
import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;
import com.fenrivel.novel.rpc.model.Post;
import com.fenrivel.novel.rpc.model.UGCUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItemConverter {
    public static final CommentItemConverter INSTANCE;

    static {
        INSTANCE = new CommentItemConverter();
    }

    /**
     * When skipReplyIds is true, replyIds is left untouched, but reply count, hasMore and next
     * offset are still copied.
     */
    public final PostCommentRequest toCommentItem(NovelComment novelComment, boolean skipReplyIds) {
        Intrinsics.checkNotNullParameter(novelComment, "novelComment");
        PostCommentRequest postCommentRequest = new PostCommentRequest(null);
        postCommentRequest.commentId = novelComment.commentId;
        postCommentRequest.groupId = novelComment.groupId;
        postCommentRequest.markId = novelComment.markId;
        postCommentRequest.diggCount = novelComment.diggCount;
        postCommentRequest.userDigg = novelComment.userDigg;
        postCommentRequest.score = novelComment.score;
        postCommentRequest.createTimestamp = novelComment.createTimestamp;
        postCommentRequest.status = novelComment.status;
        String text = novelComment.text;
        // A null text keeps whatever text the new request starts with.
        if (text != null) {
            postCommentRequest.text = text;
        }
        CommentUserInfo commentUserInfo = novelComment.userInfo;
        // A user model is attached even when the comment has no user info, so the result's
        // userInfo is never null and is left at its defaults in that case.
        UserInfoModel userInfoModel = new UserInfoModel();
        if (commentUserInfo != null) {
            userInfoModel.userId = commentUserInfo.userId;
            userInfoModel.userType = commentUserInfo.userType;
            userInfoModel.isAuthor = commentUserInfo.isCommentBookAuthor;
            // An empty avatar or name skips the setter, leaving the model's initial value.
            if (!MonitorUtils.isEmptyString(commentUserInfo.userAvatar)) {
                userInfoModel.setUserAvatar(commentUserInfo.userAvatar);
            }
            if (!MonitorUtils.isEmptyString(commentUserInfo.userName)) {
                userInfoModel.setUserName(commentUserInfo.userName);
            }
            userInfoModel.encryptedUserId = commentUserInfo.encryptedUserId;
            userInfoModel.userTags = commentUserInfo.userTags;
        }
        postCommentRequest.userInfo = userInfoModel;
        NovelReplyList novelReplyList = novelComment.replyList;
        if (novelReplyList != null) {
            Intrinsics.checkNotNullExpressionValue(novelReplyList, "replyList");
            postCommentRequest.replyCount = novelReplyList.count;
            // expanded is taken directly from the server's hasMore flag.
            postCommentRequest.expanded = novelReplyList.hasMore;
            postCommentRequest.offset = novelReplyList.nextOffset;
            if (!skipReplyIds) {
                List<NovelReply> replies = novelReplyList.replyList;
                if (replies != null) {
                    Intrinsics.checkNotNullExpressionValue(replies, "replyList");
                    // Reply ids are appended in the order the server listed the replies.
                    for (NovelReply novelReply : replies) {
                        postCommentRequest.replyIds.add(novelReply.replyId);
                    }
                }
            }
        }
        return postCommentRequest;
    }

    /**
     * commentId comes from the caller, not the reply, so the model is tied to whichever comment
     * the caller names.
     */
    public final PostCommentServiceInfo toReplyItem(NovelReply reply, long commentId) {
        Intrinsics.checkNotNullParameter(reply, "reply");
        PostCommentServiceInfo postCommentServiceInfo = new PostCommentServiceInfo();
        postCommentServiceInfo.commentId = commentId;
        postCommentServiceInfo.replyId = reply.replyId;
        postCommentServiceInfo.parentCommentId = reply.replyToCommentId;
        postCommentServiceInfo.parentReplyId = reply.replyToReplyId;
        postCommentServiceInfo.itemId = reply.itemId;
        postCommentServiceInfo.bookId = reply.bookId;
        postCommentServiceInfo.text = reply.text;
        postCommentServiceInfo.createTimestamp = reply.createTimestamp;
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        postCommentServiceInfo.userInfo = commentMapper.toUserModel(reply.userInfo);
        CommentUserInfo commentUserInfo = reply.replyToUserInfo;
        // replyToUserInfo stays at its default when the reply carries none.
        if (commentUserInfo != null) {
            Intrinsics.checkNotNullExpressionValue(commentUserInfo, "replyToUserInfo");
            postCommentServiceInfo.replyToUserInfo = commentMapper.toUserModel(commentUserInfo);
        }
        // The raw status value is resolved through CommentStatus.findByValue.
        postCommentServiceInfo.status = CommentStatus.findByValue(reply.status);
        // diggCount is narrowed from long to int, so a count beyond the int range would wrap.
        postCommentServiceInfo.diggCount = (int) reply.diggCount;
        postCommentServiceInfo.userDigg = reply.userDigg;
        postCommentServiceInfo.replyCnt = reply.replyCnt;
        return postCommentServiceInfo;
    }

    /**
     * Walks the comment's replies in order and converts each one whose id is not in
     * excludedReplyIds. A null set keeps every reply, and a missing reply list gives an empty
     * list. Example: replies 11, 12 and 13 with excludedReplyIds {12} yield models for 11 and 13,
     * each carrying the comment's own id.
     */
    public final List<CommentModel> toReplyItems(NovelComment novelComment, Set<Long> excludedReplyIds) {
        Intrinsics.checkNotNullParameter(novelComment, "novelComment");
        ArrayList items = new ArrayList();
        NovelReplyList novelReplyList = novelComment.replyList;
        if (novelReplyList != null) {
            List<NovelReply> replies = novelReplyList.replyList;
            if (replies != null) {
                for (NovelReply novelReply : replies) {
                    if (excludedReplyIds == null || !excludedReplyIds.contains(novelReply.replyId)) {
                        Intrinsics.checkNotNullExpressionValue(novelReply, "it");
                        PostCommentServiceInfo replyItem = toReplyItem(novelReply, novelComment.commentId);
                        items.add(replyItem);
                    }
                }
            }
        }
        return items;
    }

    public final PostItemModel toPostItem(Post post) {
        Intrinsics.checkNotNullParameter(post, "data");
        PostItemModel postItemModel = new PostItemModel();
        // Apart from postId, the post fields are copied directly. postId is parsed from the post's
        // string id through AppUtils.parseLongOr, with 0L passed as the alternative.
        postItemModel.postId = AppUtils.parseLongOr(post.postId, 0L);
        postItemModel.text = post.content;
        postItemModel.createTimestamp = post.createTime;
        postItemModel.diggCount = post.diggCount;
        postItemModel.userDigg = post.userDigg;
        postItemModel.replyCount = post.replyCount;
        UGCUserInfo ugcUserInfo = post.userInfo;
        UserInfoModel userInfoModel = new UserInfoModel();
        // Unlike toCommentItem, name and avatar are set here even when empty.
        if (ugcUserInfo != null) {
            userInfoModel.userId = ugcUserInfo.userId;
            userInfoModel.setUserName(ugcUserInfo.userName);
            userInfoModel.setUserAvatar(ugcUserInfo.userAvatar);
            userInfoModel.userType = ugcUserInfo.userType;
            userInfoModel.isAuthor = ugcUserInfo.isBookAuthor;
            userInfoModel.encryptedUserId = ugcUserInfo.encryptedUserId;
            userInfoModel.userTags = ugcUserInfo.userTags;
        }
        postItemModel.userInfo = userInfoModel;
        // bookInfo gets a new list only when the post has book infos; otherwise it keeps its
        // initial value. Null entries are skipped as well.
        if (!AppUtils.isNullOrEmpty(post.bookInfoList)) {
            List<ApiBookInfo> bookInfoList = post.bookInfoList;
            postItemModel.bookInfo = new ArrayList<>();
            if (bookInfoList != null) {
                for (ApiBookInfo bookInfo : bookInfoList) {
                    // only books that carry an id are kept
                    if (bookInfo != null && !TextUtils.isEmpty(bookInfo.id)) {
                        postItemModel.bookInfo.add(new ItemDataModel(bookInfo, null));
                    }
                }
            }
        }
        return postItemModel;
    }
}

/*
 * Converts comment-service RPC records (comments, replies and commenter info) into the app's
 * comment view models. toCommentModel and toCommentDetailModel each turn one NovelComment into a
 * single model. buildCommentList assembles an ordered list for a detail screen: the parent
 * comment, then a marked reply, then a page of replies with already-known ids filtered out. Every
 * conversion of commenter info follows the same rule: a fresh UserInfoModel is always built, and
 * avatar and name are copied only when non-empty. The mapper holds no state of its own; the only
 * shared state is the caller's replyIds set, which buildCommentList both reads and adds to.
 */
package app.social.comment.model2;

import app.monitor.util.MonitorUtils;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.ChapterCommentModel;
import app.social.comment.model.CommentDetailModel;
import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.UserInfoModel;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiItemInfo;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CommentMapper {
    /**
     * Shared instance with no fields of its own; buildCommentList routes its user-info conversions
     * through it.
     */
    public static final CommentMapper INSTANCE = new CommentMapper();

    /**
     * Builds a book-comment model from one comment record, copying the scalar fields as they are.
     * The record must be non-null, or the Kotlin check throws before any model is built.
     */
    public final BookCommentModel toCommentModel(NovelComment novelComment) {
        Intrinsics.checkNotNullParameter(novelComment, "novelComment");
        BookCommentModel model = new BookCommentModel();
        model.commentId = novelComment.commentId;
        model.groupId = novelComment.groupId;
        model.markId = novelComment.markId;
        model.diggCount = novelComment.diggCount;
        model.userDigg = novelComment.userDigg;
        model.authorDigg = novelComment.isAuthorDigg;
        model.score = novelComment.score;
        model.createTimestamp = novelComment.createTimestamp;
        model.status = novelComment.status;
        // serviceId is copied only when it equals one of the three ids returned by
        // ISocialSettingConfig.IMPL. For any other service, the model keeps whatever serviceId it
        // starts with.
        if (novelComment.serviceId == ISocialSettingConfig.IMPL.getFakeBookCommentServiceId() || novelComment.serviceId == ISocialSettingConfig.IMPL.getNewItemCommentServiceId() || novelComment.serviceId == ISocialSettingConfig.IMPL.getBookCommentServiceId()) {
            NovelCommentServiceId serviceId = novelComment.serviceId;
            Intrinsics.checkNotNullExpressionValue(serviceId, "novelComment.serviceId");
            Intrinsics.checkNotNullParameter(serviceId, "<set-?>");
            model.serviceId = serviceId;
        }

        // A null text leaves the model's own default text in place instead of overwriting it with
        // null.
        String text = novelComment.text;
        if (text != null) {
            model.text = text;
        }

        // A UserInfoModel is attached even when the record has no userInfo, and in that case it
        // keeps its default field values.
        UserInfoModel userInfoModel = new UserInfoModel();
        if (novelComment.userInfo != null) {
            userInfoModel.userId = novelComment.userInfo.userId;
            userInfoModel.userType = novelComment.userInfo.userType;
            userInfoModel.isAuthor = novelComment.userInfo.isCommentBookAuthor;
            // Avatar and name go through the setters only when isEmptyString reports them
            // non-empty, so an empty source value does not replace the model's default.
            if (!MonitorUtils.isEmptyString(novelComment.userInfo.userAvatar)) {
                String userAvatar = novelComment.userInfo.userAvatar;
                Intrinsics.checkNotNullExpressionValue(userAvatar, "userAvatar");
                userInfoModel.setUserAvatar(userAvatar);
            }

            if (!MonitorUtils.isEmptyString(novelComment.userInfo.userName)) {
                String userName = novelComment.userInfo.userName;
                Intrinsics.checkNotNullExpressionValue(userName, "userName");
                userInfoModel.setUserName(userName);
            }

            // encryptedUserId and userTags are copied without any check, so null values are copied
            // too.
            userInfoModel.encryptedUserId = novelComment.userInfo.encryptedUserId;
            userInfoModel.userTags = novelComment.userInfo.userTags;
        }

        model.userInfo = userInfoModel;
        return model;
    }

    /**
     * Builds a chapter-comment model. It copies fields the same way as toCommentModel, except that
     * serviceId is never set, and it adds a summary of the record's reply page.
     */
    public final ChapterCommentModel toCommentDetailModel(NovelComment novelComment) {
        Intrinsics.checkNotNullParameter(novelComment, "novelComment");
        ChapterCommentModel model = new ChapterCommentModel();
        model.commentId = novelComment.commentId;
        model.groupId = novelComment.groupId;
        model.markId = novelComment.markId;
        model.diggCount = novelComment.diggCount;
        model.userDigg = novelComment.userDigg;
        model.authorDigg = novelComment.isAuthorDigg;
        model.score = novelComment.score;
        model.createTimestamp = novelComment.createTimestamp;
        model.status = novelComment.status;
        String text = novelComment.text;
        if (text != null) {
            model.text = text;
        }

        UserInfoModel userInfoModel = new UserInfoModel();
        if (novelComment.userInfo != null) {
            userInfoModel.userId = novelComment.userInfo.userId;
            userInfoModel.userType = novelComment.userInfo.userType;
            userInfoModel.isAuthor = novelComment.userInfo.isCommentBookAuthor;
            if (!MonitorUtils.isEmptyString(novelComment.userInfo.userAvatar)) {
                String userAvatar = novelComment.userInfo.userAvatar;
                Intrinsics.checkNotNullExpressionValue(userAvatar, "userAvatar");
                userInfoModel.setUserAvatar(userAvatar);
            }

            if (!MonitorUtils.isEmptyString(novelComment.userInfo.userName)) {
                String userName = novelComment.userInfo.userName;
                Intrinsics.checkNotNullExpressionValue(userName, "userName");
                userInfoModel.setUserName(userName);
            }

            userInfoModel.encryptedUserId = novelComment.userInfo.encryptedUserId;
            userInfoModel.userTags = novelComment.userInfo.userTags;
        }

        model.userInfo = userInfoModel;
        // Without a replyList, the reply fields keep their defaults. With one, replyCount comes
        // from count, expanded from hasMore and offset from nextOffset.
        if (novelComment.replyList != null) {
            NovelReplyList replyList = novelComment.replyList;
            Intrinsics.checkNotNullExpressionValue(replyList, "replyList");
            model.replyCount = replyList.count;
            model.expanded = replyList.hasMore;
            model.offset = replyList.nextOffset;
            Iterable replies;
            // Only the reply ids are kept, appended to model.replyIds in list order, and the reply
            // bodies are dropped. A null inner list adds no ids, while the count and paging fields
            // set above remain.
            if ((replies = replyList.replyList) != null) {
                Intrinsics.checkNotNullExpressionValue(replies, "replyList");
                Iterator iterator = replies.iterator();

                while (iterator.hasNext()) {
                    NovelReply reply = (NovelReply) iterator.next();
                    model.replyIds.add(reply.replyId);
                }
            }
        }

        return model;
    }

    /**
     * Returns an ordered, possibly empty list: the parent comment model first, then the marked
     * reply, then the listed replies. The commentId parameter is used only as the gate for the
     * parent and as the commentId stamped on every reply model; the parent model takes its own id
     * from novelComment. bookInfo and itemInfo are attached to the parent model only.
     */
    public final List<CommentModel> buildCommentList(long commentId, NovelReplyList novelReplyList, NovelComment novelComment, ApiBookInfo bookInfo, ApiItemInfo itemInfo, NovelReply novelReply, Set<Long> replyIds) {
        List<CommentModel> comments = new ArrayList<>();
        // The parent is included only when a comment record is given and commentId is nonzero. If
        // either check fails, the list starts directly with replies.
        if (novelComment != null && commentId != 0L) {
            CommentDetailModel detailModel = new CommentDetailModel();
            detailModel.commentId = novelComment.commentId;
            detailModel.groupId = novelComment.groupId;
            detailModel.markId = novelComment.markId;
            detailModel.diggCount = novelComment.diggCount;
            detailModel.userDigg = novelComment.userDigg;
            detailModel.authorDigg = novelComment.isAuthorDigg;
            detailModel.score = novelComment.score;
            detailModel.createTimestamp = novelComment.createTimestamp;
            detailModel.status = novelComment.status;
            String text = novelComment.text;
            if (text != null) {
                detailModel.text = text;
            }

            UserInfoModel userInfoModel = new UserInfoModel();
            if (novelComment.userInfo != null) {
                userInfoModel.userId = novelComment.userInfo.userId;
                userInfoModel.userType = novelComment.userInfo.userType;
                userInfoModel.isAuthor = novelComment.userInfo.isCommentBookAuthor;
                if (!MonitorUtils.isEmptyString(novelComment.userInfo.userAvatar)) {
                    String userAvatar = novelComment.userInfo.userAvatar;
                    Intrinsics.checkNotNullExpressionValue(userAvatar, "userAvatar");
                    userInfoModel.setUserAvatar(userAvatar);
                }

                if (!MonitorUtils.isEmptyString(novelComment.userInfo.userName)) {
                    String userName = novelComment.userInfo.userName;
                    Intrinsics.checkNotNullExpressionValue(userName, "userName");
                    userInfoModel.setUserName(userName);
                }

                userInfoModel.encryptedUserId = novelComment.userInfo.encryptedUserId;
                userInfoModel.userTags = novelComment.userInfo.userTags;
            }

            detailModel.userInfo = userInfoModel;
            // Book and item info are attached as given, even when null.
            detailModel.bookInfo = bookInfo;
            detailModel.itemInfo = itemInfo;
            comments.add(detailModel);
        }

        Iterable replies;
        // A null reply, or one with id 0, is skipped entirely, and then nothing is added to
        // replyIds.
        if (novelReply != null && novelReply.replyId != 0L) {
            // The given reply is marked and its id recorded so the list below does not repeat it.
            Intrinsics.checkNotNullParameter(novelReply, "reply");
            CommentDetailReplyModel replyModel = new CommentDetailReplyModel();
            replyModel.commentId = commentId;
            replyModel.replyId = novelReply.replyId;
            replyModel.replyToCommentId = novelReply.replyToCommentId;
            replyModel.replyToReplyId = novelReply.replyToReplyId;
            replyModel.itemId = novelReply.itemId;
            replyModel.bookId = novelReply.bookId;
            replyModel.text = novelReply.text;
            replyModel.createTimestamp = novelReply.createTimestamp;
            // The author's info and, when present, the replied-to user's info go through
            // toUserModel. A null author still yields an empty UserInfoModel, while a null
            // replyToUserInfo leaves that field unset.
            replyModel.userInfo = INSTANCE.toUserModel(novelReply.userInfo);
            replyModel.status = CommentStatus.findByValue(novelReply.status);
            CommentUserInfo replyToUserInfo = novelReply.replyToUserInfo;
            if (replyToUserInfo != null) {
                Intrinsics.checkNotNullExpressionValue(replyToUserInfo, "replyToUserInfo");
                replyModel.replyToUserInfo = INSTANCE.toUserModel(replyToUserInfo);
            }
            replyModel.diggCount = (int) novelReply.diggCount;
            replyModel.userDigg = novelReply.userDigg;
            replyModel.authorDigg = novelReply.isAuthorDigg;
            replyModel.replyCnt = novelReply.replyCnt;
            // isMark is set only on this reply; the listed replies below keep the model's default.
            replyModel.isMark = true;
            comments.add(replyModel);
            // This changes the caller's set: the marked reply's id is added, so the loop below
            // skips a listed copy of it, and so does any later call given the same set.
            if (replyIds != null) {
                replyIds.add(novelReply.replyId);
            }
        }

        // Example: commentId 5 with a comment record, a marked reply with id 7, a page listing ids
        // 7, 0 and 9, and an empty replyIds set. The result is the parent, then reply 7 marked,
        // then reply 9. Listed 7 is skipped because it is already in the set, and 0 is skipped as
        // invalid. replyIds ends holding only 7, since listed replies are never added to it.
        if (novelReplyList != null && (replies = novelReplyList.replyList) != null) {
            Intrinsics.checkNotNullExpressionValue(replies, "replyList");
            Iterator iterator = replies.iterator();

            while (iterator.hasNext()) {
                NovelReply reply = (NovelReply) iterator.next();
                // A listed reply is added only if its id is nonzero and replyIds is null or
                // lacks the id. With a null replyIds, every listed reply with a nonzero id is added.
                if (reply.replyId != 0L && (replyIds == null || !replyIds.contains(reply.replyId))) {
                    Intrinsics.checkNotNullExpressionValue(reply, "it");
                    Intrinsics.checkNotNullParameter(reply, "reply");
                    // Each accepted listed reply is converted field by field just like the marked
                    // reply, but without isMark.
                    CommentDetailReplyModel replyModel = new CommentDetailReplyModel();
                    replyModel.commentId = commentId;
                    replyModel.replyId = reply.replyId;
                    replyModel.replyToCommentId = reply.replyToCommentId;
                    replyModel.replyToReplyId = reply.replyToReplyId;
                    replyModel.itemId = reply.itemId;
                    replyModel.bookId = reply.bookId;
                    replyModel.text = reply.text;
                    replyModel.createTimestamp = reply.createTimestamp;
                    replyModel.userInfo = INSTANCE.toUserModel(reply.userInfo);
                    replyModel.status = CommentStatus.findByValue(reply.status);
                    CommentUserInfo replyToUserInfo = reply.replyToUserInfo;
                    if (replyToUserInfo != null) {
                        Intrinsics.checkNotNullExpressionValue(replyToUserInfo, "replyToUserInfo");
                        replyModel.replyToUserInfo = INSTANCE.toUserModel(replyToUserInfo);
                    }
                    replyModel.diggCount = (int) reply.diggCount;
                    replyModel.userDigg = reply.userDigg;
                    replyModel.authorDigg = reply.isAuthorDigg;
                    replyModel.replyCnt = reply.replyCnt;
                    comments.add(replyModel);
                }
            }
        }

        return comments;
    }

    /**
     * Converts one commenter record. A null input returns a UserInfoModel with default values
     * rather than null, so callers can assign the result directly.
     */
    public final UserInfoModel toUserModel(CommentUserInfo commentUserInfo) {
        UserInfoModel userInfoModel = new UserInfoModel();
        if (commentUserInfo != null) {
            userInfoModel.userId = commentUserInfo.userId;
            userInfoModel.userType = commentUserInfo.userType;
            userInfoModel.isAuthor = commentUserInfo.isCommentBookAuthor;
            if (!MonitorUtils.isEmptyString(commentUserInfo.userAvatar)) {
                String userAvatar = commentUserInfo.userAvatar;
                Intrinsics.checkNotNullExpressionValue(userAvatar, "userAvatar");
                userInfoModel.setUserAvatar(userAvatar);
            }

            if (!MonitorUtils.isEmptyString(commentUserInfo.userName)) {
                String userName = commentUserInfo.userName;
                Intrinsics.checkNotNullExpressionValue(userName, "userName");
                userInfoModel.setUserName(userName);
            }

            userInfoModel.encryptedUserId = commentUserInfo.encryptedUserId;
            userInfoModel.userTags = commentUserInfo.userTags;
        }

        return userInfoModel;
    }
}

/*
 * Loads paged top-level comments for a book topic and turns each server page into a
 * WrappedTopicModel. Each loader first returns and clears any page parked in cachedPage, such as
 * the remainder CachePageSplitMapper leaves there, and otherwise calls the comment service with
 * the stored offset. Mapping a response updates offset and hasMore, so each request continues from
 * the one before. Because one instance keeps a single offset, it follows one topic and sort at a
 * time. getMoreTopicList2 builds items through CommentItemMapper with a caller-chosen sort, while
 * getMoreTopicListSmartTime builds comment and reply models inline.
 */
package app.topic.repository;

import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.authorspeak.model.TopicReplyModel;
import app.social.authorspeak.model.WrappedTopicModel;
import app.social.comment.model.UserInfoModel;
import app.social.comment.model2.CommentItemMapper;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.GetTopicCommentListRequest;
import com.fenrivel.novel.rpc.model.GetTopicCommentListResponse;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;
import com.fenrivel.novel.rpc.model.TopicComment;

import app.player.callback.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paging state is held in plain fields. They are written inside the map step and read when the
 * next request is built.
 */
public final class TopicCommentRepository {
    /**
     * A page to return on the next load instead of making a network call. CachePageSplitMapper
     * fills it, and it is cleared on use, so each cached page is returned at most once.
     */
    public WrappedTopicModel cachedPage;

    /**
     * Starts true; after each mapped response it holds that response's hasMore.
     */
    public boolean hasMore = true;
    /**
     * Next server offset. It is 0 until the first response is mapped and is sent with every
     * network request.
     */
    public long offset;

    /**
     * Returns the cached page if there is one; otherwise it requests the next page with the given
     * sort. On a cache hit, bookId, topicId and sort are ignored.
     */
    public final Observable<WrappedTopicModel> getMoreTopicList2(long bookId, long topicId, String sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        WrappedTopicModel wrappedTopicModel = this.cachedPage;
        // Cleared before returning, so the next call goes to the network even if this Observable
        // is never subscribed.
        if (wrappedTopicModel != null) {
            this.cachedPage = null;
            Observable<WrappedTopicModel> just = Observable.just(wrappedTopicModel);
            Intrinsics.checkNotNullExpressionValue(just, "just(cacheData)");
            return just;
        }
        GetTopicCommentListRequest getTopicCommentListRequest = new GetTopicCommentListRequest();
        getTopicCommentListRequest.bookId = bookId;
        getTopicCommentListRequest.topicId = topicId;
        // Read now, while the request is built, but updated only once a response is mapped. Two
        // calls made before the first response arrives therefore send the same offset.
        getTopicCommentListRequest.offset = this.offset;
        getTopicCommentListRequest.sort = sort;
        Observable<WrappedTopicModel> observable = AppUtils.getCommentService().getTopicCommentList(getTopicCommentListRequest).map(new Function<GetTopicCommentListResponse, WrappedTopicModel>() {
            @Override
            public WrappedTopicModel apply(GetTopicCommentListResponse getTopicCommentListResponse) throws Exception {
                Intrinsics.checkNotNullParameter(getTopicCommentListResponse, "it");
                // If this throws, the stream errors and offset and hasMore stay unchanged, so the
                // next call asks for the same page again.
                ScreenUtils.assertRspDataOk(getTopicCommentListResponse, false, "data");
                TopicCommentRepository repository = TopicCommentRepository.this;
                TopicComment topicComment = getTopicCommentListResponse.data;
                // Stored for the next request; runs on whatever thread executes the map.
                repository.offset = topicComment.nextOffset;
                repository.hasMore = topicComment.hasMore;
                WrappedTopicModel wrappedTopicModel = new WrappedTopicModel();
                List<NovelComment> comments = topicComment.comments;
                ArrayList items = new ArrayList();
                // A null comment list or null entries are skipped, giving an empty or shorter page
                // instead of an error.
                if (comments != null) {
                    for (NovelComment novelComment : comments) {
                        if (novelComment != null) {
                            items.addAll(CommentItemMapper.toCommentItems(novelComment));
                        }
                    }
                }
                wrappedTopicModel.topicList = items;
                // The server's total comment count, not the size of topicList.
                // CachePageSplitMapper uses it as the offset of its marker.
                wrappedTopicModel.reviewCount = getTopicCommentListResponse.data.commentCnt;
                return wrappedTopicModel;
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "fun getMoreTopicList(boo…Model\n            }\n    }");
        return observable;
    }

    /**
     * Same paging as getMoreTopicList2 with sort fixed to smart_time. Here each comment is
     * followed directly by the replies already included with it.
     */
    // The chapter comment view model's name for the first topic page it merges in.
    public final Observable<WrappedTopicModel> getTopicList(long bookId, long topicId) {
        // Delegates, so it shares cachedPage, offset and hasMore with the other loaders. After
        // earlier loads it continues from the stored offset instead of starting again.
        return getMoreTopicListSmartTime(bookId, topicId);
    }

    /**
     * Same cache and offset handling as getMoreTopicList2 but with no sort parameter. A cached
     * page is returned first, whatever request produced it.
     */
    public final Observable<WrappedTopicModel> getMoreTopicListSmartTime(long bookId, long topicId) {
        WrappedTopicModel wrappedTopicModel = this.cachedPage;
        if (wrappedTopicModel != null) {
            this.cachedPage = null;
            Observable<WrappedTopicModel> just = Observable.just(wrappedTopicModel);
            Intrinsics.checkNotNullExpressionValue(just, "just(cacheData)");
            return just;
        }
        GetTopicCommentListRequest getTopicCommentListRequest = new GetTopicCommentListRequest();
        getTopicCommentListRequest.bookId = bookId;
        getTopicCommentListRequest.topicId = topicId;
        getTopicCommentListRequest.offset = this.offset;
        // Fixed sort value; a page cached from another sort can still be returned by the check
        // above.
        getTopicCommentListRequest.sort = "smart_time";
        Observable<WrappedTopicModel> observable = AppUtils.getCommentService().getTopicCommentList(getTopicCommentListRequest).map(new Function<GetTopicCommentListResponse, WrappedTopicModel>() {
            @Override
            public WrappedTopicModel apply(GetTopicCommentListResponse getTopicCommentListResponse) throws Exception {
                Intrinsics.checkNotNullParameter(getTopicCommentListResponse, "it");
                ScreenUtils.assertRspDataOk(getTopicCommentListResponse, false, "data");
                TopicCommentRepository repository = TopicCommentRepository.this;
                TopicComment topicComment = getTopicCommentListResponse.data;
                // Updated before the page is built, exactly as in getMoreTopicList2.
                repository.offset = topicComment.nextOffset;
                repository.hasMore = topicComment.hasMore;
                WrappedTopicModel wrappedTopicModel = new WrappedTopicModel();
                List<NovelComment> comments = topicComment.comments;
                ArrayList items = new ArrayList();
                if (comments != null) {
                    for (NovelComment novelComment : comments) {
                        if (novelComment != null) {
                            // The comment itself followed by its loaded replies
                            Intrinsics.checkNotNullParameter(novelComment, "novelComment");
                            // Buffer for one comment, so its model is placed ahead of its own
                            // replies in items.
                            ArrayList commentItems = new ArrayList();
                            // The new model's fields are then filled one by one from the server
                            // comment.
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
                            // Null text leaves the model's default text in place.
                            if (text != null) {
                                topicCommentModel.text = text;
                            }
                            CommentUserInfo commentUserInfo = novelComment.userInfo;
                            // Built even without server user info, so userInfo is never null; its
                            // fields then keep their defaults.
                            UserInfoModel userInfoModel = new UserInfoModel();
                            if (commentUserInfo != null) {
                                userInfoModel.userId = commentUserInfo.userId;
                                userInfoModel.userType = commentUserInfo.userType;
                                userInfoModel.isAuthor = commentUserInfo.isCommentBookAuthor;
                                // Avatar and name are written only when isEmptyString is false;
                                // otherwise UserInfoModel's defaults stay.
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
                            topicCommentModel.userInfo = userInfoModel;
                            NovelReplyList novelReplyList = novelComment.replyList;
                            if (novelReplyList != null) {
                                Intrinsics.checkNotNullExpressionValue(novelReplyList, "replyList");
                                // count is the server's reported reply count, not the number of
                                // replies embedded here. The list's hasMore goes into expanded and
                                // its nextOffset into offset.
                                topicCommentModel.replyCount = novelReplyList.count;
                                topicCommentModel.expanded = novelReplyList.hasMore;
                                topicCommentModel.offset = novelReplyList.nextOffset;
                                Iterable replies = novelReplyList.replyList;
                                if (replies != null) {
                                    Intrinsics.checkNotNullExpressionValue(replies, "replyList");
                                    for (NovelReply novelReply : (Iterable<NovelReply>) replies) {
                                        // replyIds holds only the embedded replies, in server
                                        // order, matching the TopicReplyModels appended after this
                                        // comment.
                                        topicCommentModel.replyIds.add(novelReply.replyId);
                                    }
                                }
                            }
                            commentItems.add(topicCommentModel);
                            ArrayList replyItems = new ArrayList();
                            // The same reply list is walked again, this time to build full reply
                            // models.
                            NovelReplyList novelReplyList2 = novelComment.replyList;
                            if (novelReplyList2 != null) {
                                Iterable replies2 = novelReplyList2.replyList;
                                if (replies2 != null) {
                                    for (NovelReply novelReply2 : (Iterable<NovelReply>) replies2) {
                                        Intrinsics.checkNotNullExpressionValue(novelReply2, "it");
                                        long commentId = novelComment.commentId;
                                        Intrinsics.checkNotNullParameter(novelReply2, "reply");
                                        TopicReplyModel topicReplyModel = new TopicReplyModel();
                                        // Every embedded reply is tied to this comment's id, while
                                        // parentCommentId and parentReplyId keep what the reply
                                        // itself answers.
                                        topicReplyModel.commentId = commentId;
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
                                        // Narrowing cast: a count outside int range would wrap.
                                        topicReplyModel.diggCount = (int) novelReply2.diggCount;
                                        topicReplyModel.userDigg = novelReply2.userDigg;
                                        topicReplyModel.replyCnt = novelReply2.replyCnt;
                                        replyItems.add(topicReplyModel);
                                    }
                                }
                            }
                            // Example: comment A with replies r1 and r2, then comment B with none,
                            // gives items [A, r1, r2, B].
                            commentItems.addAll(replyItems);
                            items.addAll(commentItems);
                        }
                    }
                }
                wrappedTopicModel.topicList = items;
                // Total comment count from the server, independent of how many items were built.
                wrappedTopicModel.reviewCount = getTopicCommentListResponse.data.commentCnt;
                return wrappedTopicModel;
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "fun getMoreTopicListInCo…Model\n            }\n    }");
        return observable;
    }
}

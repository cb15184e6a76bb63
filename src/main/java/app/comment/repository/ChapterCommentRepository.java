/*
 * Loads chapter comments page by page from the comment API and flattens each page into a list
 * where each comment is followed by its inline replies and, if more replies exist, a load-more
 * marker. The paging cursor lives on the instance: loadChapterComments sends nextOffset and the
 * response overwrites nextOffset and hasMore, so calls must run one after another to page in
 * order. It also reports a comment_load_time event for each response. The static Companion holds
 * the digg and report calls, which build RPC requests, run them on the io scheduler and deliver
 * results on the Android main thread.
 */
package app.comment.repository;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.social.comment.model.ChapterReplyModel;
import app.social.comment.model.LoadMoreModel;
import app.social.comment.model.WrappedChapterCommentModel;
import app.social.comment.model2.CommentMapper;
import app.social.comment.rpc.DiggResponseMapper;
import app.social.scene.event.action.DiggContentAction;
import app.social.scene.event.action.ReportContentAction;
import app.topic.repository.TopicCommentRepository;
import analytics.event.Params;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.DiggActionType;
import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggTargetType;
import com.fenrivel.novel.rpc.model.GetItemCommentListRequest;
import com.fenrivel.novel.rpc.model.GetItemCommentListResponse;
import com.fenrivel.novel.rpc.model.I18nSourcePageType;
import com.fenrivel.novel.rpc.model.ItemComment;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;
import com.fenrivel.novel.rpc.model.ReportCommentRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterCommentRepository {
    /**
     * Static holder for the digg and report helpers; the static wrappers further down call through
     * it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Topic repository created in the constructor and exposed through two getters.
     */
    public TopicCommentRepository dataSource;
    /**
     * Starts true and is replaced by the server's hasMore after each page is mapped.
     */
    public boolean hasMore;
    /**
     * Offset sent with the next list request. It starts at 0 and is replaced by the server's
     * nextOffset after each successful page, and setOffset lets callers reset it, for example to 0
     * to reload from the top.
     */
    public long nextOffset;
    /**
     * Elapsed-realtime stamp of the latest request. It is shared across calls, so overlapping
     * loads measure from the most recent start.
     */
    public long requestTime;

    public static final class Companion {

        // Applies the Kotlin default arguments selected by the mask bits before reporting.
        public static void reportComment$default(Companion companion, long commentId, String content, String reason, long bookId, long itemId, long parentCommentId, int mask) {
            // Kotlin default-argument mask: bit 8 zeroes bookId, bit 16 zeroes itemId and bit 32
            // zeroes parentCommentId. For example mask 24 (8 + 16) zeroes bookId and itemId but
            // keeps parentCommentId.
            if ((mask & 8) != 0) {
                bookId = 0;
            }
            long reportBookId = bookId;
            long reportItemId = (mask & 16) != 0 ? 0L : itemId;
            long reportParentCommentId = (mask & 32) != 0 ? 0L : parentCommentId;
            // The parameter named content is checked under the label "reason" and the one named
            // reason under "reasonType", matching the public reportComment wrapper's argument
            // names.
            Intrinsics.checkNotNullParameter(content, "reason");
            Intrinsics.checkNotNullParameter(reason, "reasonType");
            ReportCommentRequest reportCommentRequest = new ReportCommentRequest();
            reportCommentRequest.commentId = commentId;
            reportCommentRequest.content = content;
            reportCommentRequest.reason = reason;
            // The optional ids are set only when positive, so a zeroed or negative id is left off
            // the request.
            if (reportBookId > 0) {
                reportCommentRequest.bookId = reportBookId;
            }
            if (reportItemId > 0) {
                reportCommentRequest.itemId = reportItemId;
            }
            if (reportParentCommentId > 0) {
                reportCommentRequest.parentCommentId = reportParentCommentId;
            }
            reportCommentRequest.serviceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
            // A non-zero parent comment id marks the target as a reply ("chapter_comment_level2");
            // zero means a top-level comment ("chapter_comment_level1").
            ReportContentAction reportContentAction = reportParentCommentId != 0 ? new ReportContentAction("chapter_comment_level2") : new ReportContentAction("chapter_comment_level1");
            // Fire-and-forget: the request runs on the io scheduler and one of the two consumers
            // receives the outcome on the main thread. Success and server error codes go to
            // ReportSuccessConsumer; thrown errors go to ReportErrorConsumer.
            AppUtils.reportCommentRxJava(reportCommentRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportSuccessConsumer(reportContentAction, commentId), new ReportErrorConsumer(reportContentAction, commentId));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        // Applies the Kotlin default arguments selected by the mask bits before digging.
        public static Observable diggComment$default(Companion companion, long commentId, boolean digg, DiggTargetType targetType, NovelCommentServiceId serviceId, int mask) {
            // Mask bit 4 defaults targetType to Comment and bit 8 defaults serviceId to the
            // configured item-comment service id; any other bits pass the given values through.
            return companion.diggComment(commentId, digg, (mask & 4) != 0 ? DiggTargetType.Comment : targetType,
                    (mask & 8) != 0 ? ISocialSettingConfig.IMPL.getNewItemCommentServiceId() : serviceId);
        }

        @SuppressLint("CheckResult")
        public final Observable<Integer> diggComment(long commentId, boolean digg, DiggTargetType targetType, NovelCommentServiceId serviceId) {
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            Intrinsics.checkNotNullParameter(serviceId, "serviceId");
            DiggRequest diggRequest = new DiggRequest();
            diggRequest.commentId = commentId;
            diggRequest.targetType = targetType;
            if (digg) {
                diggRequest.diggType = DiggActionType.Digg;
            } else {
                diggRequest.diggType = DiggActionType.UnDigg;
            }
            // Reply targets are tracked as level-2 actions; every other target type counts as
            // level 1.
            DiggContentAction diggContentAction = targetType == DiggTargetType.Reply ? new DiggContentAction("chapter_comment_level2") : new DiggContentAction("chapter_comment_level1");
            diggRequest.serviceId = serviceId;
            Intrinsics.checkNotNullParameter(diggRequest, "request");
            Observable diggObservable = AppUtils.getCommentApi().diggRxJava(diggRequest).map(DiggResponseMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(diggObservable, "diggRxJava(request).map \u2026\n            it\n        }");
            // Order matters: DiggCodeMapper turns the response into its integer code,
            // onErrorReturn turns a failed request into a code too, and only then does
            // DiggResultHandler see one integer per call. Because of this, both success and
            // failure reach the digg action and the subscriber, instead of errors skipping the
            // handler.
            Observable resultObservable = diggObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(DiggCodeMapper.INSTANCE)
                    .onErrorReturn(ErrorCodeMapper.INSTANCE).map(new DiggResultHandler<>(commentId, diggContentAction));
            Intrinsics.checkNotNullExpressionValue(resultObservable, "commentId: Long, changeS\u2026     it\n                }");
            return resultObservable;
        }
    }

    // The view model's names: the paging offset, the topic repository and loadCommentList.
    public final long getOffset() {
        return nextOffset;
    }

    public final void setOffset(long offset) {
        this.nextOffset = offset;
    }

    public final TopicCommentRepository getTopicRepository() {
        return dataSource;
    }

    // The list page's name for the topic repository, whose hasMore tells whether topic pages remain.
    public final TopicCommentRepository getTopicState() {
        return dataSource;
    }

    /**
     * Same as loadChapterComments; it only passes the arguments through.
     */
    public final Observable<WrappedChapterCommentModel> loadCommentList(long itemId, long bookId, String sort, boolean loadMore) {
        return loadChapterComments(itemId, bookId, sort, loadMore);
    }

    // The Companion's digg and report with their default arguments, as the view model calls them.
    public static Observable<Integer> diggComment(long commentId, boolean digg, DiggTargetType targetType) {
        return Companion.diggComment(commentId, digg, targetType, ISocialSettingConfig.IMPL.getNewItemCommentServiceId());
    }

    /**
     * Mask 24 sets bits 8 and 16, so bookId and itemId become 0 and are left off the request. The
     * 0L values passed here are replaced anyway, and parentCommentId is passed through unchanged.
     */
    public static void reportComment(long commentId, String reason, String reasonType, long parentCommentId) {
        Companion.reportComment$default(Companion, commentId, reason, reasonType, 0L, 0L, parentCommentId, 24);
    }

    /**
     * Paging starts as if more data exists, so the first load is not skipped.
     */
    public ChapterCommentRepository() {
        this.hasMore = true;
        this.dataSource = new TopicCommentRepository();
    }

    /**
     * Builds one list request from the current nextOffset and maps the response into a
     * WrappedChapterCommentModel. The returned Observable has no schedulers applied, so the caller
     * chooses the threads. Paging state is updated inside the map, so it changes only after a
     * response arrives and is mapped.
     */
    public final Observable<WrappedChapterCommentModel> loadChapterComments(long itemId, final long bookId, final String sort, final boolean loadMore) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        GetItemCommentListRequest getItemCommentListRequest = new GetItemCommentListRequest();
        getItemCommentListRequest.itemId = itemId;
        getItemCommentListRequest.bookId = bookId;
        getItemCommentListRequest.sort = sort;
        getItemCommentListRequest.offset = this.nextOffset;
        getItemCommentListRequest.sourcePage = I18nSourcePageType.ChapterCommentList;
        LogUtils2.infoLogAlt("ChapterCommentRepository", "getChapterCommentData request offset: " + this.nextOffset);
        // Stamped when the Observable is built, not when it is subscribed, so a delayed
        // subscription adds that wait to the reported load time.
        this.requestTime = SystemClock.elapsedRealtime();
        Observable modelObservable = AppUtils.getCommentApi().getItemCommentListRxJava(getItemCommentListRequest).map(new Function() {
            @Override
            public Object apply(Object response) throws Exception {
                GetItemCommentListResponse getItemCommentListResponse = (GetItemCommentListResponse) response;
                Intrinsics.checkNotNullParameter(getItemCommentListResponse, "it");
                // Load time in milliseconds from the stamp above to the mapping of the response;
                // with a stamp of 10000 and a mapping time of 10350, 350 is reported.
                long loadTime = SystemClock.elapsedRealtime() - ChapterCommentRepository.this.requestTime;
                boolean isLoadMore = loadMore;
                Intrinsics.checkNotNullParameter("chapter_comment", "type");
                Params params = new Params();
                params.put("type", "chapter_comment");
                params.put("is_load_more", isLoadMore ? "true" : "false");
                params.put("load_time", loadTime);
                ReportManager.reportEvent("comment_load_time", params);
                // The "data" field is validated after the timing event is sent, so the load time
                // is reported even for a response that this step then handles as invalid.
                ScreenUtils.validateResponse(getItemCommentListResponse, false, "data");
                ArrayList chapterCommentList = new ArrayList();
                WrappedChapterCommentModel wrappedChapterCommentModel = new WrappedChapterCommentModel();
                ChapterCommentRepository chapterCommentRepository = ChapterCommentRepository.this;
                ItemComment itemComment = getItemCommentListResponse.data;
                // The cursor is advanced from the response before the comments are mapped; the
                // next call to loadChapterComments will request from this new nextOffset.
                chapterCommentRepository.hasMore = itemComment.hasMore;
                chapterCommentRepository.nextOffset = itemComment.nextOffset;
                LogUtils2.infoLogAlt("ChapterCommentRepository", "getChapterCommentData after offset: " + ChapterCommentRepository.this.nextOffset);
                List<NovelComment> comments = getItemCommentListResponse.data.comments;
                ArrayList commentItems = new ArrayList();
                if (comments != null) {
                    for (NovelComment novelComment : comments) {
                        if (novelComment != null) {
                            // Each non-null comment adds its own model first, then its replies,
                            // then an optional load-more marker, so each thread stays grouped in
                            // the flat list.
                            commentItems.add(CommentMapper.INSTANCE.toCommentDetailModel(novelComment));
                            ArrayList replyModels = new ArrayList();
                            NovelReplyList novelReplyList = novelComment.replyList;
                            if (novelReplyList != null) {
                                List<NovelReply> replies = novelReplyList.replyList;
                                if (replies != null) {
                                    for (NovelReply novelReply : replies) {
                                        // Replies are tagged with the id of the comment they are
                                        // listed under, while the reply's own target ids go to
                                        // parentCommentId and parentReplyId.
                                        long parentCommentId = novelComment.commentId;
                                        Intrinsics.checkNotNullParameter(novelReply, "reply");
                                        ChapterReplyModel chapterReplyModel = new ChapterReplyModel();
                                        chapterReplyModel.commentId = parentCommentId;
                                        chapterReplyModel.replyId = novelReply.replyId;
                                        chapterReplyModel.parentCommentId = novelReply.replyToCommentId;
                                        chapterReplyModel.parentReplyId = novelReply.replyToReplyId;
                                        chapterReplyModel.itemId = novelReply.itemId;
                                        chapterReplyModel.bookId = novelReply.bookId;
                                        chapterReplyModel.text = novelReply.text;
                                        chapterReplyModel.createTimestamp = novelReply.createTimestamp;
                                        CommentMapper commentMapper = CommentMapper.INSTANCE;
                                        chapterReplyModel.userInfo = commentMapper.toUserModel(novelReply.userInfo);
                                        CommentUserInfo commentUserInfo = novelReply.replyToUserInfo;
                                        if (commentUserInfo != null) {
                                            Intrinsics.checkNotNullExpressionValue(commentUserInfo, "replyToUserInfo");
                                            chapterReplyModel.replyToUserInfo = commentMapper.toUserModel(commentUserInfo);
                                        }
                                        chapterReplyModel.status = CommentStatus.findByValue(novelReply.status);
                                        chapterReplyModel.diggCount = (int) novelReply.diggCount;
                                        chapterReplyModel.userDigg = novelReply.userDigg;
                                        chapterReplyModel.authorDigg = novelReply.isAuthorDigg;
                                        chapterReplyModel.replyCnt = novelReply.replyCnt;
                                        replyModels.add(chapterReplyModel);
                                    }
                                }
                            }
                            commentItems.addAll(replyModels);
                            NovelReplyList novelReplyList2 = novelComment.replyList;
                            // A load-more marker is added only when the inline reply list reports
                            // more replies on the server.
                            if (novelReplyList2 != null && novelReplyList2.hasMore) {
                                Intrinsics.checkNotNullParameter(novelComment, "novelComment");
                                LoadMoreModel loadMoreModel = new LoadMoreModel();
                                loadMoreModel.commentId = novelComment.commentId;
                                NovelReplyList novelReplyList3 = novelComment.replyList;
                                if (novelReplyList3 != null) {
                                    Intrinsics.checkNotNullExpressionValue(novelReplyList3, "replyList");
                                    // The marker's fields come from the reply list: offset is the
                                    // server's nextOffset, cursor is the total reply count and
                                    // total is how many replies arrived inline. For example, 3
                                    // inline replies out of 12 gives cursor 12 and total 3.
                                    loadMoreModel.loading = novelReplyList3.hasMore;
                                    loadMoreModel.offset = novelReplyList3.nextOffset;
                                    loadMoreModel.cursor = novelReplyList3.count;
                                    List<NovelReply> inlineReplies = novelReplyList3.replyList;
                                    loadMoreModel.total = inlineReplies == null ? 0L : inlineReplies.size();
                                }
                                commentItems.add(loadMoreModel);
                            }
                        }
                    }
                }
                chapterCommentList.addAll(commentItems);
                wrappedChapterCommentModel.chapterCommentList = chapterCommentList;
                // The count comes from the server's commentCnt, not from the list size, which also
                // includes replies and markers.
                wrappedChapterCommentModel.commentCount = getItemCommentListResponse.data.commentCnt;
                return wrappedChapterCommentModel;
            }
        });
        Intrinsics.checkNotNullExpressionValue(modelObservable, "fun getMoreChapterCommen\u2026Model\n            }\n    }");
        return modelObservable;
    }
}

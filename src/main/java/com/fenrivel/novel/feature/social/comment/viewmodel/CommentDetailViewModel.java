/*
 * Backs the comment detail page. It loads a comment with its replies through
 * CommentDetailRepository, adds replies through the comment service, and deletes the comment or
 * one of its replies; likes and reports go to ChapterCommentRepository. Results reach the page
 * through status-wrapped live-data holders, several of which share one instance under two names.
 * Loading and adding each keep their subscription, so a second request of the same kind is dropped
 * while the first is still running. The comment service is chosen from itemType: book uses the
 * book comment service, and anything else uses the item comment service.
 */
package com.fenrivel.novel.feature.social.comment.viewmodel;

import app.resource.Resource;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.social.comment.model.CommentDetailModel;
import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model.CommentModel;
import app.comment.repository.AddCommentDetailMapper;
import app.comment.repository.ChapterCommentRepository;
import app.comment.repository.CommentDetailRepository;
import app.social.scene.event.action.PublishContentAction;
import app.social.comment.rpc.AddCommentReplyResponseMapper;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.AddCommentReplyRequest;
import com.fenrivel.novel.rpc.model.DiggTargetType;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailViewModel extends AbsCommentViewModel {

    /**
     * bookId and itemId go into the load, every new reply and every delete.
     */
    public long bookId;
    public long itemId;
    /**
     * The reply the page opens at, passed to the repository's detail load.
     */
    public long targetReplyId;
    public long commentUserId;
    /**
     * The detail's own comment: the one loaded, the parent of its replies when deleting, and the
     * report group id.
     */
    public long commentId;
    public String title = "";
    public String commentType = "";
    /**
     * Where the page was opened from; it stays inbox unless setPosition changes it.
     */
    public String enterFrom = "inbox";
    /**
     * SUCCESS carries the new reply. ERROR carries the message and, in the last slot, an Integer
     * error code.
     */
    public final StatusMutableLiveData<CommentModel> addReplyData = new StatusMutableLiveData<>();
    /**
     * Guard for loadCommentData, as addReplyDisposable is for addReply.
     */
    public Disposable loadDisposable;
    public Disposable deleteDisposable;
    public CommentDetailRepository detailRepository = new CommentDetailRepository();
    public final StatusMutableLiveData<List<CommentModel>> commentDetailData = new StatusMutableLiveData<>();
    // The delete handlers' name for commentDetailData; they post lists of any comment rows.
    @SuppressWarnings("unchecked")
    public final StatusMutableLiveData<List<?>> detailLiveData = (StatusMutableLiveData) commentDetailData;
    // The detail page's names: the next page of replies, the reply just added, and the paging
    // request it keeps.
    public final StatusMutableLiveData<CommentModel> replyLiveData = addReplyData;
    public Disposable loadMoreDisposable;
    // "chapter" or "book", set by the detail page; the holders report the scene from it, and a
    // reply or delete picks its comment service by it.
    public String itemType = "";
    // The inbox tab the page was opened from; sent as inbox_tab_name with each click.
    public String reportPosition = "";

    // The detail page's names for the repository, the reply it opens at, where it was opened
    // from and the comment's author.
    public final CommentDetailRepository getRepository() {
        return detailRepository;
    }

    public final long getReplyId() {
        return targetReplyId;
    }

    public final void setReplyId(long replyId) {
        this.targetReplyId = replyId;
    }

    public final String getPosition() {
        return enterFrom;
    }

    public final void setPosition(String position) {
        this.enterFrom = position;
    }

    public final long getUserId() {
        return commentUserId;
    }

    public final void setUserId(long userId) {
        this.commentUserId = userId;
    }

    // Clicks on the page's rows are reported with the detail's comment as their parent.
    public final Long getReportGroupId() {
        // Boxes commentId, so the result is never null; it is 0 if no comment was set.
        return commentId;
    }
    public Disposable addReplyDisposable;
    public final StatusMutableLiveData<List<CommentModel>> moreReplyData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<CommentModel>> commentsLiveData = moreReplyData;

    @Override
    public void onReplyUpdated(long j, long j2) {
    }

    @Override
    public void updateCommentCounts(long j, long j2) {
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg, DiggTargetType diggTargetType) {
        Intrinsics.checkNotNullParameter(diggTargetType, "targetType");
        // Passes diggTargetType through unchanged. Mask 8 marks the fourth argument, passed as
        // null, to take its default, the same way as the base class's $default helpers.
        return ChapterCommentRepository.Companion.diggComment$default(ChapterCommentRepository.Companion, commentId, isDigg, diggTargetType, null, 8);
    }

    @Override
    public void loadCommentData() {
        Disposable disposable = this.loadDisposable;
        if (disposable == null || disposable.isDisposed()) {
            CommentDetailRepository commentDetailRepository = this.detailRepository;
            // Reads the ids once at the start, so changes to the fields while the request runs do
            // not affect it.
            long detailCommentId = this.commentId;
            long detailBookId = this.bookId;
            long detailItemId = this.itemId;
            long replyId = this.targetReplyId;
            // Resets the repository's paging so this load starts from the first page.
            commentDetailRepository.offset = 0;
            commentDetailRepository.hasMore = true;
            this.loadDisposable = commentDetailRepository.loadCommentDetail(detailCommentId, detailBookId, detailItemId, replyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List>() {
                @Override
                public void accept(List rows) {
                    // Posts the raw rows list as SUCCESS; the subscriber runs on the main thread.
                    CommentDetailViewModel.this.commentDetailData.postValue(new Resource(Resource.Status.SUCCESS, rows, null, null));
                    LogUtils2.infoLogAlt("CommentDetailViewModel", "load comment detail data success: " + rows + '.');
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    // ERROR keeps the Throwable in the last slot for the page.
                    CommentDetailViewModel.this.commentDetailData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), error));
                    LogUtils2.errorLogAlt("CommentDetailViewModel", "load comment detail data failed: " + error.getMessage());
                }
            });
            return;
        }
        // A load is already running, so this request is only logged.
        LogUtils2.infoLogAlt("CommentDetailViewModel", "ignore load comment data request for another loading request is running");
    }

    @Override
    public void reportComment(long commentId, String reason, String reasonType, long j2) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        // Mask 56 is 8 + 16 + 32, so the fourth, fifth and sixth arguments take their defaults and
        // the three 0L values passed are not used.
        ChapterCommentRepository.Companion.reportComment$default(ChapterCommentRepository.Companion, commentId, reason, reasonType, 0L, 0L, 0L, 56);
    }

    @Override
    public String getSource() {
        // Not post_detail, so openLoginDialog sends comment as the login source.
        return "comment_detail";
    }

    /**
     * Replies to comment parentCommentId, to reply replyToReplyId and to user replyToUserId. While a previous add is still running, the
     * new text is logged and dropped, not queued.
     */
    public void addReply(long parentCommentId, long replyToReplyId, long replyToUserId, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Disposable disposable = this.addReplyDisposable;
        if (disposable == null || disposable.isDisposed()) {
            String type = this.itemType;
            // The service depends on itemType. chapter and any unknown value, including the empty
            // default, use the item comment service; only book uses the book comment service. For
            // example, itemType book gives getBookCommentServiceId().
            NovelCommentServiceId novelCommentServiceId;
            if (Intrinsics.areEqual(type, "chapter")) {
                novelCommentServiceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
            } else if (Intrinsics.areEqual(type, "book")) {
                novelCommentServiceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
            } else {
                novelCommentServiceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
            }
            // The publish action is labelled as a second-level chapter comment whatever itemType
            // is. It reports the outcome in the consumers below.
            PublishContentAction publishContentAction = new PublishContentAction("chapter_comment_level2");
            // Throws if detailRepository was set to null, before any request is built.
            Objects.requireNonNull(this.detailRepository);
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(novelCommentServiceId, "serviceId");
            AddCommentReplyRequest addCommentReplyRequest = new AddCommentReplyRequest();
            // The three target ids are sent as given.
            addCommentReplyRequest.replyToCommentId = parentCommentId;
            addCommentReplyRequest.replyToReplyId = replyToReplyId;
            addCommentReplyRequest.replyToUserId = replyToUserId;
            addCommentReplyRequest.itemId = this.itemId;
            addCommentReplyRequest.bookId = this.bookId;
            addCommentReplyRequest.serviceId = novelCommentServiceId;
            addCommentReplyRequest.text = text;
            Intrinsics.checkNotNullParameter(addCommentReplyRequest, "request");
            Observable observable = AppUtils.getCommentService().addCommentReplyRxJava(addCommentReplyRequest).map(AddCommentReplyResponseMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(observable, "addCommentReplyRxJava(re\u2026\n            it\n        }");
            // AddCommentDetailMapper turns the response into the CommentModel posted on success,
            // given the parent comment id and the repository.
            Observable mapped = observable.map(new AddCommentDetailMapper<>(parentCommentId, this.detailRepository));
            Intrinsics.checkNotNullExpressionValue(mapped, "fun addCommentReply(pare\u2026Model\n            }\n    }");
            // The request runs on Schedulers.io() and the consumers on the main thread. The
            // Disposable guards against a second add.
            this.addReplyDisposable = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommentModel>() {
                @Override
                public void accept(CommentModel commentModel) {
                    CommentDetailViewModel.this.addReplyData.postValue(new Resource<>(Resource.Status.SUCCESS, commentModel, null, null));
                    // After posting, the action records result 0 for the success.
                    publishContentAction.reportResult(0);
                    LogUtils2.infoLogAlt("CommentDetailViewModel", "add comment reply success: " + commentModel);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    Integer errorCode = null;
                    // The code comes from an ErrorCodeException; any other failure, such as a
                    // network error, falls back to the fixed code below. For example, an
                    // ErrorCodeException with code 7 posts 7.
                    ErrorCodeException errorCodeException = error instanceof ErrorCodeException ? (ErrorCodeException) error : null;
                    if (errorCodeException != null) {
                        errorCode = Integer.valueOf(errorCodeException.code);
                    }
                    if (errorCode == null) {
                        errorCode = 19671001;
                    }
                    CommentDetailViewModel.this.addReplyData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), errorCode));
                    // The action reports the Throwable itself, not the resolved code.
                    publishContentAction.reportError(error);
                    LogUtils2.errorLogAlt("AuthorSpeakViewModel", "add comment reply failed, error msg: " + error.getMessage() + " and error code: " + errorCode);
                }
            });
            return;
        }
        LogUtils2.infoLogAlt("CommentDetailViewModel", "ignore add comment request for another add comment request is running");
    }

    /**
     * Deletes a row. A CommentDetailModel deletes the detail's comment itself with parent id 0,
     * and a CommentDetailReplyModel deletes that reply with commentId as its parent. Any other
     * model, or null, does nothing. The service is chosen by itemType as in addReply.
     */
    public final void refreshReplies(CommentModel commentModel) {
        NovelCommentServiceId novelCommentServiceId;
        String type = this.itemType;
        if (Intrinsics.areEqual(type, "chapter")) {
            novelCommentServiceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
        } else if (Intrinsics.areEqual(type, "book")) {
            novelCommentServiceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
        } else {
            novelCommentServiceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
        }
        if (commentModel instanceof CommentDetailModel) {
            this.detailRepository.deleteComment(this.commentId, this.bookId, this.itemId, 0L, novelCommentServiceId);
        } else if (commentModel instanceof CommentDetailReplyModel) {
            this.detailRepository.deleteComment(((CommentDetailReplyModel) commentModel).replyId, this.bookId, this.itemId, this.commentId, novelCommentServiceId);
        }
    }
}

/*
 * Backs the book comment list. It loads a book's comments through BookCommentListLoader and posts
 * the list, the user's own comment and the total count as status-wrapped values into live-data
 * holders. Likes and reports for book comments go through the comment service under the book
 * comment service id. Many public fields are second names for the same holders, so a value posted
 * under one name reaches observers of every alias. A load in progress is tracked in
 * loadDisposable, and a new load request is dropped until that subscription has ended.
 */
package com.fenrivel.novel.feature.social.comment.viewmodel;

import app.resource.Resource;
import app.image.LogUtils2;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.WrappedBookCommentModel;
import app.comment.repository.BookCommentListLoader;
import app.comment.repository.DiggBookCommentMapper;
import app.comment.repository.DiggBookCommentResultHandler;
import app.comment.repository.ErrorCodeMapper;
import app.comment.repository.ReportBookCommentErrorConsumer;
import app.comment.repository.ReportBookCommentSuccessConsumer;
import app.social.scene.event.action.DiggContentAction;
import app.social.scene.event.action.ReportContentAction;
import app.social.comment.rpc.DiggResponseMapper;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggActionType;
import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggTargetType;
import com.fenrivel.novel.rpc.model.ReportCommentRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BookCommentViewModel extends AbsCommentViewModel {
    /**
     * The book whose comments loadCommentData asks for.
     */
    public long bookId;
    public int pageIndex;
    public long itemId;
    public float ratio;
    /**
     * Sent to the loader as the sort key and starts as smart_hot. setSortMode stores null without
     * a check, but the next loadCommentData then fails its checkNotNullParameter on it.
     */
    public String sortType = "smart_hot";

    // The name the comment list uses for sortType.
    public final String getSortMode() {
        return sortType;
    }

    public final void setSortMode(String sortMode) {
        this.sortType = sortMode;
    }
    /**
     * Each holder carries a Resource with status SUCCESS or ERROR; on error, the data slot is
     * null.
     */
    public final StatusMutableLiveData<List<BookCommentModel>> commentListData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookCommentModel>> moreCommentListData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<BookCommentModel> myCommentData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> commentCountData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Integer> commentStatusData = new StatusMutableLiveData<>();
    // The callers' names for the same holders: the user's own comment, the list and the count.
    public final StatusMutableLiveData<BookCommentModel> myCommentLiveData = myCommentData;
    /**
     * commentLiveData is the same holder as myCommentData, the user's own comment, not the list.
     */
    public final StatusMutableLiveData<BookCommentModel> commentLiveData = myCommentData;
    public final StatusMutableLiveData<List<BookCommentModel>> commentListLiveData = commentListData;
    public final StatusMutableLiveData<Long> commentCountLiveData = commentCountData;
    // The list page's names: the load-more page, the count and the position to scroll to.
    public final StatusMutableLiveData<List<BookCommentModel>> replyListLiveData = moreCommentListData;
    public final StatusMutableLiveData<Long> countLiveData = commentCountData;
    public final StatusMutableLiveData<Integer> errorLiveData = commentStatusData;
    /**
     * Its offset and hasMore are reset to the first page at the start of each loadCommentData.
     */
    public BookCommentListLoader commentListLoader = new BookCommentListLoader();
    /**
     * Set by loadCommentData. Once the load stream completes or fails, RxJava marks the
     * subscription disposed and a new load is allowed.
     */
    public Disposable loadDisposable;

    // The list page and the holder's name for itemId, the chapter the page was opened for.
    public final long getPageOffset() {
        return itemId;
    }

    public final void setPageOffset(long pageOffset) {
        this.itemId = pageOffset;
    }

    // The list page's name for the paging loader.
    public final BookCommentListLoader getCommentLoader() {
        return commentListLoader;
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg, DiggTargetType diggTargetType) {
        // Only the null check uses diggTargetType; the request's target type is set to Comment
        // whatever is passed.
        Intrinsics.checkNotNullParameter(diggTargetType, "targetType");
        DiggRequest diggRequest = new DiggRequest();
        diggRequest.commentId = commentId;
        diggRequest.targetType = DiggTargetType.Comment;
        // isDigg true sends a Digg, and false sends an UnDigg.
        if (isDigg) {
            diggRequest.diggType = DiggActionType.Digg;
        } else {
            diggRequest.diggType = DiggActionType.UnDigg;
        }
        // Labels the like for reporting as a first-level book comment. The result handler at the
        // end of the chain receives it along with the comment id.
        DiggContentAction diggContentAction = new DiggContentAction("book_comment_level1");
        diggRequest.serviceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
        Intrinsics.checkNotNullParameter(diggRequest, "request");
        // Builds the RPC stream; DiggResponseMapper maps the raw response before the scheduling
        // and mapping steps added below.
        Observable observable = AppUtils.getCommentService().diggRxJava(diggRequest).map(DiggResponseMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "diggRxJava(request).map \u2026\n            it\n        }");
        // onErrorReturn sits after the first map, so a failing RPC or DiggBookCommentMapper is
        // turned into an emitted value by ErrorCodeMapper rather than an error. The result handler
        // then sees both outcomes, along with the comment id and the action used for reporting.
        // Work runs on Schedulers.io() and results arrive on the main thread.
        Observable result = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(DiggBookCommentMapper.INSTANCE).onErrorReturn(ErrorCodeMapper.INSTANCE).map(new DiggBookCommentResultHandler<>(commentId, diggContentAction));
        Intrinsics.checkNotNullExpressionValue(result, "commentId: Long, changeS\u2026     it\n                }");
        return result;
    }

    @Override
    public void loadCommentData() {
        Disposable disposable = this.loadDisposable;
        // With no previous load, or one that has ended, a new one starts. Otherwise control falls
        // through to the log line and this request is dropped.
        if (disposable == null || disposable.isDisposed()) {
            BookCommentListLoader bookCommentListLoader = this.commentListLoader;
            long currentBookId = this.bookId;
            String currentSort = this.sortType;
            Objects.requireNonNull(bookCommentListLoader);
            Intrinsics.checkNotNullParameter(currentSort, "sort");
            // Resets paging on the loader so this load starts from offset 0 with more pages
            // assumed.
            bookCommentListLoader.offset = 0;
            bookCommentListLoader.hasMore = true;
            // The fetch runs on Schedulers.io() and both consumers run on the main thread. The
            // Disposable is kept in loadDisposable for the guard above.
            this.loadDisposable = bookCommentListLoader.loadCommentList(currentBookId, currentSort, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WrappedBookCommentModel>() {
                @Override
                public void accept(WrappedBookCommentModel wrappedBookCommentModel) {
                    // One wrapped result fills three holders in order: the list, the user's own
                    // comment, then the count.
                    BookCommentViewModel.this.commentListData.postValue(new Resource<>(Resource.Status.SUCCESS, wrappedBookCommentModel.bookCommentList, null, null));
                    BookCommentViewModel.this.myCommentData.postValue(new Resource<>(Resource.Status.SUCCESS, wrappedBookCommentModel.bookCommentModel, null, null));
                    BookCommentViewModel.this.commentCountData.postValue(new Resource<>(Resource.Status.SUCCESS, wrappedBookCommentModel.commentCount, null, null));
                    LogUtils2.infoLogAlt("BookCommentViewModel", "load book comment data success myComment: " + wrappedBookCommentModel.bookCommentModel + ", commentList: " + wrappedBookCommentModel.bookCommentList + ", commentCount: " + wrappedBookCommentModel.commentCount);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    // A failure posts ERROR with the message to all three holders; only the list
                    // holder also carries the Throwable.
                    BookCommentViewModel.this.commentListData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), error));
                    BookCommentViewModel.this.myCommentData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), null));
                    BookCommentViewModel.this.commentCountData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), null));
                    LogUtils2.errorLogAlt("BookCommentViewModel", "load book comment data failed: " + error.getMessage());
                }
            });
            return;
        }
        LogUtils2.infoLogAlt("BookCommentViewModel", "ignore loadCommentData request for another loading request is running");
    }

    @Override
    public void onReplyUpdated(long j, long j2) {
    }

    @Override
    public void reportComment(long commentId, String reason, String reasonType, long j2) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        ReportCommentRequest reportCommentRequest = new ReportCommentRequest();
        reportCommentRequest.commentId = commentId;
        // The free-text reason goes into the request's content field, and reasonType goes into its
        // reason field.
        reportCommentRequest.content = reason;
        reportCommentRequest.reason = reasonType;
        reportCommentRequest.serviceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
        // Reported under the same first-level book comment label as a like.
        ReportContentAction reportContentAction = new ReportContentAction("book_comment_level1");
        // The subscription is not stored, so the report cannot be cancelled from here. The success
        // and error consumers get the action and comment id to report the outcome.
        AppUtils.reportComment(reportCommentRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportBookCommentSuccessConsumer(reportContentAction, commentId), new ReportBookCommentErrorConsumer(reportContentAction, commentId));
    }

    @Override
    public String getSource() {
        // openLoginDialog uses this as enter_from and loginType. Since it is not post_detail, the
        // login source sent is comment.
        return "book_comment";
    }

    @Override
    public void updateCommentCounts(long j, long j2) {
    }

    // The list page's names: its "load more" request, kept so that one runs at a time, the report
    // dialog and a reload from the first page.
    public Disposable loadMoreDisposable;

    /**
     * Returns the report dialog field kept in the base class, which is null until something sets
     * it.
     */
    public final FeedbackCommentReportDialog getFeedbackDialog() {
        return reportDialog;
    }

    public final void loadCommentList() {
        // Goes through the same in-progress guard, so it is dropped while a load is running.
        loadCommentData();
    }
}

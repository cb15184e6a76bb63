/*
 * Connects a reader page, through CommentActions, to one shared view model
 * (app.comment.helper2.CommentHelper) and to an AuthorSpeakHelper that caches author topics per
 * chapter; almost every call is forwarded to one of these two. Most entry points first check
 * CommentRevertTests.isRevertTest() or the server A/B model read in isAttached and hasMore. When
 * that check fails they do nothing or return false, zero or null. onCreate loads the reader's own
 * book comment into the view model's myBookComment LiveData, which bindItemView, canShowReply,
 * openReplyList and onResume then read or re-post. CommentHelperManager shares instances per book,
 * and onDestroy releases one of its references there.
 */
package app.comment.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import app.account.ReadInfoRecorder;
import app.resource.Resource;
import app.transition.PageTransition;
import app.report2.PageRecorder;
import app.common.base.util.LogWrapper;
import app.base.widget.dialog.AbsLoadingDialog;
import app.base.widget.dialog.LoadingDialog;
import app.book.model.BookCategory;
import app.comment.model.CommentActions;
import app.comment.model.CommentCountEvent;
import app.comment.model.CommentItemView;
import app.comment.model.CommentPopup;
import app.comment.model.CommentRevertTests;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;
import app.comment.repository.GetMyBookCommentMapper;
import app.comment.helper2.AuthorSpeakHelper;
import app.comment.helper2.BookCommentLogConsumer;
import app.comment.helper2.BookCommentObserver;
import app.comment.helper2.BookCommentResultConsumer;
import app.comment.helper2.ChapterLoadErrorHandler;
import app.comment.helper2.ChapterLoadMapper;
import app.comment.helper2.CommentCountObserver;
import app.comment.helper2.DismissLoadingAction;
import app.comment.helper2.EmptyPreDrawListener;
import app.comment.helper2.MyBookCommentConsumer;
import app.comment.helper2.MyBookCommentErrorConsumer;
import app.comment.helper2.ScoreChangeListener;
import app.comment.helper2.BookCommentClickListener;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.topic.repository.BookTopicMapper;
import app.monitor.util.MonitorUtils;
import app.router.RouteBuilder;
import app.router.Router;
import app.rpc.NovelRpcApi;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.GuideDialogConfig;
import app.config.model.NewUserCommentRevertTestModel;
import app.settings.ssconfig.model.NightModeTestConfig;
import app.config4.CommunityConstConfig;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.feature.social.view.BookScoreLayout;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;
import com.fenrivel.novel.rpc.model.GetBookCommentListRequest;
import com.fenrivel.novel.rpc.model.GetBookTopicRequest;
import com.fenrivel.novel.rpc.model.TopicCommentSceneType;
import com.fenrivel.novel.ssconfig.settings.ICommunityConstConfigSettings;
import com.fenrivel.novel.widget.CommonStarView;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class CommentHelper implements CommentActions {
    /**
     * Key under which CommentHelperManager caches this helper; onDestroy uses it to find the
     * cached entry whose reference count it releases.
     */
    public final String bookId;
    /**
     * Recorder given at construction; bindEventTracker and onCreate copy it into the view model's
     * reportParams under the revert test, and openCommentDetail later forwards that value as the
     * enter_from extra.
     */
    public final PageRecorder commentController;
    /**
     * Holds the chapterId-to-topic map read by getChapterTopic and checkLikeStatus; the
     * constructor hands this same instance to the view model, so both work on one map.
     */
    public AuthorSpeakHelper topicCache;
    /**
     * Single view model that the CommentActions calls delegate to; commentListVm points at the
     * same object.
     */
    public app.comment.helper2.CommentHelper viewModel;
    /** viewModel under the name the book comment dialog's listeners read it by. */
    public app.comment.helper2.CommentHelper commentListVm;
    /**
     * Written only by setExpanded and returned only by isVisibleToUser; no other method here reads
     * it.
     */
    public boolean visible;
    /**
     * Number of holders sharing this helper through CommentHelperManager: getOrCreate adds one
     * each time it reuses the helper, and onDestroy removes one, evicting the cache entry instead
     * when the count is 1 or less.
     */
    public int refCount = 1;

    /**
     * The topic cache is built first because the view model is constructed around it. The genre is
     * stored on the view model, not on this class.
     */
    public CommentHelper(String bookId, PageRecorder commentController, BookCategory genre) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(genre, "genre");
        this.bookId = bookId;
        this.commentController = commentController;
        this.topicCache = new AuthorSpeakHelper(bookId);
        app.comment.helper2.CommentHelper commentHelper = new app.comment.helper2.CommentHelper(bookId, this.topicCache);
        this.viewModel = commentHelper;
        this.commentListVm = commentHelper;
        Intrinsics.checkNotNullParameter(genre, "<set-?>");
        commentHelper.genre = genre;
    }

    /**
     * Returns null until a topic has been stored for this chapter.
     */
    // The chapter comment list's names: the book's comment state and the author's topic of a chapter.
    public final app.comment.helper2.CommentHelper getCommentData() {
        return viewModel;
    }

    // The book comment list's name for the same state.
    public final app.comment.helper2.CommentHelper getOutput() {
        return viewModel;
    }

    public final AuthorInteractCommentModel getAuthorInteractModel(String chapterId) {
        return getChapterTopic(chapterId);
    }

    /**
     * Plain lookup in the topic cache's topicMap by chapter ID. isLiked and checkLikeStatus use a
     * null result as "no topic cached for this chapter".
     */
    public final AuthorInteractCommentModel getChapterTopic(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        AuthorSpeakHelper authorSpeakHelper = this.topicCache;
        Objects.requireNonNull(authorSpeakHelper);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        return authorSpeakHelper.topicMap.get(chapterId);
    }

    @Override
    public void bindEventTracker(PageRecorder reportHelper) {
        PageRecorder recorder = this.commentController;
        if (CommentRevertTests.isRevertTest()) {
            this.viewModel.reportParams = recorder;
        }
        // Throws NullPointerException at once if the public topicCache field has been set to null.
        Objects.requireNonNull(this.topicCache);
    }

    @Override
    public void bindItemView(Context context, CommentItemView itemView) {
        if (isAttached()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            Objects.requireNonNull(commentHelper);
            if (context != null) {
                LiveData myBookComment = commentHelper.myBookComment;
                AbsActivity activity = (AbsActivity) context;
                myBookComment.observe(activity, new BookCommentObserver<>(itemView));
                commentHelper.commentEvent.observe(activity, new CommentCountObserver<>(itemView));
            }
        }
    }

    @Override
    public boolean canShowReply(Context context) {
        boolean shown = false;
        if (context != null) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            Objects.requireNonNull(commentHelper);
            Intrinsics.checkNotNullParameter(context, "context");
            if (isAttached()) {
                if (commentHelper.dialogShown) {
                    LogWrapper.error("CommentHelper", "could not show guide comment dialog due to reader menu is showing");
                } else {
                    ReadInfoRecorder recorderInstance = ReadInfoRecorder.INSTANCE;
                    // All four figures come from the per-book read info that ReadInfoRecorder
                    // keeps; the time values are compared below against millisecond constants.
                    long readTime = ReadInfoRecorder.getReadTimeWithDefaults(ReadInfoRecorder.getInstance(), commentHelper.bookId, false, 2);
                    ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
                    String bookId = commentHelper.bookId;
                    Objects.requireNonNull(recorder);
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    long readCount = recorder.getBookReadInfo(bookId, recorder.userReadInfo).getReadCount();
                    ReadInfoRecorder recorder2 = ReadInfoRecorder.getInstance();
                    String bookId2 = commentHelper.bookId;
                    Objects.requireNonNull(recorder2);
                    Intrinsics.checkNotNullParameter(bookId2, "bookId");
                    int popupCount = recorder2.getBookReadInfo(bookId2, recorder2.userReadInfo).getPopupCount();
                    ReadInfoRecorder recorder3 = ReadInfoRecorder.getInstance();
                    String bookId3 = commentHelper.bookId;
                    Objects.requireNonNull(recorder3);
                    Intrinsics.checkNotNullParameter(bookId3, "bookId");
                    long lastPopupTime = recorder3.getBookReadInfo(bookId3, recorder3.userReadInfo).getLastPopupTime();
                    ReadInfoRecorder recorder4 = ReadInfoRecorder.getInstance();
                    String bookId4 = commentHelper.bookId;
                    Objects.requireNonNull(recorder4);
                    Intrinsics.checkNotNullParameter(bookId4, "bookId");
                    long readTimeSincePopup = recorder4.getBookReadInfo(bookId4, recorder4.userReadInfo).getReadTimeSincePopup();
                    // Falls back to the built-in default when remote settings give no community
                    // config, so constConfig is non-null for the threshold checks below.
                    CommunityConstConfig constConfig = (CommunityConstConfig) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
                    if (constConfig == null) {
                        constConfig = CommunityConstConfig.DEFAULT_VALUE;
                        Intrinsics.checkNotNullExpressionValue(constConfig, "DEFAULT_VALUE");
                    }
                    Resource value = commentHelper.myBookComment.getValue();
                    // A loaded own-comment model is required: if myBookComment holds no data (not
                    // loaded yet, or failed), the method returns false.
                    if ((value != null ? (BookCommentModel) value.data : null) != null) {
                        Resource value1 = commentHelper.myBookComment.getValue();
                        if (value1 != null) {
                            CommentModel myComment = (BookCommentModel) value1.data;
                            // A nonzero score means the reader has already rated the book, so no
                            // prompt is offered.
                            if (myComment != null && myComment.score != 0) {
                                return shown;
                            }
                        }
                        if (popupCount < constConfig.getCommentGuideConfig().getMaxPopupCount()) {
                            // Example with a configured maximum of 3: popupCount 0 takes the
                            // first-popup branch, 1 and 2 take the later-popup branch, and 3 skips
                            // both and returns false.
                            if (popupCount == 0) {
                                // first popup: needs more than 4 hours of reading
                                if (readTime <= 14400000 || readCount <= constConfig.getCommentGuideConfig().getMinReadCount()) {
                                    return shown;
                                }
                                commentHelper.saveReadProgress(context, popupCount);
                            } else {
                                // later popups: 2 days after the last one and 10 minutes of reading since
                                if (lastPopupTime + 172800000 > System.currentTimeMillis() || readTimeSincePopup < 600000) {
                                    return shown;
                                }
                                commentHelper.saveReadProgress(context, popupCount);
                            }
                            shown = true;
                        }
                    }
                }
            }
        }
        return shown;
    }

    @Override
    public Single<Boolean> checkFollowStatus(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        if (!isLoading()) {
            Single<Boolean> just = Single.just(Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(just, "just(false)");
            return just;
        }
        Long longOrNull = StringsKt.toLongOrNull(itemId);
        if (longOrNull != null) {
            return this.viewModel.fetchCommentCount(longOrNull.longValue());
        }
        Single<Boolean> just2 = Single.just(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(just2, "just(false)");
        return just2;
    }

    @Override
    public Single<Boolean> checkLikeStatus(final String itemId) {
        Single<Boolean> topicLoaded;
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        if (!isLoading() || !ISocialSettingConfig.IMPL.isAuthorSpeakOpen()) {
            Single<Boolean> just = Single.just(Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(just, "just(false)");
            return just;
        }
        AuthorSpeakHelper authorSpeakHelper = this.topicCache;
        Objects.requireNonNull(authorSpeakHelper);
        Intrinsics.checkNotNullParameter(itemId, "chapterId");
        if (authorSpeakHelper.topicMap.get(itemId) != null) {
            LogWrapper.info("AuthorSpeakHelper", "[startLoadData]already has bookTopicModel,itemId = " + itemId);
            topicLoaded = Single.just(Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(topicLoaded, "just(false)");
        } else {
            Long parsedBookId = StringsKt.toLongOrNull(authorSpeakHelper.bookId);
            if (parsedBookId != null) {
                long bookIdNumber = parsedBookId;
                Long parsedItemId = StringsKt.toLongOrNull(itemId);
                if (parsedItemId != null) {
                    long itemIdNumber = parsedItemId;
                    GetBookTopicRequest getBookTopicRequest = new GetBookTopicRequest();
                    getBookTopicRequest.bookId = bookIdNumber;
                    getBookTopicRequest.itemId = itemIdNumber;
                    getBookTopicRequest.topicSceneType = TopicCommentSceneType.AuthorSpeak;
                    Observable topicObservable = NovelRpcApi.getService().getBookTopicRxJava(getBookTopicRequest).map(BookTopicMapper.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(topicObservable, "getBookTopicRxJava(reque\u2026t.data)\n                }");
                    // singleOrError requires exactly one item from the mapped stream, and
                    // ChapterLoadMapper turns it into the Boolean result for this chapter. Any
                    // error, including an empty or multi-item stream, is replaced by the value
                    // ChapterLoadErrorHandler returns, so the Single does not fail.
                    topicLoaded = topicObservable.singleOrError().map(new ChapterLoadMapper<>(itemId, authorSpeakHelper)).onErrorReturn(ChapterLoadErrorHandler.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(topicLoaded, "fun startLoadData(chapte\u2026    false\n        }\n    }");
                } else {
                    topicLoaded = Single.just(Boolean.FALSE);
                    Intrinsics.checkNotNullExpressionValue(topicLoaded, "just(false)");
                }
            } else {
                topicLoaded = Single.just(Boolean.FALSE);
                Intrinsics.checkNotNullExpressionValue(topicLoaded, "just(false)");
            }
        }
        Consumer<Boolean> onLoaded = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isRequestSuccess) {
                Intrinsics.checkNotNullExpressionValue(isRequestSuccess, "isRequestSuccess");
                // After a successful load, if a topic is now cached for this chapter, its already
                // cached comment count is written back through updateChapterCommentCount. A
                // chapter with no cached count is left alone.
                if (isRequestSuccess && CommentHelper.this.isLiked(itemId)) {
                    Long count = CommentHelper.this.viewModel.getChapterCommentCount(itemId);
                    if (count != null) {
                        CommentHelper.this.viewModel.updateChapterCommentCount(itemId, count);
                    }
                }
            }
        };
        // Same as topicLoaded.doOnSuccess(onLoaded): the consumer runs before the value reaches the
        // subscriber.
        SingleDoOnSuccess<Boolean> doOnSuccess = new SingleDoOnSuccess<>(topicLoaded, onLoaded);
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "override fun getAuthorSp\u2026        }\n        }\n    }");
        return doOnSuccess;
    }

    @Override
    public void clearState() {
        this.viewModel.dialogShown = false;
    }

    @Override
    public CommentItemView createItemView(Context context, LayoutInflater themeInflater, boolean isV405) {
        Intrinsics.checkNotNullParameter(themeInflater, "themeInflater");
        if (context != null) {
            if (isAttached()) {
                app.comment.helper2.CommentHelper mViewModel = this.viewModel;
                Objects.requireNonNull(mViewModel);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(themeInflater, "themeInflater");
                if (mViewModel.scoreLayout == null) {
                    mViewModel.scoreLayout = new BookScoreLayout(context, null, 0, themeInflater, isV405, 6);
                }
                BookScoreLayout bookScoreLayout = mViewModel.scoreLayout;
                if (bookScoreLayout != null) {
                    bookScoreLayout.setOnTryOpenCommentDialogListener(new ScoreChangeListener(mViewModel, context));
                    bookScoreLayout.setOnTryOpenCommentListListener(new BookCommentClickListener(mViewModel, context));
                    bookScoreLayout.setOnPreDrawListener(new EmptyPreDrawListener());
                }
                return mViewModel.scoreLayout;
            }
        }
        return null;
    }

    @Override
    public CommentPopup createCommentView(Context context, String bookId, String chapterId, CommentActions iCommentDispatcher, LayoutInflater inflater, int bottomSafeArea) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(iCommentDispatcher, "iCommentDispatcher");
        return CommentRevertTests.isRevertTest()
                ? new ChapterEndCommentEditView(context, null, 0, inflater, Integer.valueOf(bottomSafeArea), bookId, chapterId, iCommentDispatcher, 6)
                : null;
    }

    @Override
    public StatusMutableLiveData<CommentCountEvent> getStatusLiveData() {
        // Exposes the chapter comment-count LiveData that setReplyTarget posts to.
        return this.viewModel.chapterComment;
    }

    @Override
    public Long getCommentCount(String chapterId) {
        return getCount(chapterId);
    }

    @Override
    public Long getCount(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        if (!isLoading()) {
            return 0L;
        }
        return this.viewModel.getChapterCommentCount(itemId);
    }

    @Override
    public boolean hasMore() {
        NewUserCommentRevertTestModel newUserCommentRevertTestModel = SsConfigManager.getServerAbValue("new_user_comment_revert_test", new NewUserCommentRevertTestModel());
        Intrinsics.checkNotNullExpressionValue(newUserCommentRevertTestModel, "getServerABValue(CONFIG_\u2026CommentRevertTestModel())");
        return newUserCommentRevertTestModel.isShowBookComment();
    }

    @Override
    public boolean isAttached() {
        NewUserCommentRevertTestModel newUserCommentRevertTestModel = SsConfigManager.getServerAbValue("new_user_comment_revert_test", new NewUserCommentRevertTestModel());
        Intrinsics.checkNotNullExpressionValue(newUserCommentRevertTestModel, "getServerABValue(CONFIG_\u2026CommentRevertTestModel())");
        return newUserCommentRevertTestModel.isShowItemComment();
    }

    @Override
    public boolean isBlocked(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        return this.viewModel.getChapterCommentCount(itemId) != null;
    }

    @Override
    public boolean isCommentEnabled() {
        BookCommentDialog commentDialog = this.viewModel.commentDialog;
        boolean handled;
        if (commentDialog != null && commentDialog.isShowing) {
            boolean panelShowing = commentDialog.isInputPanelShowing();
            handled = true;
            // an open emoji panel is closed first, otherwise the dialog itself
            if (panelShowing && commentDialog.getCurInputType() == CommentEditView.InputType.Emoji) {
                commentDialog.hideInputPanel();
            } else {
                commentDialog.close();
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean isExpanded() {
        BookCommentDialog commentDialog = this.viewModel.commentDialog;
        return commentDialog != null && commentDialog.isShowing;
    }

    @Override
    public boolean isLiked(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        return getChapterTopic(itemId) != null;
    }

    @Override
    public boolean isLoading() {
        return CommentRevertTests.isRevertTest();
    }

    @Override
    public boolean isVisibleToUser() {
        return this.visible;
    }

    @Override
    public void onCreate() {
        if (CommentRevertTests.isRevertTest()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            // An empty bookId, or one that fails to parse, leaves numericBookId unchanged. A parse
            // failure is reported rather than thrown, so the request below is still sent.
            if (!MonitorUtils.isEmptyString(commentHelper.bookId)) {
                try {
                    commentHelper.numericBookId = Long.parseLong(commentHelper.bookId);
                } catch (Exception e) {
                    MonitorUtils.reportThrowableWithMessage(e, "parse book id to long failed, error msg: " + e.getMessage());
                }
            }
            long bookIdNumber = commentHelper.numericBookId;
            GetBookCommentListRequest getBookCommentListRequest = new GetBookCommentListRequest();
            getBookCommentListRequest.bookId = bookIdNumber;
            getBookCommentListRequest.count = 0L;
            // The call is subscribed on the io scheduler, and observeOn comes before map, so
            // GetMyBookCommentMapper and both consumers run on the Android main thread.
            Observable observable = NovelRpcApi.getBookCommentListRxJava(getBookCommentListRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(GetMyBookCommentMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(observable, "getBookCommentListRxJava\u2026ntModel\n                }");
            observable.subscribe(new MyBookCommentConsumer(commentHelper), new MyBookCommentErrorConsumer(commentHelper));
        }
        PageRecorder recorder = this.commentController;
        if (CommentRevertTests.isRevertTest()) {
            this.viewModel.reportParams = recorder;
        }
        Objects.requireNonNull(this.topicCache);
    }

    @Override
    public void onDestroy() {
        app.comment.helper2.CommentHelper commentHelper = this.viewModel;
        FrameLayout bookScoreLayout = commentHelper.scoreLayout;
        if (bookScoreLayout != null) {
            ViewParent parent = bookScoreLayout.getParent();
            ViewGroup viewGroup = null;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                viewGroup.removeView(bookScoreLayout);
            }
        }
        commentHelper.scoreLayout = null;
        CommentHelperManager managerInstance = CommentHelperManager.INSTANCE;
        CommentHelperManager manager = CommentHelperManager.getInstance();
        String bookId = this.bookId;
        // Works on the instance cached under this bookId, which getOrCreate hands to every holder;
        // if that entry is already gone, nothing more happens.
        if (manager.cache.containsKey(bookId)) {
            CommentHelper cached = manager.cache.get(bookId);
            if (cached != null) {
                int count = cached.refCount;
                // release one reference; the last one drops the cached helper
                if (count > 1) {
                    count--;
                    cached.refCount = count;
                } else {
                    TypeIntrinsics.asMutableMap(manager.cache).remove(bookId);
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (CommentRevertTests.isRevertTest()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            Resource value = commentHelper.myBookComment.getValue();
            BookCommentModel bookCommentModel = value != null ? (BookCommentModel) value.data : null;
            commentHelper.myBookComment.postValue(new Resource<>(Resource.Status.SUCCESS, bookCommentModel, null, null));
        }
    }

    @Override
    public void openCommentDetail(Context context, String from, String chapterId, int bottomSafeArea) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        app.comment.helper2.CommentHelper commentHelper = this.viewModel;
        Objects.requireNonNull(commentHelper);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        if (chapterId == null) {
            chapterId = commentHelper.currentChapterId;
        }
        String bookId = commentHelper.bookId;
        Integer safeArea = Integer.valueOf(bottomSafeArea);
        PageRecorder recorder = commentHelper.reportParams;
        RouteBuilder buildRoute = Router.buildRoute(context, "//chapterCommentList");
        buildRoute.intent.putExtra("bookId", bookId);
        buildRoute.intent.putExtra("chapterId", chapterId);
        buildRoute.intent.putExtra("theme", safeArea);
        buildRoute.intent.putExtra("position", from);
        Intrinsics.checkNotNullExpressionValue(buildRoute, "buildRoute(context, Rout\u2026t.KEY_POSITION, position)");
        Intrinsics.checkNotNullParameter(buildRoute, "<this>");
        Intrinsics.checkNotNullParameter("enter_from", "key");
        if (recorder != null && !TextUtils.isEmpty("enter_from")) {
            buildRoute.intent.putExtra("enter_from", recorder);
        }
        buildRoute.open();
        // The slide transition is applied only for an Activity context, because
        // overridePendingTransition is an Activity method; other contexts open with the default
        // animation.
        if (context instanceof Activity) {
            PageTransition pageTransition = PageTransition.RIGHT_IN_LEFT_OUT;
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(pageTransition.getEnterAnim(), pageTransition.getExitAnim());
            }
        }
    }

    @Override
    public void openCommentEditor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (CommentRevertTests.isRevertTest()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            Objects.requireNonNull(commentHelper);
            Intrinsics.checkNotNullParameter(context, "context");
            if (commentHelper.loadingDialog == null) {
                commentHelper.loadingDialog = new LoadingDialog(context);
            }
            AbsLoadingDialog loadingDialog = commentHelper.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            long bookIdNumber = commentHelper.numericBookId;
            GetBookCommentListRequest getBookCommentListRequest = new GetBookCommentListRequest();
            getBookCommentListRequest.bookId = bookIdNumber;
            getBookCommentListRequest.count = 0L;
            Observable observable = NovelRpcApi.getBookCommentListRxJava(getBookCommentListRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(GetMyBookCommentMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(observable, "getBookCommentListRxJava\u2026ntModel\n                }");
            observable.doFinally(new DismissLoadingAction(commentHelper)).subscribe(new BookCommentResultConsumer(commentHelper, context), BookCommentLogConsumer.INSTANCE);
        }
    }

    @Override
    public void openReplyList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (CommentRevertTests.isRevertTest()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            Objects.requireNonNull(commentHelper);
            Intrinsics.checkNotNullParameter(context, "context");
            if (commentHelper.dialogShown) {
                LogWrapper.error("CommentHelper", "could not show guide comment dialog due to reader menu is showing");
            } else {
                ReadInfoRecorder recorderInstance = ReadInfoRecorder.INSTANCE;
                long readTime = ReadInfoRecorder.getReadTimeWithDefaults(ReadInfoRecorder.getInstance(), commentHelper.bookId, false, 2);
                ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
                String bookId = commentHelper.bookId;
                Objects.requireNonNull(recorder);
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                int popupCount = recorder.getBookReadInfo(bookId, recorder.userReadInfo).getPopupCount();
                ReadInfoRecorder recorder2 = ReadInfoRecorder.getInstance();
                String bookId2 = commentHelper.bookId;
                Objects.requireNonNull(recorder2);
                Intrinsics.checkNotNullParameter(bookId2, "bookId");
                long lastPopupTime = recorder2.getBookReadInfo(bookId2, recorder2.userReadInfo).getLastPopupTime();
                ReadInfoRecorder recorder3 = ReadInfoRecorder.getInstance();
                String bookId3 = commentHelper.bookId;
                Objects.requireNonNull(recorder3);
                Intrinsics.checkNotNullParameter(bookId3, "bookId");
                long readTimeSincePopup = recorder3.getBookReadInfo(bookId3, recorder3.userReadInfo).getReadTimeSincePopup();
                // Minutes are turned into milliseconds by multiplying by 60000: a configured 240
                // gives 14400000.
                int totalReadMillis = GuideDialogConfig.getConfig().getTotalReadMinutes() * 60000;
                int nextPopupDayInterval = GuideDialogConfig.getConfig().getNextPopupDayInterval();
                int nextPopupReadMillis = GuideDialogConfig.getConfig().getNextPopupReadMinutes() * 60000;
                int maxPopupCount = GuideDialogConfig.getConfig().getMaxPopupCount();
                Resource value = commentHelper.myBookComment.getValue();
                if ((value != null ? (BookCommentModel) value.data : null) != null) {
                    Resource value1 = commentHelper.myBookComment.getValue();
                    if (value1 != null) {
                        CommentModel myComment = (BookCommentModel) value1.data;
                        if (myComment != null && myComment.score != 0) {
                            return;
                        }
                    }
                    if (popupCount < maxPopupCount) {
                        if (popupCount == 0) {
                            // Strictly greater: a readTime equal to totalReadMillis does not yet
                            // qualify.
                            if (readTime > totalReadMillis) {
                                commentHelper.saveReadProgress(context, popupCount);
                            }
                        } else if (lastPopupTime + nextPopupDayInterval * 86400000L <= System.currentTimeMillis() && readTimeSincePopup >= nextPopupReadMillis) {
                            commentHelper.saveReadProgress(context, popupCount);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        this.viewModel.dialogShown = true;
    }

    @Override
    public void removeComment(String coverUrl) {
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        if (CommentRevertTests.isRevertTest()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            Objects.requireNonNull(commentHelper);
            Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
            commentHelper.coverUrl = coverUrl;
        }
    }

    @Override
    public void setExpanded(boolean isVisible) {
        this.visible = isVisible;
    }

    @Override
    public void setLikeCount(int theme) {
        if (isAttached()) {
            app.comment.helper2.CommentHelper commentHelper = this.viewModel;
            BookScoreLayout scoreLayout = commentHelper.scoreLayout;
            if (scoreLayout != null) {
                int emptyStarRes;
                if (theme == 2) {
                    emptyStarRes = R.drawable.icon24_estimation_nor_skyellow;
                } else if (theme == 3) {
                    emptyStarRes = R.drawable.icon24_estimation_nor_skgreen;
                } else if (theme == 4) {
                    emptyStarRes = R.drawable.icon24_estimation_nor_skblue;
                } else if (theme == 5) {
                    // For theme 5 the drawable depends on the night-mode A/B group: group 1 picks
                    // the _v1 drawable, group 2 the _v2 one, and any other group the plain one.
                    // Before A/B values are ready, the locally built default model supplies the
                    // group.
                    Object defaultModel = new NightModeTestConfig(0, 1);
                    int group = ((NightModeTestConfig) (SsConfigManager.isAbReady
                            ? SsConfigManager.getValue("reader_night_mode_test_v452", defaultModel, true, false)
                            : defaultModel)).getGroup();
                    emptyStarRes = group != 1
                            ? group != 2 ? R.drawable.icon24_estimation_nor_skblack
                            : R.drawable.icon24_estimation_nor_skblack_v2
                            : R.drawable.icon24_estimation_nor_skblack_v1;
                } else {
                    emptyStarRes = R.drawable.icon24_estimation_nor_skwhite;
                }
                CommonStarView starView = scoreLayout.starView;
                if (starView != null) {
                    starView.setEmptyStar(ContextCompat.getDrawable(scoreLayout.getContext(), emptyStarRes));
                }
                View starViewToRedraw = scoreLayout.starView;
                if (starViewToRedraw != null) {
                    starViewToRedraw.invalidate();
                }
            }
            commentHelper.theme = theme;
        }
        Objects.requireNonNull(this.topicCache);
    }

    @Override
    public void setReplyTarget(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        if (CommentRevertTests.isRevertTest()) {
            app.comment.helper2.CommentHelper viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            if (CommentRevertTests.isRevertTest()) {
                viewModel.currentChapterId = chapterId;
                // An empty chapterId leaves authorId at its previous value; one that fails to
                // parse sets it to 0 after the exception is reported.
                if (!MonitorUtils.isEmptyString(chapterId)) {
                    long parsedChapterId;
                    try {
                        parsedChapterId = Long.parseLong(viewModel.currentChapterId);
                    } catch (Exception e) {
                        MonitorUtils.reportThrowableWithMessage(e, "parse chapter id to long failed, error msg: " + e.getMessage());
                        parsedChapterId = 0L;
                    }
                    viewModel.authorId = parsedChapterId;
                }
                // Posting the cached value first gives observers of getStatusLiveData a count
                // without waiting for the fetch below.
                Long chapterCommentCount = viewModel.getChapterCommentCount(viewModel.currentChapterId);
                if (chapterCommentCount != null) {
                    String currentChapterId = viewModel.currentChapterId;
                    chapterCommentCount.longValue();
                    Intrinsics.checkNotNullParameter(currentChapterId, "chapterId");
                    Intrinsics.checkNotNullParameter(Resource.Status.SUCCESS, "status");
                    viewModel.chapterComment.postValue(new Resource(Resource.Status.SUCCESS, new CommentCountEvent(currentChapterId, chapterCommentCount), null, null));
                }
                viewModel.fetchCommentCount(viewModel.authorId).subscribe();
            }
        }
    }
}

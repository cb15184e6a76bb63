/*
 * Drives a "continue reading" popup that offers the most recently read book that still has enough
 * unread chapters. fetchCandidateBook scans read history on an IO thread and picks a top
 * candidate. fetchContinueReadingModel turns that candidate into a ContinueReadingModel, then on
 * the main thread stores it in readModel, hands it to the card and compact views and reports a
 * popup_show event. initialize creates the ContinueReadManager lazily, and only after setContainer
 * has supplied a parent. readState starts at -1 and decides whether refreshView expands, collapses
 * or does nothing; executeWhenReady gates each show on the popup not being released and no audio
 * playing.
 */
package com.fenrivel.novel.feature.continueread;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.common.lib.ext.util.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.rx.main.FallbackObserver;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.user.api.PrivacyCallback;
import app.activity.ActivityRecordManager;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookhistory.BookHistoryRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;
import app.config.model.ExtraConfigModel;
import app.config.model.GroupConfig3;
import app.config4.ReadGuideConfig;
import app.core.biz.feature.audio.AudioPlayer;
import continueread.ContinueReadCountCallback;
import continueread.ContinueReadPreloadTask;
import continueread.ContinueReadRefreshCallback;
import continueread.ContinueReadResultConsumer;
import continueread.DownloadTimeComparator;
import continueread.HasBookInHistoryEmitter;
import continueread.IgnoreErrorConsumer;
import continueread.PresenterCallback;
import continueread.PresenterEnableCallback;
import continueread.ReportContinueReadTask;
import app.continueread.tracking.ContinueReadAnimator;
import app.continueread.model.ContinueReadingModel;
import app.continueread.popup.BaseContinueReadView;
import app.continueread.popup.ContinueReadManager;
import app.download.model.DownloadStatus;
import app.navigation.AppNavigator;
import app.core.biz.preload.PreloadSettings;
import app.progress2.ReadProgressRepository;
import app.recommend.RecommendInfoHelper;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.history.draft.BookKey;
import app.book.history.entity.BookHistory;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Registers itself with the account delegate and with the history repository in its constructor,
 * so it receives login and history-change callbacks; the repository holds it only through a
 * WeakReference.
 */
@SuppressLint("CheckResult")
public final class ContinueReadImpl implements IContinueRead, PrivacyCallback, BookHistoryRepository.HistoryObserver {
    /**
     * Root view the popup is built into; initialize does nothing while it is null, and onDestroy
     * clears it again.
     */
    public ViewGroup parentContainer;
    /**
     * Book currently offered by the popup, set on the main thread by fetchContinueReadingModel and
     * read by the click and close reports and by updateBookStatus to match book ids.
     */
    public ContinueReadingModel readModel;
    /**
     * Page state from onStateChanged; -1 means no state has been received yet, and refreshView
     * returns early in that case.
     */
    public int readState;
    /**
     * Created once under the object lock in initialize and nulled by onDestroy or a forced
     * dismiss; isViewCreated reads it under the same lock.
     */
    public ContinueReadManager continueReadView;
    /**
     * Set by onPageVisible or by a forced checkListenPopup; until it is true, checkListenPopup
     * answers false without any lookup.
     */
    public volatile boolean resumed;
    /**
     * Result of the last checkListenPopup lookup: true if a candidate book existed, false if none
     * matched or the lookup failed, and null before any lookup; executeWhenReady answers from it
     * directly when it is non-null.
     */
    public Boolean cachedCandidate;
    /**
     * Set only by a forced dismiss; once true, executeWhenReady and checkListenPopup answer false
     * and isEnabled returns false.
     */
    public boolean released;
    /**
     * Remote config supplying the read time a book must exceed before updateReadingTime stores it,
     * and the minimum number of remaining chapters a history entry needs in fetchCandidateBook.
     */
    public final ReadGuideConfig readingConfig;
    /**
     * Last book stored by updateReadingTime; a later call for the same book id returns before
     * writing anything.
     */
    public String lastReadBookId;

    /**
     * Lazy holder whose first read builds a CountDownLatch with a count of 1 through LatchFactory.
     */
    public final Lazy loadLatch;
    /**
     * Reset to 0 when a swipe stops while continue_read_expand_interaction_v360 is in group 2 or
     * 3; ContinueReadCountCallback receives this instance together with each swipe's dy.
     */
    public int expandOffset;
    /**
     * Page category copied into every recorder built by createPageRecorder and into the recorder
     * passed to the book page on click.
     */
    public String categoryName;
    /**
     * Set to true by updateReadingTime or by a ready answer in onStateChanged; nothing in this
     * class resets it.
     */
    public boolean readingStarted;
    /**
     * Passed to the ContinueReadManager built in initialize, so taps and close events from the
     * popup views arrive here.
     */
    public final BaseContinueReadView.ContinueReadListener viewListener;

    public Map<String, Map<String, String>> pendingEntries;
    /**
     * Set by updateReadingTime and never cleared here; once true, a ready state change refetches
     * the model instead of only refreshing, and it lets a state change create a missing popup.
     */
    public boolean hasUpdatedReadingTime;
    /**
     * Set after a history change so that a later ready state change may call initialize when no
     * popup exists yet.
     */
    public boolean pendingInit;
    // Set once the global player has shown the continue-listening tip.
    public boolean continueListenShown;

    /**
     * Only reads config, registers the listeners and builds the view listener; no view exists
     * until initialize runs with a parent container set.
     */
    public ContinueReadImpl() {
        BookCategory.NOVEL.getValue();
        readState = -1;
        readingConfig = SsConfigManager.getValue("continue_reading_v195", new ReadGuideConfig());

        AccountDelegate.INSTANCE.addListener(this);
        // The WeakReference keeps the repository's observer list from holding this instance alive
        // on its own.
        BookHistoryRepository.getInstance().observers.add(new WeakReference<>(this));

        loadLatch = AppUtilsKt.lazyUnsafe(LatchFactory.LATCH_FACTORY);
        viewListener = new BaseContinueReadView.ContinueReadListener() {
            // Handles a tap on the popup: reports popup_click, queues a background click report,
            // then either hides the popup with a toast for a book that cannot be read or opens the
            // book page.
            @Override
            public void onItemChanged(ContinueReadingModel item, boolean onReadButton) {
                if (item == null) {
                    return;
                }
                BookProgress bookProgress = item.bookProgress;
                String bookId = bookProgress.bookId;
                int genre = item.bookGenre;
                boolean hasUpdate = item.hasUpdate;
                String chapterId = bookProgress.chapterId;

                String clickedContent;
                // clicked_content separates the read button from a tap elsewhere on the card.
                if (onReadButton) {
                    clickedContent = "read_button";
                } else {
                    clickedContent = "read_zone";
                }

                // Event params combine popup_type, tab_name, book_id, the optional chapter id as
                // group_id, the recorder's genre and category_name, and clicked_content; onDismiss
                // and the show report build the same set.
                PageRecorder eventRecorder = createPageRecorder(ContinueReadImpl.this, genre);
                Params params = new Params();
                params.put("popup_type", "recent_read_popup");
                // tab_name is taken from the last visible activity only when it is the main
                // activity; any other activity gives an empty string.
                Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
                MainFragmentActivity mainActivity = null;
                if (activity instanceof MainFragmentActivity) {
                    mainActivity = (MainFragmentActivity) activity;
                }
                params.put("tab_name", mainActivity != null ? mainActivity.currentTabName() : "");
                params.put("book_id", bookId);
                params.putOptional("group_id", chapterId);
                params.putAll(eventRecorder.extraInfo);
                params.put("clicked_content", clickedContent);
                ReportManager.onReport("popup_click", params);

                PageRecorder taskRecorder = createPageRecorder(ContinueReadImpl.this, genre);
                // The true flag marks this report as a click; fetchContinueReadingModel sends the
                // same task with false for a show.
                ReportContinueReadTask clickTask = new ReportContinueReadTask(ContinueReadImpl.this, bookId, true, taskRecorder);
                TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;
                proxy.delegate.executeInBackground(clickTask);

                // Books whose progress status passes isStatusThreeOrTwo, or that are flagged
                // filteredByPelneFen, are not opened; mask 1 makes hideWithDefault dismiss without
                // force, so the instance is not released.
                if (AppUtilsKt.isStatusThreeOrTwo(bookProgress.status)) {
                    ContinueReadImpl.hideWithDefault(ContinueReadImpl.this, false, 1);
                    ToastUtils.showResToast(R.string.common_cannot_read_toast_rr);
                } else if (Intrinsics.areEqual(item.filteredByPelneFen, Boolean.TRUE)) {
                    hideWithDefault(ContinueReadImpl.this, false, 1);
                    ToastUtils.showResToast(R.string.common_cannot_read_toast_pelnefen);
                } else {
                    // A fresh recorder rather than the event recorder, so the book page receives
                    // discover and recent_read_popup context along with category and genre.
                    PageRecorder recorder = new PageRecorder();
                    recorder.extraInfo.put("tab_name", "discover");
                    recorder.extraInfo.put("module_name", "recent_read_popup");
                    recorder.extraInfo.put("category_name", categoryName);
                    recorder.extraInfo.put("genre", genre);

                    AppNavigator.openBookPage(
                            AppNavigator.INSTANCE,
                            BaseApplication.getAppContext(),
                            bookId,
                            recorder,
                            null,
                            0,
                            genre,
                            0,
                            false,
                            hasUpdate,
                            null,
                            null,
                            1752
                    );

                    RecommendInfoHelper.INSTANCE.recordBuriedData(bookId, genre, "", null);
                }
            }

            // Closing the popup is a forced dismiss, which releases this instance; the close event
            // is still reported afterwards because dismiss leaves readModel in place.
            @Override
            public void onDismiss() {
                dismiss(true);

                ContinueReadingModel item = readModel;
                if (item != null) {
                    String bookId = item.bookProgress.bookId;
                    String chapterId = item.bookProgress.chapterId;
                    PageRecorder eventRecorder = createPageRecorder(ContinueReadImpl.this, item.bookGenre);

                    Params params = new Params();
                    params.put("popup_type", "recent_read_popup");
                    Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
                    MainFragmentActivity mainActivity;
                    if (activity instanceof MainFragmentActivity) {
                        mainActivity = (MainFragmentActivity) activity;
                    } else {
                        mainActivity = null;
                    }
                    params.put("tab_name", mainActivity != null ? mainActivity.currentTabName() : "");
                    params.put("book_id", bookId);
                    params.putOptional("group_id", chapterId);
                    params.putAll(eventRecorder.extraInfo);
                    params.put("clicked_content", "close");
                    ReportManager.onReport("popup_click", params);
                }
            }
        };
        pendingEntries = new LinkedHashMap<>();
    }

    /**
     * Accepts states 0 through 4 inclusive; -1, the "no state yet" value, and every other number
     * are rejected.
     */
    public static final boolean isValidReadState(ContinueReadImpl impl, int state) {
        return state == 0 || state == 1 || state == 2
                || state == 3 || state == 4;
    }

    /**
     * Builds a recorder whose extraInfo carries the genre and the current categoryName; callers
     * merge it into event params with putAll.
     */
    public static final PageRecorder createPageRecorder(ContinueReadImpl impl, int genre) {
        PageRecorder recorder = new PageRecorder();
        recorder.extraInfo.put("genre", genre);
        recorder.extraInfo.put("category_name", impl.categoryName);
        return recorder;
    }

    /**
     * Shows the popup in expanded card form or collapsed compact form according to readState,
     * building the content view and animator on first use, then tells every observer the popup is
     * showing.
     */
    public static final void refreshView(ContinueReadImpl impl) {
        int state = impl.readState;
        // Nothing is shown until onStateChanged has recorded a state.
        if (state == -1) {
            return;
        }
        // any state other than 1 shows the expanded card
        boolean expand = state != -1 && state != 1;
        ContinueReadManager manager = impl.continueReadView;
        if (manager == null) {
            return;
        }
        // The animator is null before the first show and after a forced dismiss removed all views,
        // so the content view is added again and a new animator built.
        if (manager.state == null) {
            manager.containerView.addView(manager.contentViewLazy.getValue());
            BaseContinueReadView cardView = manager.getCardView();
            BaseContinueReadView compactView = manager.getCompactView();
            View endContainer = manager.endContainerLazy.getValue();
            View startContainer = manager.startContainerLazy.getValue();
            manager.state = new ContinueReadAnimator(cardView, compactView, endContainer, startContainer);
        }
        // Made visible before the form is chosen, undoing the GONE that dismiss sets on this
        // container.
        manager.containerView.setVisibility(View.VISIBLE);
        int status;
        // currentStatus is 0 after a dismiss, 1 when collapsed and 2 when expanded; from 0 the
        // card is shown directly through BaseContinueReadView.show, from 1 the animator expands
        // it, and at 2 nothing changes.
        if (expand && (status = manager.currentStatus) != 2) {
            if (status == 0) {
                manager.getCompactView().updateVisibility(true);
                BaseContinueReadView.show(manager.getCardView(), false, 1, null);
            } else {
                ContinueReadAnimator animator = manager.state;
                if (animator != null) {
                    animator.expand();
                }
            }
            manager.currentStatus = 2;
        } else if (!expand && manager.currentStatus != 1) {
            ContinueReadAnimator animator = manager.state;
            if (animator != null) {
                animator.collapse();
            }
            manager.currentStatus = 1;
        }
        // Observers hear true on every refresh, even when the form did not change.
        for (PresenterCallback callback : manager.observers) {
            callback.onResult(true);
        }
    }

    /**
     * Bit 0 of mask overrides isForce with false; every call in this class passes mask 1, so these
     * calls never force-dismiss or release the popup.
     */
    public static void hideWithDefault(ContinueReadImpl impl, boolean isForce, int mask) {
        impl.dismiss((mask & 1) != 0 ? false : isForce);
    }

    // The interface's names for the calls of this class.
    @Override
    public void onVisibilityChanged(boolean visible) {
        onPageVisible(visible);
    }

    @Override
    public void attachWindow(ViewGroup container) {
        setContainer(container);
    }

    @Override
    public void setAllowShow(boolean allow) {
        setContainerVisible(allow);
    }

    @Override
    public void dispatchEvent(int type, Object data) {
        onStateChanged(type, data);
    }

    @Override
    public void tryShow(boolean force, Function1<? super Boolean, Unit> callback) {
        checkListenPopup(force, callback);
    }

    @Override
    public void updateReadRecord(String bookId, int index, long time, Integer extra) {
        updateReadingTime(bookId, index, time, extra);
    }

    /**
     * Reports whether a manager exists, not whether a view is visible; isShowing checks
     * visibility.
     */
    @Override
    public boolean isWindowShowing() {
        return isViewCreated();
    }

    /**
     * Turns false once a forced dismiss has released the popup; onDestroy leaves it unchanged.
     */
    @Override
    public boolean isEnabled() {
        return !isReleased();
    }

    /**
     * Marks the page resumed even when it is hidden, so a later checkListenPopup may look up a
     * candidate; only a visible page creates the popup.
     */
    @Override
    public void onPageVisible(boolean isVisible) {
        resumed = true;
        if (isVisible) {
            initialize();
        }
    }

    /**
     * Synchronized on this, the same lock initialize and dismiss hold when writing
     * continueReadView.
     */
    public final synchronized boolean isViewCreated() {
        return continueReadView != null;
    }

    /**
     * Builds the model on an IO thread from the candidate, its stored book and its read progress,
     * then applies it on the main thread. When no model can be built the mapper returns null,
     * which RxJava 2 turns into an error for ErrorLogger.LOG_ERROR, so the popup keeps its
     * previous book; a readState outside 0 to 4 also leaves everything unchanged.
     */
    public final void fetchContinueReadingModel() {
        fetchCandidateBook()
                .map(new Function<Pair<Boolean, BookProgress>, ContinueReadingModel>() {
                    @Override
                    public ContinueReadingModel apply(Pair<Boolean, BookProgress> pair) {
                        // The genre defaults to the one saved by updateReadingTime and is replaced
                        // by the candidate's own genre when there is a candidate.
                        int bookGenre = LocalConfig.getInstance().getInt("continue_reading_book_genre", BookCategory.NOVEL.getValue());
                        boolean hasCandidate = pair.getFirst();
                        Boolean filteredByPelneFen = null;
                        ContinueReadingModel result = null;
                        String bookId;
                        BookProgress candidate;
                        if (hasCandidate && (candidate = pair.getSecond()) != null) {
                            bookId = candidate.bookId;
                            bookGenre = candidate.genre;
                        } else {
                            bookId = null;
                        }

                        if (bookId == null) {
                            LogUtils2.debugLogAlt("ContinueReadModule", "fetchContinueReadingModel: bookId is null");
                        } else {
                            Book book = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), bookId);
                            // The chapter count comes from the stored book and falls back to the
                            // size saved by updateReadingTime; if both are 0, no model is built.
                            int serialCount = AppUtils.parseIntOr(book != null ? book.serialCount : null, 0);
                            if (serialCount == 0) {
                                serialCount = LocalConfig.getInstance().getInt("continue_reading_book_size", 0);
                            }

                            // Progress is read again from the progress DAO rather than taken from
                            // the candidate pair.
                            BookProgress bookProgress = ReadProgressRepository.getProgressDao().getProgress(bookId, BookKind.READ);
                            if (serialCount != 0 && bookProgress != null) {
                                String bookName = bookProgress.bookName;
                                // An empty name or cover in the progress is filled from the stored
                                // book, and only when the book has a non-empty value.
                                if (bookName == null || bookName.length() == 0) {
                                    String storedName = book != null ? book.bookName : null;
                                    if (!(storedName == null || storedName.length() == 0)) {
                                        bookProgress.bookName = book != null ? book.bookName : null;
                                    }
                                }

                                String coverUrl = bookProgress.coverUrl;
                                if (coverUrl == null || coverUrl.length() == 0) {
                                    String storedCover = book != null ? book.coverUrl : null;
                                    if (!(storedCover == null || storedCover.length() == 0)) {
                                        bookProgress.coverUrl = book != null ? book.coverUrl : null;
                                    }
                                }

                                // hasUpdate comes from isUpdateNewer, given the stored update
                                // status, the last serial count and the current count as a string.
                                boolean hasUpdate = AppUtilsKt.isUpdateNewer(book != null ? book.updateStatus : null, book != null ? book.lastSerialCount : null, String.valueOf(serialCount));
                                if (book != null) {
                                    filteredByPelneFen = book.filteredByPelneFen;
                                }
                                result = new ContinueReadingModel(serialCount, hasUpdate, bookProgress, bookGenre, filteredByPelneFen);
                            } else {
                                LogUtils2.errorLogAlt("ContinueReadModule", "fetchContinueReadingModel: " + bookId + " " + serialCount + " " + bookProgress);
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContinueReadingModel>() {
                    @Override
                    public void accept(ContinueReadingModel curModel) {
                        if (curModel == null || !isValidReadState(ContinueReadImpl.this, readState)) {
                            return;
                        }

                        String oldBookId;
                        String oldChapterId;

                        ContinueReadingModel item = readModel;
                        if (item != null && item.bookProgress != null) {
                            oldBookId = item.bookProgress.bookId;
                        } else {
                            oldBookId = null;
                        }

                        // When the book differs from the one shown before, both views are reset
                        // before they receive the new data.
                        if (!Intrinsics.areEqual(oldBookId, curModel.bookProgress.bookId)) {
                            ContinueReadManager current = continueReadView;
                            if (current != null) {
                                current.getCardView().reset();
                                current.getCompactView().reset();
                            }
                        }

                        String newBookId = curModel.bookProgress.bookId;
                        String newChapterId = curModel.bookProgress.chapterId;

                        item = readModel;
                        if (item != null && item.bookProgress != null) {
                            oldBookId = item.bookProgress.bookId;
                            oldChapterId = item.bookProgress.chapterId;
                        } else {
                            oldBookId = null;
                            oldChapterId = null;
                        }

                        // Preloading is considered only when the book or chapter changed and
                        // preloading is enabled; an empty book id counts as not downloaded.
                        boolean sameChapter = Intrinsics.areEqual(newBookId, oldBookId) && Intrinsics.areEqual(newChapterId, oldChapterId);
                        if (!sameChapter && PreloadSettings.getInstance().isEnabled()) {
                            int genre = curModel.bookGenre;
                            boolean downloaded;
                            if (newBookId.length() == 0) {
                                downloaded = false;
                            } else {
                                int downloadStatus = ServiceLocator.getService(IDownload.class).getDownloadStatus(newBookId, genre);
                                downloaded = DownloadStatus.Companion.isDownloaded(downloadStatus);
                            }
                            // The preload task is queued in the background only for books that
                            // IDownload does not report as downloaded.
                            if (!downloaded) {
                                TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;
                                ContinueReadPreloadTask task = new ContinueReadPreloadTask(
                                        newBookId, ContinueReadImpl.this, curModel, "ContinueReadModule-checkPreloadChapter");
                                proxy.delegate.executeInBackground(task);
                            }
                        }

                        // Stored before refreshView and before the views receive the data.
                        readModel = curModel;
                        refreshView(ContinueReadImpl.this);

                        ContinueReadManager current8 = continueReadView;
                        if (current8 != null) {
                            // Both forms get the same model, so switching between expanded and
                            // collapsed needs no refetch.
                            current8.getCardView().setData(curModel);
                            current8.getCompactView().setData(curModel);
                        }

                        ContinueReadManager current9 = continueReadView;
                        if (current9 != null) {
                            // The update tag follows hasUpdate here and can be changed later by
                            // updateBookStatus.
                            current9.setCardUpdateTagVisible(curModel.hasUpdate);
                        }

                        String bookId = curModel.bookProgress.bookId;
                        PageRecorder recorder = createPageRecorder(ContinueReadImpl.this, curModel.bookGenre);
                        String chapterId = curModel.bookProgress.chapterId;

                        Params builder = new Params();
                        builder.put("popup_type", "recent_read_popup");
                        Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
                        MainFragmentActivity mainActivity = null;
                        if (activity instanceof MainFragmentActivity) {
                            mainActivity = (MainFragmentActivity) activity;
                        }
                        builder.put("tab_name", mainActivity != null ? mainActivity.currentTabName() : "");
                        builder.put("book_id", bookId);
                        builder.putOptional("group_id", chapterId);
                        builder.putAll(recorder.extraInfo);
                        // popup_show is reported on every successful fetch, including a refetch of
                        // the same book.
                        ReportManager.onReport("popup_show", builder);

                        ReportContinueReadTask showTask = new ReportContinueReadTask(ContinueReadImpl.this, bookId, false, recorder);
                        TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;
                        proxy.delegate.executeInBackground(showTask);
                    }
                }, ErrorLogger.LOG_ERROR);
    }

    @Override
    public void onHistoryChanged() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // History writes call this on their worker thread, and the popup's check touches views.
            AndroidSchedulers.mainThread().scheduleDirect(this::onHistoryChanged);
            return;
        }
        // Rechecks through showContinueRead with a refresh callback, then sets pendingInit so a
        // later ready state change may create the popup.
        AppUtils.showContinueRead(this, false, new ContinueReadRefreshCallback(this), 1, null);
        pendingInit = true;
    }

    @Override
    public void setContainer(ViewGroup rootView) {
        parentContainer = rootView;
    }

    /**
     * Hiding sets the root GONE at once; showing goes through showContinueRead with ShowCallback,
     * which makes the root visible only when it receives true.
     */
    @Override
    public void setContainerVisible(boolean visible) {
        ViewGroup root = parentContainer;
        if (root == null) {
            return;
        }
        if (visible) {
            AppUtils.showContinueRead(this, false, new ShowCallback(root, this), 1, null);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only while the popup exists and shows the same book; the change is queued with
     * executeOnMainThread and made in onEmpty, updating both the model's flag and the card tag.
     */
    @Override
    public void updateBookStatus(String bookId, boolean status) {
        if (!isViewCreated()) {
            return;
        }

        ContinueReadingModel continueInfo = readModel;
        if (continueInfo == null) {
            return;
        }

        if (!Intrinsics.areEqual(continueInfo.bookProgress.bookId, bookId)) {
            return;
        }

        TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;
        FallbackObserver<String> observer = new FallbackObserver<String>(
                "onBookUpdateStatusChanged") {
            @Override
            public void onEmpty() {
                ContinueReadingModel model = readModel;
                if (model != null) {
                    model.hasUpdate = status;
                }
                ContinueReadManager continueReadManager = continueReadView;
                if (continueReadManager != null) {
                    continueReadManager.setCardUpdateTagVisible(status);
                }
            }
        };
        proxy.delegate.executeOnMainThread(observer);
    }

    /**
     * The first state after construction is only recorded, so nothing shows until a second change
     * arrives. Later changes run through executeWhenReady: on a ready answer with a state from 0
     * to 4 the popup is created, refreshed or refetched; otherwise it is hidden without force, and
     * audio is paused when the state is not 1.
     */
    @Override
    public void onStateChanged(int state, Object param) {
        if (readState == -1) {
            readState = state;
            return;
        }

        readState = state;

        final class ReadStateCallback extends Lambda implements Function1 {
            public ReadStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                boolean isReady = ((Boolean) object).booleanValue();

                if (isReady) {
                    if (!readingStarted) {
                        readingStarted = true;
                    }
                }

                if (!isReady && state != 1) {
                    AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
                    if (audioPlayer != null) {
                        audioPlayer.pause();
                    }
                }

                if (isReady && isValidReadState(ContinueReadImpl.this, state)) {
                    if (!isViewCreated()) {
                        if (hasUpdatedReadingTime || pendingInit) {
                            initialize();
                        }
                    } else {
                        // readModel is reused only while no reading time has been recorded; after
                        // updateReadingTime, every ready change refetches.
                        boolean canRefresh = !hasUpdatedReadingTime && readModel != null;

                        if (canRefresh) {
                            // State 0 with param TRUE skips the refresh and leaves the current
                            // form as it is.
                            if (state != 0 || !Intrinsics.areEqual(param, Boolean.TRUE)) {
                                ContinueReadImpl.refreshView(ContinueReadImpl.this);
                            }
                        } else {
                            fetchContinueReadingModel();
                        }
                    }
                } else {
                    // Hidden without force, so a later state change can show the popup again.
                    ContinueReadImpl.hideWithDefault(ContinueReadImpl.this, false, 1);
                }

                return Unit.INSTANCE;
            }
        }

        executeWhenReady(new ReadStateCallback());
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public void setContinueListenShown(boolean shown) {
        continueListenShown = shown;
    }

    /**
     * While scrolling, playing audio is paused and the event ends there. Otherwise, for a popup
     * that shows on the same page state, groups 2 and 3 of continue_read_expand_interaction_v360
     * pass dy to ContinueReadCountCallback and reset expandOffset once scrolling stops; other
     * groups run PresenterEnableCallback while scrolling. Both paths skip while the animator is
     * animating.
     */
    @Override
    public void onSwipeProgress(int scrollState, int dx, int dy, int pageState) {
        if (scrollState != 0) {
            AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                AudioPlayer playingPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
                if (playingPlayer != null) {
                    playingPlayer.pause();
                }
                return;
            }
        }
        if (!isViewCreated()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (pageState != readState) {
            return;
        }

        GroupConfig3 config = SsConfigManager.getValue("continue_read_expand_interaction_v360", new GroupConfig3(0, 1));
        int group = config.getGroup();
        if (!(group == 2 || group == 3)) {
            ContinueReadManager current4 = continueReadView;
            if (current4 != null && scrollState != 0) {
                boolean isAnimating = false;
                ContinueReadAnimator continueReadAnimator5 = current4.state;
                if (continueReadAnimator5 != null) {
                    isAnimating = continueReadAnimator5.animating;
                }
                if (!isAnimating) {
                    executeWhenReady(new PresenterEnableCallback(current4));
                }
            }
        } else {
            ContinueReadManager current2 = continueReadView;
            if (current2 != null) {
                if (scrollState != 0) {
                    ContinueReadAnimator continueReadAnimator4 = current2.state;
                    boolean isAnimating2 = false;
                    if (continueReadAnimator4 != null) {
                        isAnimating2 = continueReadAnimator4.animating;
                    }
                    if (!isAnimating2) {
                        executeWhenReady(new ContinueReadCountCallback(ContinueReadImpl.this, dy, current2));
                    }
                } else {
                    expandOffset = 0;
                }
            }
        }
    }

    /**
     * Answers whether a continue-reading candidate exists and caches the answer. It answers false
     * without a lookup when released, not resumed or while audio plays, and also when audio is
     * paused and the continue_listen_popup_v410 popup type is not 1; otherwise it stops any player
     * before the lookup.
     */
    @Override
    public void checkListenPopup(boolean force, Function1<? super Boolean, Unit> callback) {
        if (force) {
            resumed = true;
        }
        AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
        if (!released && resumed && !(audioPlayer != null && audioPlayer.isPlaying())) {
            if (audioPlayer != null && audioPlayer.isPaused()) {
                ExtraConfigModel config = SsConfigManager.getValueNoRemote("continue_listen_popup_v410", new ExtraConfigModel());
                if (config.getPopupType() != 1) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
            }

            if (audioPlayer != null) {
                audioPlayer.stop();
            }
            // Subscribes on IO and observes on the main thread, so callback runs on the main
            // thread for both success and failure.
            fetchCandidateBook().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<Boolean, BookProgress>>() {
                @Override
                public void accept(Pair<Boolean, BookProgress> pair) {
                    boolean isAvailable;
                    if (pair.getFirst() && pair.getSecond() != null) {
                        isAvailable = true;
                    } else {
                        isAvailable = false;
                    }

                    // The cache feeds executeWhenReady, which then answers without calling
                    // showContinueRead.
                    cachedCandidate = isAvailable;
                    callback.invoke(isAvailable);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // A failed lookup is cached as false as well, so executeWhenReady keeps
                    // answering false until checkListenPopup runs again.
                    Boolean isAvailable = cachedCandidate = Boolean.FALSE;
                    callback.invoke(isAvailable);
                }
            });
            return;
        }
        callback.invoke(Boolean.FALSE);
    }

    /**
     * Always marks reading as started and hasUpdatedReadingTime, but stores the book only when its
     * id differs from lastReadBookId and readTime is strictly above the configured read time. With
     * a threshold of 30, a readTime of 30 is skipped and 31 is stored; a null genre is stored as
     * NOVEL.
     */
    @Override
    public void updateReadingTime(String bookId, int catalogSize, long readTime, Integer genre) {
        if (!readingStarted) {
            readingStarted = true;
        }
        hasUpdatedReadingTime = true;
        if (Intrinsics.areEqual(lastReadBookId, bookId) || readTime <= readingConfig.getReadDuringTime()) {
            return;
        }

        LogUtils2.infoLogAlt("ContinueReadModule", "updateReadingTime bookId:" + bookId + " catalogSize:" + catalogSize);
        int bookCategory = BookCategory.NOVEL.getValue();
        if (genre != null) {
            bookCategory = genre.intValue();
        }

        // These keys are the fallbacks read by fetchContinueReadingModel (genre and size) and
        // fetchCandidateBook (size).
        LocalConfig.getInstance().putString("continue_reading_book", bookId);
        LocalConfig.getInstance().putInt("continue_reading_book_genre", bookCategory);
        // A size of zero or less keeps the size stored earlier.
        if (catalogSize > 0) {
            LocalConfig.getInstance().putInt("continue_reading_book_size", catalogSize);
        }
        lastReadBookId = bookId;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    /**
     * Runs only while the popup shows. When showContinueRead answers true and readModel has a book
     * id, a Single built from HasBookInHistoryEmitter with the given list and that id runs on IO,
     * and its result goes to ContinueReadResultConsumer on the main thread; errors go to
     * IgnoreErrorConsumer.
     */
    @Override
    public void setHistoryList(List<? extends ReadHistoryInfo> list) {
        if (!isShowing()) {
            return;
        }

        final class HistoryCallback extends Lambda implements Function1 {
            public HistoryCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                if ((Boolean) object) {
                    ContinueReadingModel model = readModel;
                    if (model != null) {
                        BookProgress bookProgress = model.bookProgress;
                        if (bookProgress != null) {
                            String bookId = bookProgress.bookId;
                            if (bookId != null) {
                                HasBookInHistoryEmitter emitter = new HasBookInHistoryEmitter<>(list, bookId);
                                new io.reactivex.internal.operators.single.SingleCreate<>(emitter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ContinueReadResultConsumer<>(ContinueReadImpl.this), IgnoreErrorConsumer.INSTANCE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        AppUtils.showContinueRead(this, false, new HistoryCallback(), 1, null);
    }

    /**
     * Listeners live on the current ContinueReadManager, so a call made while no manager exists is
     * ignored.
     */
    @Override
    public void addStateListener(PresenterCallback listener) {
        ContinueReadManager cm = continueReadView;
        if (cm != null) {
            cm.observers.add(listener);
        }
    }

    @Override
    public void removeStateListener(PresenterCallback listener) {
        ContinueReadManager cm = continueReadView;
        if (cm != null) {
            cm.observers.remove(listener);
        }
    }

    /** Observers learn whether the popup shows, as with addStateListener. */
    @Override
    public void bindBookData(PresenterCallback callback) {
        addStateListener(callback);
    }

    /** Reloads the popup's book. */
    @Override
    public void updateBook(String bookId) {
        fetchContinueReadingModel();
    }

    /** Sets the margins of the popup's container. */
    @Override
    public void setWindowMargins(int left, int top, int right, int bottom) {
        // Applies only when the container already has margin layout params; setLayoutParams is
        // called again so that the new margins take effect.
        ContinueReadManager manager = continueReadView;
        if (manager != null && manager.containerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) manager.containerView.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            manager.containerView.setLayoutParams(params);
        }
    }

    /**
     * Double-checked creation: the unlocked read skips the lock once a manager exists, and the
     * locked recheck keeps two threads from building two managers. Without a parent container it
     * does nothing; otherwise it builds the manager, starts the first fetch and registers on the
     * message bus.
     */
    @Override
    public void initialize() {
        ContinueReadManager current = continueReadView;
        if (current != null) {
            return;
        }
        synchronized (this) {
            ContinueReadManager current2 = continueReadView;
            if (current2 == null) {
                ViewGroup root = parentContainer;
                if (root == null) {
                    return;
                }

                // Built with viewListener, so taps and close events reach the listener from the
                // constructor.
                continueReadView = new ContinueReadManager(root, viewListener);
                fetchContinueReadingModel();

                BusProvider.register(this);
            }
        }
    }

    /**
     * Clears the manager and the container and unregisters from the bus, but does not set
     * released, so initialize can build the popup again once setContainer supplies a new
     * container.
     */
    @Override
    public void onDestroy() {
        continueReadView = null;
        parentContainer = null;
        BusProvider.unregister(this);
    }

    /**
     * Only a login or account change reported as TRUE triggers a refresh through showContinueRead;
     * other privacy changes are ignored.
     */
    @Override
    public void onPrivacyChanged(Boolean loginChanged, Boolean accountChanged, Boolean genderChanged,
            Boolean ageChanged, Boolean languageChanged, boolean fromLogin, boolean fromLogout, Boolean privacyChanged,
            boolean isSilent) {
        Boolean yes = Boolean.TRUE;
        if (Intrinsics.areEqual(loginChanged, yes) || Intrinsics.areEqual(accountChanged, yes)) {
            Intrinsics.areEqual(loginChanged, yes);
            AppUtils.showContinueRead(this, false, new ContinueReadRefreshCallback(this), 1, null);
        }
    }

    /**
     * True when either the card or the compact view reports showing; false when no manager exists.
     */
    @Override
    public boolean isShowing() {
        ContinueReadManager current = continueReadView;
        if (current != null) {
            if (current.getCardView().isShowing() || current.getCompactView().isShowing()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resolves readiness for callback in three steps: false when released or audio is playing,
     * then the cached answer from checkListenPopup when there is one, and otherwise
     * showContinueRead receives the callback.
     */
    public void executeWhenReady(Function1<? super Boolean, Unit> callback) {
        boolean canShow;
        if (released) {
            canShow = false;
        } else {
            AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
            canShow = !(audioPlayer != null && audioPlayer.isPlaying());
        }

        if (!canShow) {
            callback.invoke(Boolean.FALSE);
            return;
        }

        // A cached FALSE also ends here, so an empty or failed lookup keeps answering false until
        // checkListenPopup runs again.
        Boolean isAvailable = cachedCandidate;
        if (isAvailable != null) {
            callback.invoke(isAvailable);
            return;
        }

        AppUtils.showContinueRead(this, false, callback, 1, null);
    }

    /**
     * Reads history through getHistoryByTypeDefault on an IO thread and keeps the entries that
     * have progress, are not status three or two, are not filteredByPelneFen and have enough
     * unread chapters. It sorts them with DownloadTimeComparator and returns whether any matched
     * together with the first entry's progress.
     */
    public final io.reactivex.Single<Pair<Boolean, BookProgress>> fetchCandidateBook() {
        io.reactivex.Single<Pair<Boolean, BookProgress>> candidate = BookHistoryRepository.getHistoryByTypeDefault(
                BookHistoryRepository.getInstance(), 4, null, 2)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<? extends BookHistory>, Pair<Boolean, BookProgress>>() {
                    @Override
                    public Pair<Boolean, BookProgress> apply(List<? extends BookHistory> histories) {
                        // Progress is queried only for READ entries; an entry whose book id has no
                        // progress is dropped below.
                        ArrayList<BookKey> bookKeys = new ArrayList<>();

                        // filter list
                        for (BookHistory history : histories) {
                            BookKind bookType = history.bookType;
                            if (bookType == BookKind.READ) {
                                bookKeys.add(new BookKey(history.bookId, bookType));
                            }
                        }

                        List<BookProgress> progresses = ReadProgressRepository.getProgressDao().getProgresses(bookKeys);
                        HashMap<String, BookProgress> progressMap = new HashMap<>();
                        for (BookProgress progress : (ArrayList<BookProgress>) progresses) {
                            // Keyed by book id, so for a duplicate id the last progress returned
                            // wins.
                            progressMap.put(progress.bookId, progress);
                        }

                        ArrayList<BookHistory> list = new ArrayList<>();
                        for (BookHistory history : histories) {
                            boolean isValid = false;
                            BookProgress bookProgress2 = progressMap.get(history.bookId);

                            // These status and filteredByPelneFen checks match the ones
                            // onItemChanged repeats at tap time.
                            if (bookProgress2 != null && !AppUtilsKt.isStatusThreeOrTwo(history.bookStatus) && !history.filteredByPelneFen) {
                                // 3、未读章节 >= 阈值个数
                                int serialCount = AppUtils.parseIntOr(history.serialCount, 0);
                                if (serialCount == 0) {
                                    serialCount = LocalConfig.getInstance().getInt("continue_reading_book_size", 0);
                                }
                                // A count that is still 0 after the fallback rejects the book.
                                if (serialCount <= 0) {
                                    LogUtils2.errorLogAlt("ContinueReadModule", "isMatchCandidateBook: serialCount(" + serialCount + ") <= 0");
                                } else {
                                    // Adding 1 turns chapterIndex into a count of chapters read:
                                    // index 9 gives 10, and with serialCount 50 remainChapter is
                                    // 40, which qualifies when the configured minimum is at most
                                    // 40. An index of -1 or lower rejects the book.
                                    int lastReadChapter = bookProgress2.chapterIndex + 1;
                                    if (lastReadChapter <= 0) {
                                        LogUtils2.debugLogAlt("ContinueReadModule", "isMatchCandidateBook: lastReadChapter = " + lastReadChapter);
                                    } else {
                                        int remainChapter = serialCount - lastReadChapter;
                                        // A remainder exactly equal to the configured minimum
                                        // qualifies.
                                        isValid = remainChapter >= readingConfig.getRemainingChapter();
                                        if (!isValid) {
                                            LogUtils2.debugLogAlt("ContinueReadModule", "isMatchCandidateBook: (" + bookProgress2.bookId + " : " + bookProgress2.bookName + ") serialCount = " + serialCount + ",lastReadChapter = " + lastReadChapter + ",remainChapter = " + remainChapter);
                                        }
                                    }
                                }
                            }
                            if (isValid) {
                                list.add(history);
                            }
                        }

                        // sort
                        List sorted = CollectionsKt.toMutableList(list);
                        // Sorting is skipped for zero or one entry; the comparator receives the
                        // progress map to order the entries.
                        if (((ArrayList) sorted).size() > 1) {
                            AppUtilsKt.sortListWith(sorted, new DownloadTimeComparator<>(progressMap));
                        }

                        // top1
                        BookHistory topBookHistory = (BookHistory) CollectionsKt.getOrNull(sorted, 0);
                        BookProgress topBookProgress = topBookHistory != null ? progressMap.get(topBookHistory.bookId) : null;
                        // When the flag is true the progress is non-null, because an entry only
                        // matches when it has a progress entry.
                        Boolean hasCandidate = ((ArrayList) sorted).size() > 0;
                        return new Pair<>(hasCandidate, topBookProgress);
                    }
                });

        return candidate;
    }

    @Override
    public void setCategoryName(String name) {
        categoryName = name;
    }

    /**
     * Hides both views, sets currentStatus to 0 and tells every observer false. A forced dismiss
     * also detaches the content view, drops the animator and the manager, sets released and
     * unregisters from the bus; after that, executeWhenReady and checkListenPopup answer false.
     */
    public final void dismiss(boolean isForce) {
        ContinueReadManager manager = continueReadView;
        if (manager != null) {
            manager.containerView.setVisibility(View.GONE);
            manager.getCardView().hide(isForce);
            manager.getCompactView().hide(isForce);
            manager.currentStatus = 0;
            if (isForce) {
                // Only a forced dismiss detaches the content view; a normal dismiss leaves it
                // attached and only hidden.
                manager.containerView.removeAllViews();
                manager.state = null;
            }

            for (PresenterCallback callback : manager.observers) {
                callback.onResult(false);
            }
        }
        if (isForce) {
            // Removed only on a forced dismiss. The constructor is the only place in this class
            // that adds it, so account-driven refreshes stop once the popup is released.
            AccountDelegate.INSTANCE.removeListener(this);
            synchronized (this) {
                continueReadView = null;
                released = true;
                BusProvider.unregister(this);
            }
        }
    }
}

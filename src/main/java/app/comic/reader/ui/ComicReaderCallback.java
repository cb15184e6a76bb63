/*
 * Receives the comic logic controller's callbacks and routes them to the ComicFragment. Load
 * results drive the fragment's CommonLayout status, its guide and the read session's paused flag.
 * A page change updates the ComicReadTracker stay times and the ReadInfoRecorder counts, notifies
 * the read service, and then calls every handler of the fragment's ChapterHolder. Catalog changes
 * go to the same handlers. The binding, fragment, activity and reader are fixed at construction.
 */
package app.comic.reader.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.account.ReadInfoRecorder;
import app.comic.ComicReader;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.PageChangedArgs;
import app.comic.event.PageData;
import app.comic.event.ProgressData;
import app.comic.event.ReaderInitArgs;
import app.comic.frame.callback.ComicClientCallback;
import app.comic.model.ChapterHolder;
import app.comic.model.EncryptImagePageData;
import app.comic.page.loader.ComicReadTracker;
import app.comic.placeholder.ComicPlaceholder;
import app.comic.reader.logic.ComicLogicController;
import app.comic.reader.preload.PagePreloadSession;
import app.comic.reader.preload.PreloadMonitorTask;
import app.image.LogUtils2;
import app.image.ToastHelper;
import app.widget.scheme.ServiceLocator;
import comic.perf.ComicPerfState;

import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding;
import com.fenrivel.novel.feature.comic.page.ComicFragment;
import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService;

import ebooks.reader.mytopia.R;

import java.util.Iterator;
import java.util.Objects;

public final class ComicReaderCallback implements ComicLogicController.ComicLogicCallback {

    public final ComicFragment fragment;
    public final ComicReader client;
    public final FragmentComicBinding binding;
    public final FragmentActivity activity;

    public ComicReaderCallback(FragmentComicBinding binding, ComicFragment fragment,
                        FragmentActivity activity, ComicReader client) {
        this.binding = binding;
        this.fragment = fragment;
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onLoadFinished(boolean isStart, String parseEndChapterId, Throwable e) {
        ProgressData progressLoadingData = client.comicProvider.comic.position;
        LogUtils2.infoLogAlt("ComicFragment", "[onChapterDataLoad]isStart = " + isStart +
                ",curChapterId = " + progressLoadingData.chapterId +
                ",parseEndChapterId = " + parseEndChapterId);
        // Acts only on an end-of-load call for the chapter the reader is positioned on. Start
        // notices and loads for other chapters are only logged.
        if (!isStart && Objects.equals(progressLoadingData.chapterId, parseEndChapterId)) {
            if (e != null) {
                LogUtils2.errorLogAlt("ComicFragment", "[onChapterDataLoad]throwable = " + e);
                // An error with an empty catalog sets status 3 and pauses the session. An error
                // while chapters exist, or no error at all, shows the guide instead.
                if (client.catalogProvider.getChapterCount() <= 0) {
                    if (fragment.commonLayout != null) {
                        fragment.commonLayout.setStatus(3);
                    }
                    if (fragment.readSession != null) {
                        fragment.readSession.paused = true;
                    }
                } else {
                    ComicFragment.showGuideIfNeeded(fragment);
                }
            } else {
                ComicFragment.showGuideIfNeeded(fragment);
            }
            ComicPerfState timingRecord = fragment.perfTracker.timingRecord;
            if (timingRecord != null) {
                PagePreloadSession preloader = timingRecord.preloader;
                if (preloader != null) {
                    // Starts the preload task only once per session.
                    if (!preloader.reported) {
                        // The flag is set before the task is queued, so a second call in the same
                        // session skips it even if the first task has not run yet.
                        preloader.reported = true;
                        preloader.executor.execute(new PreloadMonitorTask(progressLoadingData, client, preloader));
                    }
                }
            }
        }
    }

    @Override
    public void onChapterDataLoaded(ComicPlaceholder args) {
        // The guard skips the toast and finish once the activity is already finishing or
        // destroyed, so it is never finished twice.
        if (!activity.isFinishing() && !activity.isDestroyed() ) {
            ToastHelper.showResToast(R.string.book_status_adultcontent_cannotread_toast);
            activity.finish();
        }
    }
    /**
     * Handles a page change: updates read-time tracking and notifies the page listeners.
     */
    @Override
    public void onPageStateChanged(PageChangedArgs args) {
        ComicReadTracker readSession = fragment.readSession;
        if (readSession != null) {
            PageData pageData = args.newPageData;
            // Non-image pages skip time tracking, but the view invalidation and the handler calls
            // below still run.
            if (!(pageData instanceof EncryptImagePageData)) {
                LogUtils2.infoLogAlt("ComicReadTimeHelper", "current page is not comic page, ignore report stay-page");
            } else {
                String chapterId = pageData.chapterId;
                readSession.pageIndex = pageData.pageIndex;
                // Example: a session with no chapter yet and a first page in chapter c1 counts as
                // a change, so the read chapter count rises by one on the first image page too.
                if (!TextUtils.equals(readSession.chapterId, chapterId)) {
                    ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
                    long readChapterCount = recorder.getBookReadInfo(readSession.bookId, recorder.userReadInfo).getReadChapterCount();
                    ReadInfoRecorder.getInstance().updateReadChapterCount(readSession.bookId, readChapterCount + 1L);
                }
                // The first image page only starts its chapter with zeroed counters. No stay time
                // is recorded until a later page.
                if (TextUtils.isEmpty(readSession.chapterId)) {
                    readSession.chapterId = chapterId;
                    readSession.chapterStayTime = 0L;
                    readSession.intervalStayTime = 0L;
                    readSession.onChapterStart(chapterId, true);
                } else {
                    // consumeStayTime gives the time since the last reset, and it is added to the
                    // chapter, interval and total counters.
                    long stayTime = readSession.consumeStayTime();
                    readSession.chapterStayTime += stayTime;
                    readSession.intervalStayTime += stayTime;
                    readSession.totalStayTime += stayTime;
                    if (!TextUtils.equals(readSession.chapterId, chapterId)) {
                        // The chapter end is reported while the session still holds the previous
                        // chapter id. Only then does the new chapter start.
                        readSession.reportChapterEnd();
                        readSession.chapterId = chapterId;
                        readSession.onChapterStart(chapterId, false);
                    }
                    // The same stay time goes to the book's read time and to its comment interval.
                    ReadInfoRecorder.getInstance().recordReadTime(readSession.bookId, stayTime, true);
                    ReadInfoRecorder.getInstance().addCommentIntervalTime(readSession.bookId, stayTime);
                    // The reset makes the next page's stay time count from this change, so no span
                    // is counted twice.
                    readSession.resetStartTime();
                }
                LogUtils2.debugLogAlt("ComicReadTimeHelper", "[onPageChange]totalReadTime = " + readSession.getTotalReadTime());
                ServiceLocator.getService(IReadPolarisService.class).onComicPageRead(true, readSession.bookId, chapterId, args.newPageData.pageIndex, readSession.paused);
            }
        }
        View view = fragment.polarisHolder.getPolarisView();
        if (view != null) {
            view.invalidate();
        }

        ChapterHolder perfTracker = fragment.perfTracker;
        // Handlers run after the read tracking, in the order the holder's list gives.
        Iterator<ComicClientCallback> iterator = perfTracker.getHandlers().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(args);
        }
    }
    @Override
    public void onCatalogChanged(ChapterChangedArgs args) {
        ChapterHolder perfTracker = fragment.perfTracker;
        Iterator<ComicClientCallback> iterator = perfTracker.getHandlers().iterator();
        while (iterator.hasNext()) {
            iterator.next().onCatalogReady(args);
        }
    }
    @Override
    public void onComicLoaded(ReaderInitArgs args) {
        // The loading view is hidden in every case. The error state is shown only when loading has
        // ended without success.
        // This version's comic page shows its loading state through the fragment's CommonLayout.
        if (fragment.commonLayout != null) {
            fragment.commonLayout.showContent();
        }
        // While loading is still in progress nothing more happens. A load that ended and failed
        // sets status 3 and pauses the read session, as onLoadFinished does.
        if (!args.isLoading && !args.isInitSuccess) {
            LogUtils2.errorLogAlt("ComicFragment", "[onDataReady]e = " + args.throwable);
            if (fragment.commonLayout != null) {
                fragment.commonLayout.setStatus(3);
            }
            if (fragment.readSession != null) {
                fragment.readSession.paused = true;
            }
        }
    }
}

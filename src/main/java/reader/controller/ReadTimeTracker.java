/*
 * Tracks how long a reader stays on each chapter and reports it as analytics events. Time is
 * measured from lastResumeTime, which onResume and accumulateStayTime restart. accumulateStayTime
 * folds each window, capped at 30 seconds, into the chapter, session and total counters.
 * onChaptersLoaded drives the flow: on a first entry it zeroes the counters and sends go_detail,
 * and on a later chapter change it folds time, sends stay_page through reportStayTime, then sends
 * go_detail. reset, reached from onRelease, reports the last chapter and then sends
 * stay_reader_main_time with the session total.
 */
package reader.controller;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.ReadInfoRecorder;
import app.talvetix.similar.SimilarBookModule2;
import app.epub.book.HyperlinkSpan;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.callback.ReaderCallback;
import app.reader.config2.ReaderConfigSegment;
import app.reader.core.AbsReaderCare;
import app.reader.constants.ReaderConstants;
import app.reader.core.ReaderContext;
import app.reader.model.ReaderBaseModel;
import app.report2.ReportManager;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.widget.scheme.ServiceLocator;
import app.reader.chapter2.ChapterStatusManager;
import analytics.event.Params;
import chapter.ChapterItem;
import reader.ReaderClient;
import reader.TextLineBuilder;
import reader.args.PagesArgs;
import reader.event.ReaderTimeEvent;
import reader.page.data.PageData;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ReadTimeTracker extends AbsReaderCare implements ReaderCallback, ReaderFeature, ReaderPageCallback {
    /**
     * Set from the chapter manager's catalog size in onChaptersLoaded; accumulateStayTime posts
     * ReaderTimeEvent only while this is above zero.
     */
    public int totalWordCount = 0;
    /**
     * Filled by attachReaderContext; null until a context is attached.
     */
    public String bookId;
    /**
     * Chapter of the last loaded page. Empty means no chapter yet: onChaptersLoaded treats that as
     * a first entry, and reset treats it as nothing to report.
     */
    public String chapterId = "";
    public PageData currentPage;
    public PageData lastPage;
    /**
     * Pages passed to onChaptersLoaded; reportStayTime walks them up to lastPage's index.
     */
    public List<PageData> pageList;
    public long chapterStayTime = 0; // current chapter stay time
    /**
     * Start of the open timing window in elapsedRealtime milliseconds, so the first window counts
     * from construction.
     */
    public long lastResumeTime = SystemClock.elapsedRealtime(); // last resume time
    public long totalReadingTime = 0; // rolling total reading time, never reset
    public long sessionStayTime = 0; // session stay time, reset after the session report and on first chapter enter

    /**
     * Chapter ids added by onTipsShown; as a set, a repeated id counts once in isSupported.
     */
    public final Set<String> readChapters = new HashSet<>();
    /**
     * Read time recorded by onCreate when currentIndex is 260; updateShallowReadFlag measures from
     * it.
     */
    public long startReadingTime = 0;
    
    /**
     * Supplies extra report params. Each report copies the result into a new HashMap, and if the
     * call throws, the report goes out without extras.
     */
    public Callable<Map<String, Serializable>> paramsProvider;

    /**
     * Static so FinishActivityAction can call it; returns Unit to fit the Kotlin function type.
     */
    public static Unit finishActivity(Activity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Sends go_detail for targetChapterId unless ChapterStatusManager marks that chapter as
     * blocked for this book; isFirstClick selects click_type first_click or switch.
     */
    public final void reportChapterEnter(String targetChapterId, boolean isFirstClick) {
        if (ChapterStatusManager.getInstance().hasBlockedChapter(bookId, targetChapterId)) {
            LogUtils2.warnLog("blocked chapter no go_detail event, chapter_id=%s", targetChapterId);
            return;
        }
        Map<String, Serializable> extraParam = null;
        if (paramsProvider != null) {
            try {
                extraParam = new HashMap<>(paramsProvider.call());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean isCoverPage = false;
        try {
            isCoverPage = readerContext.bookInfo.pageManager.getCurrentPage() instanceof BookDetailPageLineModel;
        } catch (Exception ignore) {
        }

        final String bookId = this.bookId;
        final String finalTargetChapterId = targetChapterId;
        Params params = new Params();
        if (extraParam != null) {
            params.putAll(extraParam);
        }
        String moduleName = params.getString("module_name", "");
        // group_id is added only when module_name is none of the three listed values and the
        // chapter is not ReaderConstants.Chapter.DEFAULT. getString defaults to "", so an absent
        // module_name still passes.
        if (moduleName != null && !"first_launch".equals(moduleName) && !"stay_channel_book_recommend".equals(moduleName)
                && !"not_channel_recommend".equals(moduleName)
                && !TextUtils.equals(finalTargetChapterId, ReaderConstants.Chapter.DEFAULT)) {
            params.put("group_id", finalTargetChapterId);
        }
        params.put("detail_type", "item");
        params.put("book_id", bookId);
        // has_download is true only for download status 200.
        params.put("has_download", ServiceLocator.get(IBookDownload.class).getDownloadStatus(bookId) == 200);
        ServiceLocator.get(IUg.class).getReportHelper().appendBookParams(bookId, params);
        params.put("click_type", isFirstClick ? "first_click" : "switch");
        ReportManager.onEvent("go_detail", params);
        LogUtils2.infoLog("ReaderModule_Report", "reportReaderChapterEnter->bookId=" + bookId + " chapterId=" + finalTargetChapterId);
    }

    /**
     * Clears need_forbidden_shallow_read once at least 60,000 ms of read time have passed since
     * startReadingTime. For example, 30,000 at onCreate and 95,000 now gives 65,000, which clears
     * it. Runs only when currentIndex is 260, the same case in which onCreate sets the flag to
     * true.
     */
    public final void updateShallowReadFlag() {
        if (readerContext != null && readerContext.currentIndex == 260) {
            if (ReadInfoRecorder.getInstance().getReadTime(bookId, false) - startReadingTime >= 60 * 1000L) {
                LocalConfig.getInstance().putBoolean("need_forbidden_shallow_read", false);
            }
        }
    }

    /**
     * WHY: Record per-chapter and cumulative reading time (with 30s cap), then broadcast ReaderTimeEvent.
     */
    @Override
    public void onChaptersLoaded(PageData currentPage, @Nullable List<PageData> pageList, boolean autoBuy) {
        // 封面页不上报，chapterId为为空
        if (isCoverPage()) {
            LogUtils2.warnLogAlt("ReadTimeHelper", "current page is book cover,ignore report stay-page");
            return;
        }

        // A page with an empty chapter id changes nothing, not even the word count.
        final String targetChapterId = currentPage.chapterId;
        if (TextUtils.isEmpty(targetChapterId)) return;

        // 记录已读章节数和字数
        if (!TextUtils.equals(chapterId, targetChapterId)) {
            // The count grows by one for each chapter change, including the first load after
            // attach, because chapterId starts empty.
            ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
            long chapterCount = recorder.getBookReadInfo(bookId, recorder.userReadInfo).getReadChapterCount();
            ReadInfoRecorder.getInstance().updateReadChapterCount(bookId, ++chapterCount);
        }

        ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
        // Adds the text length of each RangeSpanRenderer line on the loaded page on every call,
        // including repeat loads of the same chapter.
        long newWordCount = recorder.getBookReadInfo(bookId, recorder.userReadInfo).getReadWordCount();
        List<BasePage> lines = currentPage.getLines();
        for (BasePage basePage : lines) {
            if (basePage instanceof RangeSpanRenderer) {
                newWordCount += ((RangeSpanRenderer)basePage).getText().length();
            }
        }
        ReadInfoRecorder wordRecorder = ReadInfoRecorder.getInstance();
        ReadInfoRecorder.UserReadInfo store = wordRecorder.userReadInfo;
        ReadInfoRecorder.BookReadInfo record = wordRecorder.getBookReadInfo(bookId, store);
        record.setReadWordCount(newWordCount);
        // The updated record is stored as JSON under bookId, replacing the previous entry, and
        // then saved.
        store.getBookReadInfoMap().put(bookId, record.toJsonString());
        wordRecorder.saveUserReadInfo(store);

        if (readerContext != null && readerContext.bookInfo != null) {
            totalWordCount = readerContext.bookInfo.chapterManager.getCatalogSize();
        }

        this.currentPage = currentPage;

        // Detail pages skip all timing and reporting; only chapterId, lastPage and the steps after
        // this block still run.
        if (!(currentPage instanceof BookDetailPageLineModel)) {
            boolean lastCover = lastPage instanceof BookDetailPageLineModel;
            // A first entry is either no prior chapter or arrival from a detail page. Arriving
            // from a detail page also restarts the window, so time spent there is not counted.
            boolean cachedChapter = TextUtils.isEmpty(chapterId) || lastCover;
            // 从封面页进入时，重新初始化计时
            if (cachedChapter) {
                if (lastCover) {
                    lastResumeTime = SystemClock.elapsedRealtime();
                }
                chapterStayTime = 0;
                sessionStayTime = 0;
                reportChapterEnter(targetChapterId, true);
            } else {

                // Time is folded on every later load, even within one chapter, so chapterStayTime
                // keeps growing across page turns.
                accumulateStayTime();

                if (!TextUtils.equals(chapterId, targetChapterId)) {
                    // The old chapter is reported before chapterId moves on, because
                    // reportStayTime reads chapterId and zeroes chapterStayTime.
                    reportStayTime();

                    reportChapterEnter(targetChapterId, false);
                }
            }
        }
        chapterId = targetChapterId;
        lastPage = currentPage;

        this.pageList = pageList;

        // isEnd is true for a null or empty page list.
        boolean isEnd = !(pageList != null && pageList.size() > 0);

        IReadPolarisService readPolarisService = ServiceLocator.get(IReadPolarisService.class);

        readPolarisService.showPolarisEntry(false, this.bookId, targetChapterId, currentPage.index, isEnd);

        updateShallowReadFlag();
    }

    @Override
    public boolean isReady() {
        // Returns false with no context; otherwise returns whatever tryShowDialog returns, handing
        // it an action that can finish the reader activity.
        if (readerContext == null) {
            return false;
        }

        AbsActivity activity = readerContext.activity;

        IAlveNixLiteService alveNixLiteService = ServiceLocator.get(IAlveNixLiteService.class);

        boolean res = alveNixLiteService.getDialogHelper().tryShowDialog(activity, new FinishActivityAction(activity));

        return res;
    }

    @Override
    public long getTimestamp() {
        // Reports the total plus the open window without folding it, capped as in
        // accumulateStayTime. A total of 120,000 with 45,000 ms since resume gives 150,000; a
        // negative window counts as 0.
        long stayTime = SystemClock.elapsedRealtime() - lastResumeTime;
        if (stayTime >= 0) {
            // 每次停留上报最大30s，包括停留在当前页面和章节内翻页
            stayTime = Math.min(stayTime, 30000);
        } else {
            stayTime = 0;
        }
        
        long totalToReport = totalReadingTime + stayTime;

        return totalToReport;
    }

    @Override
    public void onRelease() {
        // Nothing is folded or reported while a BookDetailPageLineModel is current; a
        // NullPointerException during the lookup lets the release continue.
        boolean isCoverPage = false;
        try {
            isCoverPage = readerContext.bookInfo.pageManager.getCurrentPage() instanceof BookDetailPageLineModel;
            if (isCoverPage) {
                return;
            }
        } catch (NullPointerException ignore) {
        }

        // reset runs only when isCoverPage(), which checks whether the current page's chapter is
        // blocked, returns false.
        if (!isCoverPage()) {
            reset();
        }

        updateShallowReadFlag();

        ReaderContext context = readerContext;
        AbsActivity activity = context == null ? null : context.activity;
        // For a similar-book module showing on this activity, adds the read time since onResume
        // cached it, clamped at zero. For example, current 10,000, recorder 50,000 and cached
        // 42,000 gives 18,000.
        SimilarBookModule2.BookReadState showCountStore = SimilarBookModule2.bookReadStates.get(bookId);
        if (showCountStore != null && showCountStore.isModuleShowing(activity)) {
            long readTime = showCountStore.currentReadTime;
            showCountStore.currentReadTime = Math.max(ReadInfoRecorder.getInstance().getReadTime(showCountStore.bookId, true) - showCountStore.cachedTime, 0L) + readTime;
            showCountStore.cachedTime = Math.max(0L, 0L);
        }
    }

    @Override
    public void reset() {
        // Does nothing when no chapter or the default chapter is current. Otherwise it folds the
        // open window, sends stay_page, then sends stay_reader_main_time with the session total.
        if (!TextUtils.isEmpty(chapterId) && !ReaderConstants.Chapter.DEFAULT.equals(chapterId)) {

            accumulateStayTime();

            reportStayTime();

            final String targetChapterId = chapterId;
            
            Map<String, Serializable> extraParam = null;
            if (paramsProvider != null) {
                try {
                    extraParam = new HashMap<>(paramsProvider.call());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            Params params = new Params();
            if (extraParam != null) {
                params.putAll(extraParam);
            }
            String moduleName = params.getString("module_name", "");
            if (moduleName != null && !"first_launch".equals(moduleName) && !"stay_channel_book_recommend".equals(moduleName)
                    && !"not_channel_recommend".equals(moduleName)) {
                params.put("group_id", targetChapterId);
            }
            params.put("detail_type", "item");
            params.put("book_id", bookId);
            // reader_stay_time is left out when the session total is zero.
            if (sessionStayTime > 0) {
                params.put("reader_stay_time", sessionStayTime);
            }
            ReportManager.onEvent("stay_reader_main_time", params);
            LogUtils2.infoLog("ReaderModule_Report", "reportReaderSessionTime bookId=" + bookId + " chapterId=" + targetChapterId + " stayTime=" + sessionStayTime);
            
            // Reset session stay time after reporting
            sessionStayTime = 0;
            
            // Reached only after the session event was sent.
            ServiceLocator.get(IReadPolarisService.class).refreshPolaris();
        }
    }

    @Override
    public boolean isSupported(int index) {
        // True once the number of distinct chapters from onTipsShown reaches index; 3 chapters and
        // index 3 gives true.
        LogUtils2.infoLog("ReadTimeHelper", "isReachChapterCount: target = %d, totalChapterCount = %d", index, readChapters.size());
        return readChapters.size() >= index;
    }

    @Override
    public void onCreate() {
        // Hides the polaris entry and preloads the dialog service. When currentIndex is 260, it
        // records the start read time and sets the flag that updateShallowReadFlag later clears.
        IReadPolarisService polarisService = ServiceLocator.get(IReadPolarisService.class);
        polarisService.setPolarisVisible(false);

        
        ServiceLocator.get(IAlveNixLiteService.class).preload();

        if (readerContext != null && readerContext.currentIndex == 260) {
            startReadingTime = ReadInfoRecorder.getInstance().getReadTime(bookId, false);
            LocalConfig.getInstance().putBoolean("need_forbidden_shallow_read",true);
        }
    }

    @Override
    public void onResume() {
        // Restarts the timing window unless a detail page is current. It then shows the tip for
        // the last loaded page, using "" and index 0 before any page has loaded.
        boolean isCoverPage = false;
        try {
            isCoverPage = readerContext.bookInfo.pageManager.getCurrentPage() instanceof BookDetailPageLineModel;
            if (isCoverPage) {
                return;
            }
        } catch (NullPointerException ignore) {
        }

        lastResumeTime = SystemClock.elapsedRealtime();

        final String targetChapterId = lastPage != null ? lastPage.chapterId : "";
        int index = lastPage != null ? lastPage.index : 0;
        IReadPolarisService polarisService = ServiceLocator.get(IReadPolarisService.class);
        polarisService.showTip(bookId, targetChapterId, index, false);

        ReaderContext context = readerContext;
        AbsActivity activity = context == null ? null : context.activity;
        SimilarBookModule2.BookReadState showCountStore = SimilarBookModule2.bookReadStates.get(bookId);
        if (showCountStore != null && showCountStore.isModuleShowing(activity)) {
            // Caches the recorder's read time so onRelease can add the difference.
            showCountStore.cachedTime = Math.max(ReadInfoRecorder.getInstance().getReadTime(showCountStore.bookId, true), 0L);
        }
    }

    @Override
    public void onTipsShown(ChapterItem chapterItem, int index) {
        readChapters.add(chapterItem.getChapterId());
    }

    @Override
    public void onDestroy() {
        // Passes the book id to setSchema, then rechecks the shallow-read flag.
        ServiceLocator.get(IReadPolarisService.class).setSchema(bookId);

        updateShallowReadFlag();
    }

    /** ReaderFeature and ReaderPageCallback each give a default; the tracker's own reset is reset(). */
    @Override
    public void onReset() {
    }

    @Override
    public void onToast(String s) {
        // Logs the argument as a book id, together with the current total from getTimestamp.
        LogUtils2.infoLog("ReaderModule_Report", "bookId="+s+" TotalReadingTime=" + getTimestamp());
    }

    @Override
    public boolean isInRange(long target, long unit) {
        // Uses strict greater-than against unit * target: target 5 with unit 60,000 needs more
        // than 300,000 ms.
        long totalTime = getTimestamp();
        boolean reached = totalTime > unit * target;
        LogUtils2.infoLog("ReadTimeHelper", "isReachReadingTime:target = %d totalReadingTime = %ds", target, totalTime / 1000L);
        return reached;
    }

    @Override
    public boolean onBeforeTurn(PagesArgs pagesArgs, ReaderBaseModel model, boolean b) {
        return false;
    }

    @Override
    public void setPageConfig(ReaderConfigSegment currentConfig) {

    }

    @NonNull
    @Override
    public String getBusinessName() {
        return "ReadTimeHelper";
    }

    @Override
    public void onBookInfoReady(ReaderClient bookInfo) {

    }

    @Override
    public void onError2(Throwable throwable) {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onChapterChanged() {

    }

    @Override
    public void onPageTurned() {

    }

    @Override
    public void onReaderReady() {

    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onContentRefresh() {

    }

    @Override
    public void onBookEnd() {

    }

    @Override
    public void onCatalogLoaded() {

    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public void onPageScrolled(int position, int positionOffset) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public ReaderPageCallback getPageCallback() {
        // The tracker serves as its own page callback and feature.
        return this;
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    /**
     * WHY: Helper to fold current resume window into per-chapter and cumulative totals.
     */
    public final void accumulateStayTime() {
        // For example, 45,000 ms since resume adds 30,000 to each counter, and a clock that went
        // backwards adds 0.
        long stayTime = SystemClock.elapsedRealtime() - lastResumeTime;
        if (stayTime >= 0) {
            // 每次停留上报最大30s，包括停留在当前页面和章节内翻页
            stayTime = Math.min(stayTime, 30000);
        } else {
            stayTime = 0;
        }
        
        // Restarting the window here keeps the next fold from counting the same time twice.
        lastResumeTime = SystemClock.elapsedRealtime();

        chapterStayTime += stayTime;
        sessionStayTime += stayTime;
        totalReadingTime += stayTime;

        // The same capped amount is recorded as read time and as comment interval time.
        ReadInfoRecorder.getInstance().recordReadTime(bookId, stayTime,false);
        ReadInfoRecorder.getInstance().addCommentIntervalTime(bookId, stayTime);

        ReaderContext context = readerContext;
        // ReaderTimeEvent is posted only with a positive totalWordCount, a loaded page, and a
        // context that has bookInfo.
        if (totalWordCount > 0 && currentPage != null && context != null && context.bookInfo != null) {
            int chapterIndex = context.bookInfo.chapterManager.getChapterIndex(chapterId);
            ReaderTimeEvent event = new ReaderTimeEvent(bookId, chapterId, chapterStayTime, totalReadingTime, totalWordCount, chapterIndex);
            BusProvider.post(event);
        }
    }

    /**
     * WHY: Collect stayed chapter id and approx read word count based on rendered lines.
     */
    public final void reportStayTime() {
        final String targetChapterId = chapterId;
        final long stayTime = chapterStayTime;
        // Walks pages in list order and stops at the first page whose index passes lastPage's
        // index. It adds the word count of mode-2 TextLineBuilder lines and the pendingState of
        // mode-2 HyperlinkSpan lines.
        int readWordNum = 0;
        if (lastPage!=null && pageList!=null) {
            for (int i = 0; i < pageList.size(); i++) {
                PageData pageData = pageList.get(i);
                if (pageData.index > lastPage.index) {
                    break;
                }
                List<BasePage> lines = pageData.getLines();
                for (int j = 0; j < lines.size(); j++) {
                    BasePage line = lines.get(j);
                    if (line instanceof TextLineBuilder) {
                        if (((TextLineBuilder)line).mode == 2) {
                            readWordNum += ((TextLineBuilder)line).lineWords.size();
                        }
                    } else if (line instanceof HyperlinkSpan) {
                        if (((HyperlinkSpan)line).mode == 2) {
                            readWordNum += ((HyperlinkSpan)line).pendingState;
                        }
                    }
                }
            }
        }
        // No stay_page is sent for an empty chapter or a zero stay, but chapterStayTime is still
        // zeroed below.
        if (!TextUtils.isEmpty(targetChapterId) && stayTime > 0) {
            Map<String, Serializable> extraParam = null;
            if (paramsProvider != null) {
                try {
                    extraParam = new HashMap<>(paramsProvider.call());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            IAudio audioService = ServiceLocator.get(IAudio.class);
            // read_status becomes read_and_listen when the audio service reports it is ready.
            final boolean ttsPlaying = audioService.isAudioReady();

            Params params = new Params();
            if (extraParam != null) {
                params.putAll(extraParam);
            }
            String moduleName = params.getString("module_name", "");
            if (moduleName != null && !"first_launch".equals(moduleName) && !"stay_channel_book_recommend".equals(moduleName)
                    && !"not_channel_recommend".equals(moduleName)) {
                params.put("group_id", targetChapterId);
            }
            params.put("detail_type", "item");
            params.put("book_id", bookId);
            params.put("read_word_num", readWordNum);
            if (stayTime > 0) {
                params.put("stay_time", stayTime);
            }
            if (ttsPlaying) {
                params.put("read_status", "read_and_listen");
            } else {
                params.put("read_status", "read");
            }
            params.put("has_download", ServiceLocator.get(IBookDownload.class).getDownloadStatus(bookId) == 200);
            ServiceLocator.get(IUg.class).getReportHelper().appendBookParams(bookId, params);
            ReportManager.onEvent("stay_page", params);
            LogUtils2.infoLog("ReaderModule_Report", "reportReaderStay->bookId=" + bookId + " chapterId=" + targetChapterId + " stayTime=" + stayTime + " readWordNum=" + readWordNum + " ttsPlaying=" + ttsPlaying);
        }
        chapterStayTime = 0;
    }

    public final boolean isCoverPage() {
        PageData pageData;
        // Returns whether ChapterStatusManager marks the current page's chapter as blocked for
        // readerContext.bookId; returns false when the context, bookInfo or current page is
        // missing.
        if (readerContext != null && readerContext.bookInfo != null
                && (pageData = readerContext.bookInfo.pageManager.getCurrentPage()) != null) {
            return ChapterStatusManager.getInstance().hasBlockedChapter(readerContext.bookId, pageData.chapterId);
        } else {
            return false;
        }
    }

    /**
     * Stores the book id of the attached reader context.
     * @param context reader ReaderContext
     */
    @Override
    public void attachReaderContext(ReaderContext context) {
        super.attachReaderContext(context);
        // context is dereferenced, so it must be non-null; bookId is copied after the parent
        // stores the context.
        bookId = context.bookId;
    }
}

/*
 * A reader care that serves as both its own reader feature and its own page callback, under the
 * business name "ExitRecommendHelper" with priority 1. It holds the state the guide's listeners
 * read: the book id, the reader context, the book's ReaderConfig when the client's style is one,
 * and a private preferences file named "book_exit_helper". The constructor and onCreate both
 * derive bookData from the client's style, and onCreate also loads the add-to-bookshelf popup
 * config. Two page callbacks pass their arguments to AppUtils, and most other lifecycle and page
 * hooks do nothing.
 */
package app.reader.bookshelfguide;

import android.content.SharedPreferences;

import app.reader.chapter.ReaderConfig;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.model.ReaderBaseModel;
import app.reader.config2.ReaderConfigSegment;
import app.config.model.AddBookShelfPopConfig;
import reader.ReaderClient;
import reader.args.PagesArgs;
import chapter.ChapterItem;
import reader.page.data.PageData;
import app.reader.api.ReaderStyle;
import app.player.callback.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import java.util.ArrayList;
import java.util.List;

public final class ExitRecommendHelper extends AbsReaderCare implements ReaderFeature, ReaderPageCallback {
    public int chapterIndex;
    /**
     * Null until onCreate loads it from the popup config companion.
     */
    public AddBookShelfPopConfig config;
    public final String bookId;
    /**
     * Listeners read the reader client from this field, and the constructor dereferences it at
     * once, so it must not be null.
     */
    public final ReaderContext readerContext2;
    /**
     * Null when the client is missing or its style is not a ReaderConfig.
     */
    public ReaderConfig bookData;
    /**
     * Holds per-book keys made of "add_bookshelf_time_" plus the book id.
     */
    public SharedPreferences prefs;
    public boolean shown;

    /**
     * Implemented by whatever shows the guide. Every listener here ends by calling onClose, except
     * the audio one.
     */
    public interface CloseCallback {
        void onClose();
    }

    public ExitRecommendHelper(String bookId, ReaderContext rContext) {
        this.bookId = bookId;
        this.readerContext2 = rContext;
        new ArrayList<>();
        ReaderClient readerClient = this.readerContext2.bookInfo;
        ReaderStyle readerStyle = null;
        if (readerClient != null) {
            readerStyle = readerClient.style;
        }
        // The instanceof check turns any other style, or a null one, into null instead of a cast
        // failure.
        this.bookData = readerStyle instanceof ReaderConfig ? (ReaderConfig) readerStyle : null;
        SharedPreferences private2 = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "book_exit_helper");
        this.prefs = private2;
    }

    @Override
    public void onLoad() {
    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    @Override
    public void onTipsShown(ChapterItem chapterItem, int n) {
    }

    @Override
    public void onTipsClose() {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onCreate() {
        ReaderClient readerClient = this.readerContext2.bookInfo;
        ReaderStyle readerStyle = null;
        if (readerClient != null) {
            readerStyle = readerClient.style;
        }
        this.bookData = readerStyle instanceof ReaderConfig ? (ReaderConfig) readerStyle : null;
        this.config = AddBookShelfPopConfig.companion.getConfig();
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public void onPageScrolled(int n, int n2) {
    }

    @Override
    public void onPageSelected(int n) {
    }

    @Override
    public void onChaptersLoaded(PageData pageData, List<PageData> list, boolean bl) {
        // The loaded pages are passed unchanged to AppUtils.
        AppUtils.handlePageData(pageData, list);
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public boolean onBeforeTurn(PagesArgs pagesArgs, ReaderBaseModel readerBaseModel, boolean bl) {
        // The helper is called only for its effect, and this callback returns false whatever it
        // does.
        AppUtils.shouldInterceptRequest(pagesArgs, readerBaseModel);
        return false;
    }

    @Override
    public void onToast(String bookId) {
    }

    @Override
    public void setPageConfig(ReaderConfigSegment readerConfigSegment) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onBookInfoReady(ReaderClient readerClient) {
    }

    @Override
    public void onError2(Throwable throwable) {
    }

    public final boolean isShown() {
        return shown;
    }

    public final ReaderConfig getBookData() {
        return bookData;
    }

    public final ReaderContext getReaderContext() {
        return readerContext2;
    }

    public final long getAddBookshelfTime() {
        // Returns 0 when no time has been saved for this book. For book id "42" the key is
        // "add_bookshelf_time_42", and a null id reads the key ending in "null".
        return this.prefs.getLong("add_bookshelf_time_" + this.bookId, 0L);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public String getBusinessName() {
        return "ExitRecommendHelper";
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        return this;
    }

    /** ReaderFeature and ReaderPageCallback each give a default reset; this care has nothing to reset. */
    @Override
    public void onReset() {
    }
}

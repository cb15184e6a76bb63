/*
 * Turns a click on a shelf or history book into an audio start, a series page, the reader, an
 * off-shelf page or an explanatory toast, and sends click reports. handleBookClick and
 * handleHistoryClick choose a path from the book's status, isOnShelf flag, type and TTS
 * availability string, then call openBook to start content or openReader for books whose status
 * sends them to the off-shelf page. openReader shows that page only while its remote config switch
 * is on, else it runs the caller's fallback. The stored context serves openBook and both click
 * handlers; tabName, source and isBookDownloaded only feed history click reports.
 */
package app.library.view;

import android.content.Context;

import app.anim.margin.BookHistoryItem;
import app.attribution.UgSettings;
import reader.audio.AudioPlayer;
import app.audio.PlayInfo;
import reader.audio.AudioService.BookData2;
import app.audio.model.TtsEventReporter;
import app.book.model.BookBase;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookhistory.BookHistoryRepository;
import app.bookshelf.list.LibraryReporter;
import app.config.model.EnabledOnlyConfig;
import app.download.model.DownloadStatus;
import app.core.business.feature.FeatureRegistry;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;

import bookshelf.model.BookShelfModel;

import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.series.ISeries;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BookOpener {
    public final Context context;
    public final String tabName;
    /**
     * Not null-checked, so it may be null.
     */
    public final String source;
    /**
     * Takes a book id and a book tag and answers whether that book is downloaded.
     */
    public final Function2<String, Integer, Boolean> isBookDownloaded;

    public BookOpener(Context context, String tabName, String source, Function2<? super String, ? super Integer, Boolean> isBookDownloaded) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(isBookDownloaded, "isBookDownloaded");
        this.context = context;
        this.tabName = tabName;
        this.source = source;
        this.isBookDownloaded = (Function2) isBookDownloaded;
    }

    /**
     * Routes on book.bookType: LISTEN starts audio and returns true, unless the feature reporter
     * is disabled, which returns false with nothing done; SERIES opens the series page; any other
     * kind opens the reader with the book's category and download flag, then tracks a reader-entry
     * event.
     */
    public final boolean openBook(BookBase book, PageRecorder recorder, int position) {
        if (book.bookType == BookKind.LISTEN) {
            if (!FeatureRegistry.INSTANCE.getReporter().isEnabled()) {
                return false;
            } else {
                // The audio request is built from the book's id (passed twice), last chapter id
                // and title, tags, cover URL and category.
                BookData2 bookData = new BookData2(book.bookId, book.lastChapterId, book.tags,
                        book.lastChapterTitle, book.coverUrl, Integer.valueOf(book.bookCategory), null,
                        null, null, book.bookId, null, null, 3520);
                // Each audio service part is optional: the recorder, the is-BookHistoryItem flag
                // with the click position, and the "book_page" source are set only on parts that
                // are present, before playback is requested with the same source.
                PlayInfo playInfo = ServiceLocator.getService(IAudio.class).getPlayInfo();
                if (playInfo != null) {
                    playInfo.setRecorder(recorder);
                }

                TtsEventReporter ttsEventReporter = ServiceLocator.getService(IAudio.class).getPlayConfig();
                if (ttsEventReporter != null) {
                    ttsEventReporter.onHistoryOrBookshelfTts(book instanceof BookHistoryItem, position);
                }

                AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
                if (audioPlayer != null) {
                    audioPlayer.setSource("book_page");
                }

                AppUtils.playAudio(ServiceLocator.getService(IAudio.class), this.context, bookData,
                        book.description, recorder, null, null,
                        "book_page", true, false,
                        0, book.isDownloaded, null, 2352, null);
                return true;
            }
        } else if (book.bookType == BookKind.SERIES) {
            String bookId = book.bookId;
            ServiceLocator.getService(ISeries.class).openSeries(this.context, bookId, recorder);
            return true;
        } else {
            AppNavigator.openReaderByGenre$default(AppNavigator.INSTANCE,
                    this.context,
                    book.bookId,
                    recorder,
                    null,
                    0,
                    book.bookCategory,
                    0,
                    false,
                    book.isDownloaded,
                    0, null, 1240);
            // The reader-entry event is sent after navigation is requested and is skipped when no
            // UG settings come back.
            UgSettings ugSettings = ((IUg) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(IUg.class))).getUgInfo();
            if (ugSettings != null) {
                ugSettings.trackEvent("enter_reader_from_bookshelf_and_history", null);
            }

            return true;
        }
    }

    /**
     * bookId, bookName, position and bookType must be non-null; with the switch off and a null
     * fallback the call does nothing.
     */
    public final void openReader(Context context, String bookId, String bookName, String position,
                                 BookKind bookType, int category, Function0<Unit> fallback) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(bookType, "bookType");
        if (SsConfigManager.getValue("book_off_shelf_page_v415",
                        new EnabledOnlyConfig(false, 1)).getEnabled()) {
            // Page kind for the off-shelf screen, derived from the category and the book type
            int offShelfPage = 3;
            if (category == BookCategory.SHORT_VIDEO.getValue()) {
                offShelfPage = 4;
            } else if (category == BookCategory.COMIC.getValue()) {
                offShelfPage = 2;
            } else if (category != BookCategory.LIVE_AUDIO.getValue()) {
                if (category != BookCategory.NOVEL.getValue() || bookType != BookKind.LISTEN) {
                    offShelfPage = category == BookCategory.NOVEL.getValue() && bookType == BookKind.READ ? 1 : 0;
                }
            }

            AppNavigator.INSTANCE.openBookOffShelf(context, bookId, bookName, position, offShelfPage, null);
        } else if (fallback != null) {
            fallback.invoke();
        }

    }

    /**
     * The first matching branch wins: a status the config helper counts as three or two goes to
     * openReader; otherwise a set isOnShelf shows the adult-content toast; otherwise a non-LISTEN
     * book, or a LISTEN book whose category is empty or the Available code, is reported and
     * opened; otherwise the NoTtsData or LackCopyright code picks a toast and any other code does
     * nothing. Only the open branch can return true.
     */
    public final boolean handleBookClick(int position, BookShelfModel book, int bookTag,
                                         PageRecorder recorder,
                                         Function0<Unit> overallOffShelfAction) {
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        Intrinsics.checkNotNullParameter(overallOffShelfAction, "overallOffShelfAction");
        Function0 fallback;
        String bookId;
        if (AppUtilsKt.isStatusThreeOrTwo(book.author)) {
            // The caller's action is wrapped so openReader can run it when the off-shelf switch is
            // off; lastChapterId, or "" when null, goes in as bookName with position "user_added".
            fallback = (Function0)(new OffShelfCallback(overallOffShelfAction));
            bookId = book.bookId;
            String bookName = book.lastChapterId;
            if (bookName == null) {
                bookName = "";
            }

            this.openReader(this.context, bookId, bookName, "user_added",
                    book.bookType, book.bookCategory, fallback);
        } else if (book.isOnShelf) {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        } else if (book.bookType != BookKind.LISTEN
                || (book.category == null || book.category.length() == 0)
                || Intrinsics.areEqual(book.category, String.valueOf(TtsAvailability.Available.getValue()))) {
            // The click is reported before openBook runs, so it is reported even when openBook
            // returns false. Other books count as downloaded only when chapterCount equals the
            // COMPLETE or CHAPTER_DOWNLOADED status value.
            if (book.bookCategory == BookCategory.SHORT_VIDEO.getValue()) {
                LibraryReporter.reportShortVideo(LibraryReporter.instance, book.bookId,
                        "my_list", position, bookTag, null, book.addType,
                        null, null, null, 448);
            } else {
                bookId = book.bookId;
                String poolId = String.valueOf(book.poolId);
                boolean downloaded = false;
                if (book.chapterCount == DownloadStatus.COMPLETE.getValue()
                        || book.chapterCount == DownloadStatus.CHAPTER_DOWNLOADED.getValue()) {
                    downloaded = true;
                }

                LibraryReporter.reportBookClick(LibraryReporter.instance, bookId, book.addType, position, poolId,
                        downloaded, book.bookCategory, bookTag, book.extras,
                        null, null, null, 1792);
            }
            return this.openBook(book, recorder, position);
        } else if (Intrinsics.areEqual(book.category,
                String.valueOf(TtsAvailability.NoTtsData.getValue()))) {
            ToastUtils.showResToast(R.string.audio_reader_listenentrance_enter_fail_toast_noaudio);
        } else if (Intrinsics.areEqual(book.category,
                String.valueOf(TtsAvailability.LackCopyright.getValue()))) {
            ToastUtils.showResToast(R.string.audio_reader_listenentrance_enter_fail_toast_offshelf);
        }

        return false;
    }

    /**
     * The base must be a BookHistoryItem or the cast throws ClassCastException. Position is
     * one-based (index 0 gives 1) for openBook and the reports. Opened books return straight from
     * openBook with no click report; the status, toast and isOnShelf paths fall through to the
     * report and return false.
     */
    public final boolean handleHistoryClick(int index, int bookTag, BookBase bookHistoryBase, PageRecorder recorder, String tabName) {
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        BookHistoryItem book = (BookHistoryItem)bookHistoryBase;
        int position = index + 1;
        if (AppUtilsKt.isStatusThreeOrTwo(book.author)) {
            Context context = this.context;
            String bookId = book.bookId;
            String lastChapterId = book.lastChapterId;
            // The tabName argument, not the field, picks the position label: "my" gives
            // "read_history", anything else "last_read"; with the switch off the in-review toast
            // is the fallback.
            this.openReader(context, bookId, lastChapterId == null ? "" : lastChapterId,
                    Intrinsics.areEqual(tabName, "my") ? "read_history" : "last_read",
                    book.bookType, book.bookCategory, (Function0) HistoryInReviewToast.INSTANCE);
        } else if (!book.isOnShelf) {
            if (book.bookType2 != BookKind.LISTEN) {
                return this.openBook(book, recorder, position);
            }

            String category = book.category;
            // A LISTEN book with an empty or Available category opens just like a non-LISTEN one.
            if ((category == null || ((CharSequence) category).length() == 0)
                    || Intrinsics.areEqual(book.category, String.valueOf(TtsAvailability.Available.getValue()))) {
                return this.openBook(book, recorder, position);
            }

            category = book.category;
            if (Intrinsics.areEqual(category, String.valueOf(TtsAvailability.NoTtsData.getValue()))) {
                ToastUtils.showResToast(R.string.audio_reader_listenentrance_enter_fail_toast_noaudio);
            } else if (Intrinsics.areEqual(category,
                    String.valueOf(TtsAvailability.LackCopyright.getValue()))) {
                ToastUtils.showResToast(R.string.audio_reader_listenentrance_enter_fail_toast_offshelf);
            }
        } else {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        }

        // Reports key on the progress record's book id rather than book.bookId, and a null id
        // throws; the download lookup runs even for short videos, whose report does not use it.
        Function2<String, Integer, Boolean> downloaded = this.isBookDownloaded;
        String progressBookId = book.progress.bookId;
        Intrinsics.checkNotNullExpressionValue(progressBookId, "bookProgress.bookId");
        boolean isDownloaded = downloaded.invoke(progressBookId, bookTag).booleanValue();
        if (book.bookCategory == BookCategory.SHORT_VIDEO.getValue()) {
            String bookId = book.progress.bookId;
            String currentTab = this.tabName;
            String source = this.source;
            Intrinsics.checkNotNullExpressionValue(bookId, "bookId");
            LibraryReporter.reportShortVideo(LibraryReporter.instance, bookId, "my_list", position, bookTag,
                    null, 3, source, currentTab, null, 256);
        } else {
            String bookId = book.progress.bookId;
            Intrinsics.checkNotNullExpressionValue(bookId, "bookProgress.bookId");
            String poolId = String.valueOf(book.poolId);
            Boolean downloadedValue = isDownloaded;
            int bookCategory = book.bookCategory;
            Integer tag = bookTag;
            // Add type is fixed at 3, and the history repository's extra params, tabName and
            // source go along.
            LibraryReporter.reportBookClick(LibraryReporter.instance, bookId, 3, position,
                    poolId, downloadedValue, bookCategory, tag,
                    BookHistoryRepository.getInstance().extraParams, this.tabName,
                    this.source, null, 1024);
        }

        return false;
    }
}

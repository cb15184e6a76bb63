/*
 * Loads a comic for reading and saves the reader's position each time it moves. createDelegate
 * hands the chapter id, index, state key and ChapterHolder given at construction to a new
 * NormalComicProvider. Each putPosition first lets the base loader handle the position. Then
 * reportProgress builds a BookProgress from the reader's catalog and comic session and saves it to
 * the read-progress repository. When the book id differs from lastBookId, it also adds the book to
 * reading history on the io scheduler.
 */
package comic.chapter;

import androidx.annotation.NonNull;

import app.bookhistory.BookHistoryRepository;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.comic.ComicReader;
import app.comic.event.ComicSession;
import app.comic.event.PageMarker;
import app.comic.event.ProgressData;
import app.comic.listener.ComicRepository;
import app.comic.loader.BaseComicLoader;
import app.comic.model.ChapterHolder;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import com.belnevio.comic.lib.model.ComicCatalog;
import comic.model.extra.ExtraHolder;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.Objects;

public final class ComicProgressSession extends BaseComicLoader {
    public final @NonNull
    ChapterHolder comicContext;
    @NonNull
    public final String chapterId;
    public final int chapterIndex;
    @NonNull
    public final String stateKeyId;
    /**
     * This is set only through BookIdAssigner after a history write succeeds, so a failed write is
     * tried again on the next report.
     */
    public String lastBookId = "";
    public ApiBookInfo bookInfo;

    public ComicProgressSession(@NonNull String comicId, @NonNull String chapterId, int chapterIndex, @NonNull String stateKeyId,
                                @NonNull ChapterHolder comicContext) {
        super(comicId);
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.stateKeyId = stateKeyId;
        this.comicContext = comicContext;
    }

    @Override
    @NonNull
    public ComicRepository createDelegate(@NonNull ComicReader comicClient) {
        NormalComicProvider comicProvider = new NormalComicProvider(comicClient, chapterId, chapterIndex, stateKeyId, comicContext);
        return comicProvider;
    }

    public final void reportProgress(@NonNull ProgressData progressData) {
        String chapterId = progressData.chapterId;
        int pageIndex = progressData.pageIndex;
        // The chapter index comes from the catalog by chapter id, not from the constructor, so it
        // follows the chapter the reader is actually in.
        int chapterIndex = this.getComicClient().catalogProvider.indexOfChapter(chapterId);
        int chapterCount = this.getComicClient().catalogProvider.getChapterCount();
        ComicCatalog catalog = this.getComicClient().catalogProvider.getCatalog(progressData.chapterId);
        String chapterName = catalog != null ? catalog.getCatalogName() : null;
        // The fraction depends only on the chapter index and count. The page index is stored
        // separately and does not change it.
        float progress = AppUtilsKt.progressFraction(chapterIndex, chapterCount);
        BookKind bookKind = BookKind.READ;
        BookProgress comicProgress = new BookProgress(comicId, bookKind, chapterId, chapterIndex, chapterName, pageIndex, 0, System.currentTimeMillis(), progress, BookCategory.COMIC.getValue());
        ComicSession comicSession = this.getComicClient().comicProvider.comic;
        Book bookInfo = new Book(comicId);
        // book starts as a Book carrying the session's title and cover, which is the fallback when
        // no Book is stored in the extras.
        Object book = bookInfo;
        bookInfo.bookName = comicSession.title;
        bookInfo.coverUrl = comicSession.cover;
        // a book stored in the comic's extras takes precedence
        ExtraHolder extraHolder = this.getComicClient().comicProvider.comic;
        if (extraHolder.isExtraInitialized()) {
            Object extra = extraHolder.getExtras().get("comic_book_key");
            // The instanceof check makes a missing extra, or one of another type, keep the
            // fallback.
            if (extra instanceof Book) {
                book = extra;
            }
        }
        Book savedBook = (Book) book;
        // Cover, name, status and finish flag come from whichever Book won, so a stored Book
        // overrides the session's title and cover.
        comicProgress.coverUrl = savedBook.coverUrl;
        comicProgress.bookName = savedBook.bookName;
        comicProgress.status = savedBook.bookStatus;
        comicProgress.isFinish = savedBook.isFinish;
        ReadProgressRepository.getInstance().saveProgress(comicProgress);
        String bkId = comicProgress.bookId;
        // Progress is saved on every call. The history write is skipped only while the id matches
        // lastBookId, which is updated only after an earlier write completes.
        if (!Objects.equals(this.lastBookId, bkId)) {
            // Failures of the history write go to ErrorIgnorer and are dropped.
            BookHistoryRepository.getInstance().recordRead(bkId, bookKind)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new BookIdAssigner<>(this, bkId),
                            ErrorIgnorer.INSTANCE);
        }
    }

    @Override
    public void putPosition(@NonNull ProgressData progressData, @NonNull PageMarker frameChange) {
        // The base handling runs first, then progress is saved and reported for the same position.
        super.putPosition(progressData, frameChange);
        reportProgress(progressData);
    }
}

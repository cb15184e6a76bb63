/*
 * Observer that, in its onEmpty callback, writes the reader's current position for a book into the
 * read-progress store. It loads the existing READ progress record or creates one. It then
 * overwrites position, title and time fields with values captured at construction and saves the
 * record. Book metadata is copied only when book info was supplied.
 */
package app.reader.chapter;

import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.progress2.ReadProgressRepository;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import reader.args.ProgressData;

public final class UpdateLocalDataTask extends FallbackObserver<Boolean> {
    public final String bookId;
    public final ProgressData readerSettings;
    public final int status;
    public final String chapterId;
    public final float progress;
    public final ApiBookInfo bookInfo;

    public UpdateLocalDataTask(String bookId, ProgressData readerSettings, int status, String chapterId, float progress, ApiBookInfo bookInfo) {
        super("updateLocalData");
        this.bookId = bookId;
        this.readerSettings = readerSettings;
        this.status = status;
        this.chapterId = chapterId;
        this.progress = progress;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onEmpty() {
        ReadProgressRepository repository = ReadProgressRepository.getInstance();
        String bookId = this.bookId;
        BookKind kind = BookKind.READ;
        BookProgress progress = repository.getProgress(bookId, kind);
        if (progress == null) {
            progress = new BookProgress(this.bookId, kind);
        }

        ProgressData readerSettings = this.readerSettings;
        // The mapping follows constructor order: status becomes the chapter index and chapterId
        // becomes the chapter title. The stored chapter id comes from the ProgressData.
        progress.chapterId = readerSettings.dataId;
        progress.chapterIndex = status;
        progress.chapterTitle = chapterId;
        progress.pageIndex = readerSettings.pageIndex;
        // Every local write resets sync to 0 and stamps the current time.
        progress.sync = 0;
        progress.updateTime = System.currentTimeMillis();
        progress.progressRate = this.progress;
        progress.genre = BookCategory.NOVEL.getValue();

        ApiBookInfo bookInfo2 = this.bookInfo;
        if (bookInfo2 != null) {
            progress.coverUrl = bookInfo2.thumbUrl;
            progress.bookName = bookInfo2.name;
            progress.status = bookInfo2.bookStatus;
            // isFinish is derived from creationStatus, not from bookStatus.
            progress.isFinish = AppUtilsKt.isStatusZero(bookInfo2.creationStatus);
        }

        ReadProgressRepository.getInstance().saveProgress(progress);
    }
}

/*
 * Map step for a chapter fetched from the server. It passes the ChapterInfo through unchanged
 * after four steps: it logs the fetch time, reports that time as reader_chapter_info_network_time,
 * logs a reader load with the flag false, and saves the chapter to file.
 */
package app.reader.chapter;

import android.os.SystemClock;

import app.image.LogUtils2;
import app.reader.report.ReaderMonitor;

import com.fenrivel.novel.reader.data.ChapterInfo;

import io.reactivex.functions.Function;

public final class ChapterLoadMapper<T, R> implements Function {
    public final int chapterIndex;
    public final String chapterId;
    public final String bookId;
    public final ChapterInfoProvider provider;
    /**
     * This is an elapsedRealtime value, since the duration logged below subtracts it from
     * elapsedRealtime.
     */
    public final long startTime;

    public ChapterLoadMapper(long startTime, ChapterInfoProvider provider, String bookId, String chapterId, int chapterIndex) {
        this.startTime = startTime;
        this.provider = provider;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public Object apply(Object fetched) {
        ChapterInfo chapterInfo = (ChapterInfo) fetched;
        LogUtils2.infoLogAlt("ChapterInfoProvider", "load server chapter content done: %s, duration:%dms.", chapterInfo, Long.valueOf(SystemClock.elapsedRealtime() - this.startTime));
        ChapterInfoProvider.reportChapterDuration(this.provider, "reader_chapter_info_network_time", this.bookId, this.chapterId, this.startTime, this.chapterIndex);
        ReaderMonitor.INSTANCE.logReaderLoad(this.bookId, this.chapterId, false, this.provider.readerContext.extras);
        // Saving happens inside the map step, so it finishes before downstream subscribers receive
        // the chapter; if it throws, the stream ends in an error instead.
        ChapterInfoProvider.saveChapterInfoToFile(this.provider, chapterInfo);
        return chapterInfo;
    }
}

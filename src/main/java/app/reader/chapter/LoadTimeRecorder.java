/*
 * A map step that reports how long a chapter load took and passes the ChapterInfo through
 * unchanged. Every call reports reader_chapter_info_load_time_v2 from startTime, and a call made
 * while the provider's enabled flag is set also reports reader_first_chapter_info_load_time.
 */
package app.reader.chapter;

import com.fenrivel.novel.reader.data.ChapterInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LoadTimeRecorder<T, R> implements Function {
    public final String bookId;
    public final String chapterId;
    public final int index;
    public final ChapterInfoProvider provider;
    public final long startTime;

    public LoadTimeRecorder(ChapterInfoProvider provider, String bookId, String chapterId, long startTime, int index) {
        this.provider = provider;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.startTime = startTime;
        this.index = index;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object loaded) {
        ChapterInfo chapterInfo = (ChapterInfo) loaded;
        Intrinsics.checkNotNullParameter(chapterInfo, "it");
        ChapterInfoProvider.reportChapterDuration(this.provider, "reader_chapter_info_load_time_v2", this.bookId, this.chapterId, this.startTime, this.index);
        // The enabled flag on the shared provider is cleared before the first-chapter report, so
        // only one load gets that metric until the flag is set again, for example, loading
        // chapters 3 then 4 reports it for chapter 3 only.
        if (this.provider.enabled) {
            this.provider.enabled = false;
            ChapterInfoProvider.reportChapterDuration(this.provider, "reader_first_chapter_info_load_time", this.bookId, this.chapterId, this.startTime, this.index);
        }
        return chapterInfo;
    }
}

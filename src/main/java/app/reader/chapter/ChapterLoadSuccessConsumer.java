/*
 * Reports loading status 0 to ChapterInfoProvider for each successful chapter load; the loaded
 * chapter itself is ignored.
 */
package app.reader.chapter;

import com.fenrivel.novel.reader.data.ChapterInfo;

import io.reactivex.functions.Consumer;

public final class ChapterLoadSuccessConsumer<T> implements Consumer<ChapterInfo> {

    public final ChapterInfoProvider chapterInfoProvider;

    public ChapterLoadSuccessConsumer(ChapterInfoProvider chapterInfoProvider) {
        this.chapterInfoProvider = chapterInfoProvider;
    }

    @Override
    public void accept(ChapterInfo chaperInfo) {
        ChapterInfoProvider.reportLoadingStatus(this.chapterInfoProvider, 0);
    }
}

package app.reader.api2;

import reader.ReaderClient;
import reader.args.PagesArgs;
import chapter.ChapterItem;
import reader.page.data.PageData;

import app.reader.model.ReaderBaseModel;

import java.util.List;

/**
 * Page events for one host, reached through ReaderFeatureHost.getPageCallback.
 */
public interface ReaderPageCallback {
    void onReset();

    void onPageDataChanged(PageData pageData, List<PageData> list, boolean z2);

    boolean onInterceptPages(PagesArgs pagesArgs, ReaderBaseModel readerBaseModel, boolean z2);

    void onPageIndexChanged(int i, int i2);

    void onPageSelected(int i);

    void onReaderClientCreated(ReaderClient readerClient);

    void onLoadError(Throwable th);

    void onChapterChanged(String str);

    void onChapterLoaded(ChapterItem chapterItem, int i);

    /**
     * PageOrderComparator sorts by this count; a host without a callback counts as zero.
     */
    int getPageCount();
}

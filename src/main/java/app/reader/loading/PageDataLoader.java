/*
 * Turns a chapter's fetched content into its page list, either by parsing the raw text or by
 * laying out the lines already split in the content result. A non-empty list is returned.
 * Otherwise a ReaderException with code -6 reports that the chapter could not be paginated.
 */
package app.reader.loading;

import android.util.Log;

import reader.ReaderClient;
import app.cache3.ChapterContentProcessor;
import app.cache.parse.ContentParserArgs;
import app.reader.error.ReaderException;
import chapter.ChapterData;
import chapter.ChapterInfo2;
import chapter.OriginalContentResult;
import reader.page.data.PageData;
import app.ui.span.render.RangeSpanRenderer;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import java.util.List;

public final class PageDataLoader<T, R> implements io.reactivex.functions.Function {
    public final LoadingTaskManager manager;
    public final boolean useCache;
    public final String chapterId;

    @Override
    public Object apply(Object obj) throws ReaderException, InterruptedException {
        List<RangeSpanRenderer> lines;
        List<PageData> pageData;
        LoadingTaskManager.ContentResult contentResult = (LoadingTaskManager.ContentResult) obj;
        LoadingTaskManager loadingTaskManager = manager;
        boolean useCache = this.useCache;
        OriginalContentResult originalResult = contentResult.contentResult;
        String currentChapterId = originalResult.chapterInfo.chapterId;
        lines = contentResult.lines;
        // Raw content is parsed when the useCache flag is true or when lines is null or empty.
        // Only a false flag with at least one line reaches the cached-lines branch; for example,
        // useCache false with 12 lines lays out those 12 lines.
        if ((useCache || (lines != null && !lines.isEmpty() ? 0 : 1) != 0)) {
            // Empty original content is only logged here: parsing still runs, and if it yields no
            // pages the exception below follows.
            if ((originalResult.originalContent.length() == 0 ? 1 : 0) != 0) {
                ShareUtils.logReaderLevel(Log.ERROR, "LoadingTaskManager", AppUtils.concatTwo("fetchPageData param error：cacheLines is null && content is null, chapterId = ", currentChapterId));
            }
            ReaderClient readFragment = loadingTaskManager.client;
            ChapterInfo2 chapterInfo = originalResult.chapterInfo;
            pageData = loadingTaskManager.client.chapterProcessor.parseChapter(new ContentParserArgs(readFragment, chapterInfo, originalResult.originalContent)).getPages();
        } else {
            ShareUtils.logReaderDebug(AppUtils.concatTwo("使用缓存分行数据，chapterId=", currentChapterId));
            // The cached chapter record supplies title, summary and remark, and a missing record
            // or null field falls back to an empty string.
            ChapterData chapterData = loadingTaskManager.client.cacheHolder.chapterCache.getChapter(currentChapterId);
            ChapterContentProcessor layoutResultInterceptor = loadingTaskManager.client.chapterProcessor;
            String chapterName = "";
            String title = chapterData != null ? chapterData.chapterName : null;
            if (title == null) {
                title = chapterName;
            }
            String summary = chapterData != null ? chapterData.summary : null;
            if (summary == null) {
                summary = chapterName;
            }
            if (chapterData != null && chapterData.remark != null) {
                chapterName = chapterData.remark;
            }
            // ChapterInfo2 takes id, title, summary and remark in that order; the remark is held
            // in the variable named chapterName.
            pageData = layoutResultInterceptor.layoutLines(lines, new ChapterInfo2(currentChapterId, title, summary, chapterName)).getPages();
        }
        if (pageData != null && !pageData.isEmpty()) {
            return pageData;
        }
        StringBuilder builder = AppUtils.newBuilderWithText("fail to parse content data ,chapterId = ");
        builder.append(chapterId);
        // The message uses the chapterId given at construction, which can differ from the id read
        // from the content result.
        throw new ReaderException(-6, builder.toString());
    }

    public PageDataLoader(LoadingTaskManager loadingTaskManager, boolean useCache, String chapterId) {
        this.manager = loadingTaskManager;
        this.useCache = useCache;
        this.chapterId = chapterId;
    }
}

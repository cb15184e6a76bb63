/*
 * Base for one step in a page-layout chain: process lets the subclass prepare the layout request,
 * hands the request down the chain, lets the subclass transform the returned pages and returns
 * them. Only its own prepare and transform time is measured, logged with the chapter's index, and
 * reported as paging_processor_duration tagged with the subclass's business name.
 */
package app.reader.paging;

import android.os.SystemClock;

import app.reader.core.ReaderContext;
import app.reader.report.ReaderMonitor;

import app.image.LogUtils2;

import org.json.JSONObject;

import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;
import reader.paging.layout.PageChain;
import reader.paging.layout.PageProcessor;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 【用途】：分页处理器
 */
public abstract class PagingProcessor implements PageProcessor {
    public final ReaderContext readerContext;

    public PagingProcessor(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

    @Override
    public ChapterPages process(PageProcessor.ProcessChain processChain) throws Exception {
        Intrinsics.checkNotNullParameter(processChain, "chain");
        long prepareBeginTiming = SystemClock.elapsedRealtime();

        // The chain must be a PageChain; any other implementation fails this cast before any work
        // is done.
        PageChain pageChain = (PageChain) processChain;
        LayoutRequest layoutRequest = pageChain.request;
        Intrinsics.checkNotNullExpressionValue(layoutRequest, "chain.source()");

        String chapterId = layoutRequest.chapter.chapterId;
        // Looked up only for the log line below.
        int chapterIndex = layoutRequest.readerClient.readingStats.indexOf(chapterId);
        // prepareSource runs before proceed, so changes it makes to the request are what later
        // steps lay out; time spent inside proceed is left out of the cost.
        prepareSource(layoutRequest);

        long prepareEndTiming = SystemClock.elapsedRealtime() - prepareBeginTiming;
        ChapterPages result = pageChain.proceed(pageChain.request);
        Intrinsics.checkNotNullExpressionValue(result, "chain.proceed(chain.source())");

        long transformBeginTiming = SystemClock.elapsedRealtime();
        ChapterPages transformResult = transform(layoutRequest, result);

        long transformEndTiming = SystemClock.elapsedRealtime() - transformBeginTiming;
        // Example: 3 ms preparing, 40 ms downstream and 2 ms transforming report 5 ms.
        long processCost = transformEndTiming + prepareEndTiming;

        LogUtils2.debugLogAlt(
                "ReaderModule",
                AppUtils.buildLongString(AppUtils.newBuilderWithText("【process】")
                        .append(getClass().getSimpleName())
                        .append(" cIndex:")
                        .append(chapterIndex)
                        .append(" cost:"),
                        processCost,
                        "ms")
        );

        JSONObject category = new JSONObject();
        category.put("business_name", getBusinessName());
        // Flag 76 is 4+8+64: the false argument becomes true, readerType and hasCache become null,
        // and the context's chapter indices go out as reader_style and enter_in_book_style; a cost
        // under 1 ms is not reported.
        ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE, "paging_processor_duration", processCost, false, null, readerContext.chapterIndex, readerContext.lastChapterIndex, null, category, 76);
        return transformResult;
    }

    public abstract String getBusinessName();

    public abstract void prepareSource(LayoutRequest layoutRequest);

    /**
     * By default the downstream pages are returned unchanged.
     */
    public ChapterPages transform(LayoutRequest request, ChapterPages result) {
        Intrinsics.checkNotNullParameter(request, "source");
        Intrinsics.checkNotNullParameter(result, "result");
        return result;
    }
}

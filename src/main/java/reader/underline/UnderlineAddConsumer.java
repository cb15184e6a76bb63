/*
 * Main-thread handler for a fetched underline list: it strips every UnderlineSpan2 from the
 * clickable pages of the captured chapter, adds one span per fetched underline, and may then post
 * a Marker. Clearing walks the lines that the pager's UnderlineHelper returns for the chapter and
 * each page's SpanRangeMap, whose customRangeMap maps ranges to maps keyed by span class. An empty
 * chapter id, a pager controller that is not a PageLayoutManager, or a null client, page
 * controller or pager skips only the clearing; the adding loop still runs.
 */
package reader.underline;

import app.image.LogUtils2;
import app.reader.underline2.Marker;
import app.reader.core.ReaderContext;
import reader.ReaderClient;
import app.reader.loading.PageLayoutManager;
import app.reader.api.ReaderEvents;
import app.reader.underline.UnderlineHelper;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.ui.span.render.SpanRangeMap;
import reader.page.theme.ThemeController;
import reader.page.theme.ThemeListener;
import app.reader.scroll.AbstractPageController;
import app.reader.log.ReaderLog;
import com.belnevio.reader.lib.pager.FramePager;
import com.ss.android.messagebus.BusProvider;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineAddConsumer<T> implements Consumer {
    public final ReaderContext context;
    /**
     * Chapter id captured when the fetch was requested, not re-read when the result arrives.
     */
    public final String currentChapterId;
    public final boolean notifyMarker;
    public final ReaderUnderlineController controller;

    public UnderlineAddConsumer(ReaderContext readerContext, String chapterId, boolean notifyMarker, ReaderUnderlineController readerUnderlineController) {
        this.context = readerContext;
        this.currentChapterId = chapterId;
        this.notifyMarker = notifyMarker;
        this.controller = readerUnderlineController;
    }

    @Override
    public final void accept(Object o) {
        List<UnderlineData> underlineList = (List<UnderlineData>) o;
        ReaderClient readerClient = this.context.bookInfo;
        if (readerClient != null) {
            AbstractPageController pageController = readerClient.pageController;
            if (pageController != null) {
                FramePager pager = pageController.getFramePager();
                if (pager != null) {
                    String chapterId = this.currentChapterId;
                    UnderlineHelper underlineHelper = pager.underlineHelper;
                    Intrinsics.checkNotNullParameter(UnderlineSpan2.class, "clazz");
                    boolean hasChapterId = true;
                    // Null and empty both count as no chapter, so nothing is cleared.
                    if (chapterId == null || chapterId.length() == 0) {
                        hasChapterId = false;
                    }
                    if (!hasChapterId) {
                        Intrinsics.checkNotNullParameter("UnderlineHelper-removeAllClickSpan", "tag");
                        Intrinsics.checkNotNullParameter("chapterId is null", "message");
                        ReaderEvents logger = ReaderLog.logger;
                        // The debug line is written only when a logger is set and its
                        // getEventCount() is 6 or less.
                        if (logger != null && 6 >= logger.getEventCount()) {
                            ReaderEvents currentLogger = ReaderLog.logger;
                            Intrinsics.checkNotNull(currentLogger);
                            currentLogger.onEventD("UnderlineHelper-removeAllClickSpan", "chapterId is null");
                        }
                    } else if (underlineHelper.framePager.getController() != null && (underlineHelper.framePager.getController() instanceof PageLayoutManager)) {
                        List<BasePage> lines = underlineHelper.getChapterLines(chapterId);
                        // A chapter with no laid-out lines has nothing to clear.
                        if (lines != null && !lines.isEmpty()) {
                            Iterator pageIterator = lines.iterator();
                            while (pageIterator.hasNext()) {
                                BasePage basePage = (BasePage) pageIterator.next();
                                // Only pages that are RangeSpanRenderer instances and report
                                // themselves clickable are cleared.
                                if ((basePage instanceof RangeSpanRenderer) && ((RangeSpanRenderer) basePage).isClickable()) {
                                    SpanRangeMap spanRangeMap = ((RangeSpanRenderer) basePage).rangeStore;
                                    Objects.requireNonNull(spanRangeMap);
                                    Intrinsics.checkNotNullParameter(UnderlineSpan2.class, "clazz");
                                    // Drop every underline span from all ranges, then drop ranges left empty.
                                    Iterator iter = spanRangeMap.customRangeMap.entrySet().iterator();
                                    while (iter.hasNext()) {
                                        Object next = iter.next();
                                        Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                                        Map.Entry entry = (Map.Entry) next;
                                        // Each range maps span classes to span objects; a matching
                                        // value is cast to ThemeListener after removal.
                                        Iterator mapIterator = ((HashMap) entry.getValue()).entrySet().iterator();
                                        while (mapIterator.hasNext()) {
                                            Object nextSpan = mapIterator.next();
                                            Intrinsics.checkNotNullExpressionValue(nextSpan, "mapIterator.next()");
                                            Map.Entry spanEntry = (Map.Entry) nextSpan;
                                            if (Intrinsics.areEqual((Class) spanEntry.getKey(), UnderlineSpan2.class)) {
                                                // Removing through the iterator keeps the HashMap
                                                // walk valid, where removing from the map directly
                                                // would throw ConcurrentModificationException; the
                                                // removed span then has night mode turned off.
                                                mapIterator.remove();
                                                ((ThemeListener) spanEntry.getValue()).setNightMode(false);
                                            }
                                        }
                                        // A range with no spans left is removed. A range holding
                                        // only an UnderlineSpan2 disappears, while one that also
                                        // holds another span class keeps that span.
                                        if (((HashMap) entry.getValue()).isEmpty()) {
                                            iter.remove();
                                        }
                                    }
                                    // UnderlineSpan2 extends ThemeController, so this test holds
                                    // and the span ranges are rebuilt after each cleared page.
                                    if (ThemeController.class.isAssignableFrom(UnderlineSpan2.class)) {
                                        spanRangeMap.buildSpanRanges();
                                    }
                                }
                            }
                        }
                    } else {
                        Intrinsics.checkNotNullParameter("UnderlineHelper-removeAllClickSpan", "tag");
                        Intrinsics.checkNotNullParameter("frame controller is invalid", "message");
                        ReaderEvents logger = ReaderLog.logger;
                        if (logger != null && 6 >= logger.getEventCount()) {
                            ReaderEvents currentLogger = ReaderLog.logger;
                            Intrinsics.checkNotNull(currentLogger);
                            currentLogger.onEventD("UnderlineHelper-removeAllClickSpan", "frame controller is invalid");
                        }
                    }
                }
            }
        }
        // A null list throws here, before any span is added.
        Intrinsics.checkNotNullExpressionValue(underlineList, "underlineList");
        for (UnderlineData underline : underlineList) {
            // The client is read again for each underline, and a null client skips that underline.
            ReaderClient localReaderClient = this.context.bookInfo;
            if (localReaderClient != null) {
                LogUtils2.infoLogAlt("ReaderUnderlineController", "addUnderline");
                // Each span gets its own UnderlineSelectHandler, bound to the client and the
                // captured chapter id.
                reader.underline.UnderlineHelper.addUnderlineSpan(underline, localReaderClient.pageController.getFramePager(), localReaderClient, new UnderlineSelectHandler(localReaderClient, this.currentChapterId));
            }
        }
        // The Marker is posted once, after all underlines are added, and only when the reload
        // asked for it.
        if (this.notifyMarker) {
            BusProvider.post(new Marker());
        }
    }
}

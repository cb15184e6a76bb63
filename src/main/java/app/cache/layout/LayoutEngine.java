/*
 * Pairs a client with an inner LayoutMeasurer whose measureHeight places the segments of the last
 * line in a list. In vertical layout it takes a starting x from the line bounds, the minHeight and
 * maxHeight insets and the alignment, then calls layoutSegments. Otherwise it only resets that
 * line's positions array. The measurer's other answers are fixed, except getLineCount, which
 * forwards to getPageCount and so needs a subclass that overrides it.
 */
package app.cache.layout;

import android.graphics.RectF;

import reader.ReaderClient;
import reader.align.TextAlign;
import app.reader.api.LayoutMeasurer;
import app.reader.api.TextPaintApplier;
import app.reader.api.TextPaintSetter;
import app.reader.api.Visibility;
import reader.paging.layout.PageProcessor;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.page.data.PageData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class LayoutEngine {
    public final ReaderClient client;
    public final ArrayList<PageProcessor> pageComponents = new ArrayList<>();
    public final LayoutCallback layoutCallback = new LayoutCallback();

    /** The client the pages are built for, as buildPages takes it. */
    public final ReaderClient getConfig() {
        return client;
    }

    public List<PageProcessor> buildPages(ReaderClient client) {
        // not supported by the base class
        throw null;
    }

    public int getPageCount() {
        // not supported by the base class
        throw null;
    }

    public LayoutEngine(ReaderClient client) {
        super();
        Intrinsics.checkNotNullParameter(client, "client");
        
        this.client = client;
    }

    public final class LayoutCallback implements LayoutMeasurer {

        @Override
        public float measureHeight(
            int rangeStart, List<? extends BasePage> pageLineList, RectF rectF, int transform) {
            Intrinsics.checkNotNullParameter(pageLineList, "pageLineList");
            Intrinsics.checkNotNullParameter(rectF, "rectF");

            LayoutEngine layoutEngine = LayoutEngine.this;
            Intrinsics.checkNotNullParameter(pageLineList, "pageLineList");
            Intrinsics.checkNotNullParameter(rectF, "rectF");
            // CollectionsKt.last throws NoSuchElementException on an empty list, so pageLineList
            // must hold at least one line.
            BasePage abstractLine = (BasePage) CollectionsKt.last(pageLineList);
            // The interface checks run in order, so a line that implements more than one of
            // TextPaintApplier, TextPaintSetter and Visibility takes the first branch that
            // matches. A line that matches none is left as it is.
            if (layoutEngine.client.layoutConfig.isVertical()) {
                if (abstractLine instanceof RangeSpanRenderer) {
                    if (abstractLine instanceof TextPaintApplier) {
                        RangeSpanRenderer paragraph = (RangeSpanRenderer) abstractLine;
                        // This branch ignores alignment: it starts at left plus minHeight plus
                        // startOffsetX.
                        float startPosition = paragraph.getBounds2().left + paragraph.minHeight + paragraph.startOffsetX;
                        paragraph.layoutSegments(startPosition);
                    } else if (abstractLine instanceof TextPaintSetter) {
                        RangeSpanRenderer paragraph = (RangeSpanRenderer) abstractLine;
                        boolean align2 = false;
                        float startX = paragraph.getBounds2().left + paragraph.minHeight;
                        float availableWidth = paragraph.getBounds2().right - paragraph.maxHeight - startX;
                        TextAlign align = paragraph.alignment;
                        // Example: left 10, minHeight 5, right 200, maxHeight 5 gives startX 15
                        // and availableWidth 180. A totalWidth of 100 then moves a centred line by
                        // 40 to 55, or a right-aligned line by 80 to 95. Math.max keeps an
                        // over-wide line at 15.
                        if (TextAlign.ALIGN_CENTER == align) {
                            startX += Math.max(0.0F, availableWidth - paragraph.rangeStore.totalWidth) / (float) 2;
                        } else if (TextAlign.ALIGN_RIGHT == align) {
                            startX += Math.max(0.0F, availableWidth - paragraph.rangeStore.totalWidth);
                        } else {
                            align2 = true;
                        }

                        // Only lines that are neither centred nor right-aligned get startOffsetX
                        // added.
                        if (align2) {
                            startX += paragraph.startOffsetX;
                        }

                        paragraph.layoutSegments(startX);
                    } else if (abstractLine instanceof Visibility) {
                        RangeSpanRenderer paragraph = (RangeSpanRenderer) abstractLine;
                        RectF lineRect = paragraph.getBounds2();
                        Intrinsics.checkNotNullExpressionValue(lineRect, "absLine.rectF");

                        float targetX;
                        TextAlign align = paragraph.alignment;
                        // A null alignment falls back to the same left start as the default
                        // ordinal.
                        if (align != null) {
                            // ordinal 1 puts the line against the right edge, ordinal 2 centres it
                            int ordinal = align.ordinal();
                            if (ordinal == 1) {
                                targetX = lineRect.right - paragraph.maxHeight - paragraph.rangeStore.totalWidth;
                            } else if (ordinal == 2) {
                                // Example: bounds 10 to 210 (width 200), minHeight 5, maxHeight 5,
                                // totalWidth 100 gives (200-5-5-100)/2 + 10 + 5 = 60. Ordinal 1
                                // would give 210-5-100 = 105. Neither result is clamped, so a line
                                // wider than the space starts left of the inset.
                                targetX = (lineRect.width() - paragraph.maxHeight - paragraph.minHeight - paragraph.rangeStore.totalWidth) / (float) 2 + lineRect.left + paragraph.minHeight;
                            } else {
                                targetX = paragraph.getBounds2().left + paragraph.minHeight + paragraph.startOffsetX;
                            }
                        } else {
                            targetX = paragraph.getBounds2().left + paragraph.minHeight + paragraph.startOffsetX;
                        }

                        paragraph.layoutSegments(targetX);
                    }
                }
            } else {
                if (abstractLine instanceof RangeSpanRenderer) {
                    RangeSpanRenderer paragraph = (RangeSpanRenderer) abstractLine;
                    // The new array has one more entry than there are spans, all 0, and replaces
                    // any earlier positions.
                    paragraph.positions = new float[paragraph.rangeStore.getSpanCount() + 1];
                }

            }

            // Every path returns 0, so callers get no height from this measurer.
            return 0.0F;
        }

        @Override
        public boolean hasLines(List<? extends PageData> pageDataList) {
            Intrinsics.checkNotNullParameter(pageDataList, "pageDataList");
            Intrinsics.checkNotNullParameter(pageDataList, "pageDataList");

            return false;

        }

        @Override
        public boolean canFit(PageData pageData){
            Intrinsics.checkNotNullParameter(pageData, "pageData");
            Intrinsics.checkNotNullParameter(pageData, "pageData");
            return true;
        }

        @Override
        public int getLineCount() {
            // The base getPageCount throws, so this works only in a subclass that overrides it.
            return LayoutEngine.this.getPageCount();
        }
    }
}

/*
 * Places an underline on the laid-out lines of its chapter and takes underlines off them again.
 * addUnderlineSpan turns the underline's paragraph/word bounds into a TargetTextBlock and fetches
 * the chapter's lines from framePager.lineProvider. It finds the first and last line covering the
 * block and converts both ends into chapter-wide values via each line's startLimit. Existing
 * UnderlineSpan2 spans inside or touching that range are removed and their configs collected in a
 * SpanConfigRegistry. One shared UnderlineSpan2 is then added to every enabled line in the merged
 * range. removeUnderlineSpan walks the same lines by paragraph and word position and removes
 * UnderlineSpan2 spans between the given bounds. Both end by invalidating the previous, current
 * and next page views so the change is drawn.
 */
package reader.underline;

import android.view.View;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.rpc.model.LinePosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import reader.ReaderClient;
import app.reader.api.ReaderEvents;
import app.reader.api.TextPaintSetter;
import reader.marking.SelectPointInfo;
import reader.page.theme.ThemeController;
import reader.marking.span.SpanConfigRegistry;
import reader.marking.span.TargetTextBlock;
import reader.model.range.IntSpan;
import reader.model.range.Span;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.ui.screen.UiUtils;
import app.reader.log.ReaderLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds no state: every call reads the pager's current lines afresh.
 */
public final class UnderlineHelper {
    /**
     * Returns whatever addUnderlineSpan returns, including null when nothing could be placed.
     */
    public static final SpanConfigRegistry createUnderline(UnderlineData underline, FramePager framePager, ReaderClient readerContext, Function2<? super SelectPointInfo, ? super TargetTextBlock, Unit> onClickLine) {
        // addUnderlineSpan under the name the reader's underline consumer calls it by.
        return addUnderlineSpan(underline, framePager, readerContext, onClickLine);
    }

    /**
     * Returns the registry of configs from the existing underline spans merged into the new one;
     * it can be empty. Returns null when the chapter id is empty, the chapter has no lines, the
     * start or end line is not found, or the merged range is invalid. onClickLine receives the tap
     * point and this block when the new span is tapped.
     */
    public static final SpanConfigRegistry addUnderlineSpan(final UnderlineData underline, FramePager framePager, ReaderClient readerContext, final Function2<? super SelectPointInfo, ? super TargetTextBlock, Unit> onClickLine) {
        Intrinsics.checkNotNullParameter(underline, "underline");
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(onClickLine, "onClickLine");
        // The first argument becomes textBlock.id. The line search pairs id 2 with span-mode lines
        // and id 1 with text-mode lines. So this block is matched only against span-mode lines or
        // clickable TextPaintSetter lines.
        final TargetTextBlock textBlock = new TargetTextBlock(2, underline.startParaIndex, underline.startWordPos, underline.endParaIndex, underline.endWordPos);
        textBlock.label = underline.content;

        // Passes the tap point together with this block, so the handler knows which underline was
        // hit.
        ThemeController.ThemeCallback clickCallback = new ThemeController.ThemeCallback() {
            @Override
            public final void apply(View view, ThemeController.ThemeStyle spanConfig, SelectPointInfo selectPointInfo) {
                Function2 function2 = onClickLine;
                Intrinsics.checkNotNullExpressionValue(selectPointInfo, "selectPointInfo");
                function2.invoke(selectPointInfo, textBlock);
            }
        };
        // A single span instance is added to every covered line; its spanConfig.startOffset is set
        // when it is added.
        final ThemeController clickSpan = new UnderlineSpan2(new UnderlineSpan2.UnderlineSpanConfig(readerContext, underline, clickCallback));

        String chapterId = underline.itemId;
        app.reader.underline.UnderlineHelper lineProvider = framePager.lineProvider;
        Objects.requireNonNull(lineProvider);
        // An empty or null chapter id logs an error and returns null before any span is touched.
        boolean isEmpty = chapterId == null || chapterId.length() == 0;
        if (isEmpty) {
            Intrinsics.checkNotNullParameter("UnderlineHelper", "tag");
            String message = "chapterId is null or empty, or text block is null";
            Intrinsics.checkNotNullParameter(message, "message");
            ReaderEvents logger = ((ReaderLog) null).logger;
            if (logger != null) {
                Intrinsics.checkNotNull(logger);
                // The message is written only when the logger's level is 6 or lower.
                if (6 >= logger.getLogLevel()) {
                    ReaderEvents logger2 = ((ReaderLog) null).logger;
                    Intrinsics.checkNotNull(logger2);
                    logger2.error("UnderlineHelper", message);
                }
            }
            return null;
        }
        // A null line list means the chapter has no laid-out lines; nothing is changed.
        List<BasePage> list = lineProvider.getChapterLines(chapterId);
        if (list == null) {
            return null;
        }
        SpanConfigRegistry registry = new SpanConfigRegistry();
        int startWordPos = textBlock.startOffsetInPara;
        int endWordPos = textBlock.endOffsetInPara;

        // Find the first and the last line covered by the text block.
        RangeSpanRenderer startLine = null;
        RangeSpanRenderer endLine = null;
        int startPos = -1;
        int endPos = -1;
        // For each eligible line, leftIndex is its paragraph, and the code treats [baseIndex,
        // minIndex] as the word offsets of that paragraph the line covers.
        for (int textPos = 0, size = list.size(); textPos < size; textPos++) {
            BasePage line = list.get(textPos);
            if (!(line instanceof RangeSpanRenderer)) {
                continue;
            }
            RangeSpanRenderer previousEndLine = endLine;
            RangeSpanRenderer textLine = (RangeSpanRenderer) line;
            // Taken for lines that are neither span-mode nor clickable TextPaintSetter lines. Such
            // lines only count in text mode with block id 1, so for the id-2 blocks built here
            // they are skipped.
            if ((!textLine.isModeSpan() || 2 != textBlock.id) && (!(line instanceof TextPaintSetter) || !textLine.isClickable())) {
                if (textLine.isModeText() && 1 == textBlock.id) {
                    if (startLine == null) {
                        startPos = textPos;
                        startLine = textLine;
                    }
                    endPos = textPos;
                    endLine = textLine;
                }
                continue;
            }
            int paraIndex = textLine.leftIndex;
            // Lines with leftIndex -1 carry no paragraph and cannot hold an end.
            if (paraIndex == -1) {
                continue;
            }
            int baseIndex = textLine.baseIndex;
            int minIndex = textLine.minIndex;
            // Example: start paragraph 4, word 12, on a line covering paragraph 4 offsets 10..20,
            // makes this the start line.
            if (paraIndex == textBlock.startParaId && baseIndex <= startWordPos && startWordPos <= minIndex) {
                startPos = textPos;
                startLine = textLine;
            }
            int endParaId = textBlock.endParaId;
            // Any line of the end paragraph starting at or before endWordPos becomes the end
            // candidate; otherwise the earlier candidate stands.
            if (paraIndex == endParaId && baseIndex <= endWordPos) {
                endPos = textPos;
                endLine = textLine;
            } else {
                endLine = previousEndLine;
            }
            // Keeps scanning while no end line is known, or while this line is in the end
            // paragraph but does not hold endWordPos. The +1 lets an end just past the last word
            // close here: endWordPos 21 with minIndex 20 stops the scan.
            if (endLine == null || (paraIndex != endParaId || baseIndex > endWordPos || endWordPos > minIndex + 1) && paraIndex == endParaId) {
                continue;
            }
            break;
        }

        // Both lines must be found and in order; otherwise the failure path below runs and no span
        // is changed.
        if (startLine != null && endLine != null && startPos <= endPos && startPos >= 0 && endPos < list.size()) {
            int startValue;
            // A text-mode line that is not a TextPaintSetter uses its own maxIndex. Otherwise the
            // value is startLimit plus the offset past baseIndex: startLimit 500, baseIndex 10 and
            // offset 12 give 502.
            if (startLine.isModeText() && !(startLine instanceof TextPaintSetter)) {
                startValue = startLine.maxIndex;
            } else {
                startValue = startLine.startLimit + (textBlock.startOffsetInPara - startLine.baseIndex);
            }

            int endValue;
            // Mirrors the start: limitIndex for plain text-mode lines, otherwise startLimit plus
            // the end offset past baseIndex.
            if (endLine.isModeText() && !(endLine instanceof TextPaintSetter)) {
                endValue = endLine.limitIndex;
            } else {
                endValue = endLine.startLimit + (textBlock.endOffsetInPara - endLine.baseIndex);
            }

            // Remove underline spans lying inside the new range and collect their configs.
            if (startPos <= endPos) {
                int index = startPos;
                while (true) {
                    BasePage page = list.get(index);
                    if (page instanceof RangeSpanRenderer) {
                        RangeSpanRenderer spanLine = (RangeSpanRenderer) page;
                        LinkedHashMap readerClickSpanMap = spanLine.getSpans(UnderlineSpan2.class);
                        Intrinsics.checkNotNullExpressionValue(readerClickSpanMap, "readerClickSpanMap");
                        if (!readerClickSpanMap.isEmpty()) {
                            for (Map.Entry entry : (Set<Map.Entry>) readerClickSpanMap.entrySet()) {
                                Span range = (IntSpan) entry.getKey();
                                for (ThemeController next : (List<ThemeController>) entry.getValue()) {
                                    // The exact class must match; subclasses returned by getSpans
                                    // are left alone.
                                    if (Intrinsics.areEqual(next.getClass(), UnderlineSpan2.class)) {
                                        int lineStart = spanLine.startLimit;
                                        Intrinsics.checkNotNullExpressionValue(range, "range");
                                        Integer rangeLower = (Integer) range.lower;
                                        Intrinsics.checkNotNullExpressionValue(rangeLower, "range.lower");
                                        // Span bounds are relative to the line, so adding
                                        // startLimit makes them comparable with startValue and
                                        // endValue.
                                        int spanStart = rangeLower.intValue() + lineStart;
                                        Integer rangeUpper = (Integer) range.upper;
                                        Intrinsics.checkNotNullExpressionValue(rangeUpper, "range.upper");
                                        int spanEnd = rangeUpper.intValue() + lineStart;
                                        if (startValue <= spanStart && spanEnd <= endValue) {
                                            Intrinsics.checkNotNullExpressionValue(next, "entry");
                                            ThemeController.ThemeStyle config = next.spanConfig;
                                            Intrinsics.checkNotNullExpressionValue(config, "entry.spanConfig");
                                            // On the start line, a contained span whose recorded
                                            // startOffset differs from startValue ends the scan of
                                            // that range's span list and stays in place.
                                            if (index == startPos && config.startOffset != startValue) {
                                                break;
                                            }
                                            Integer lower = (Integer) range.lower;
                                            Intrinsics.checkNotNullExpressionValue(lower, "range.lower");
                                            int spanFrom = lower;
                                            Integer upper = (Integer) range.upper;
                                            Intrinsics.checkNotNullExpressionValue(upper, "range.upper");
                                            spanLine.removeSpans(UnderlineSpan2.class, spanFrom, upper);
                                            ThemeController.ThemeStyle spanConfig = next.spanConfig;
                                            Intrinsics.checkNotNullExpressionValue(spanConfig, "(entry as ThemeController).spanConfig");
                                            registry.addSpanConfig(spanConfig);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Stopping here, not in a loop condition, keeps endPos itself inside the pass.
                    if (index == endPos) {
                        break;
                    }
                    ++index;
                }
            }

            // Extend the range backwards over touching underline spans.
            int newStartPos = startPos;
            expandStart:
            for (int index = startPos; index >= 0; index--) {
                BasePage page = list.get(index);
                if (page instanceof RangeSpanRenderer) {
                    RangeSpanRenderer spanLine = (RangeSpanRenderer) page;
                    LinkedHashMap readerClickSpan = spanLine.getSpans(UnderlineSpan2.class);
                    if (Intrinsics.areEqual(page, startLine) && readerClickSpan.isEmpty() && startValue >= spanLine.startLimit) {
                        break;
                    }
                    Set entrySet = readerClickSpan.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entrySet, "readerClickSpan.entries");
                    ArrayList entries = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(entrySet);
                    // Entries are read from last to first, so spans nearest the start are checked
                    // first.
                    for (int j = entries.size() - 1; j >= 0; --j) {
                        Object item = entries.get(j);
                        Intrinsics.checkNotNullExpressionValue(item, "entries[j]");
                        Map.Entry entry = (Map.Entry) item;
                        for (ThemeController span : (List<ThemeController>) entry.getValue()) {
                            if (Intrinsics.areEqual(span.getClass(), UnderlineSpan2.class)) {
                                Span range = (IntSpan) entry.getKey();
                                int lineStart = spanLine.startLimit;
                                Intrinsics.checkNotNullExpressionValue(range, "range");
                                Integer rangeLower = (Integer) range.lower;
                                Intrinsics.checkNotNullExpressionValue(rangeLower, "range.lower");
                                int spanStart = rangeLower.intValue() + lineStart;
                                Integer rangeUpper = (Integer) range.upper;
                                Intrinsics.checkNotNullExpressionValue(rangeUpper, "range.upper");
                                int spanEnd = rangeUpper.intValue() + lineStart;
                                Intrinsics.checkNotNullExpressionValue(span, "entry");
                                ThemeController.ThemeStyle config = span.spanConfig;
                                Intrinsics.checkNotNullExpressionValue(config, "entry.spanConfig");
                                // Stops at the first span that ends at or before startValue and is
                                // not already merged, or that starts at or after endValue.
                                if (startValue >= spanEnd && !registry.containsSpanConfig(config) || endValue <= spanStart) {
                                    break expandStart;
                                }
                                // A span overlapping the start, or ending exactly at it with a
                                // config already merged, is absorbed. Example: startValue 502 and
                                // a span [480, 505] move the start to 480, and the scan goes on
                                // from that line. A piece of an old underline on the previous line
                                // shares its config, so it joins here too.
                                if (startValue < spanEnd || startValue == spanEnd && registry.containsSpanConfig(config)) {
                                    startValue = Math.min(startValue, spanStart);
                                    ThemeController.ThemeStyle spanConfig = span.spanConfig;
                                    Intrinsics.checkNotNullExpressionValue(spanConfig, "entry.spanConfig");
                                    registry.addSpanConfig(spanConfig);
                                    Integer lower = (Integer) range.lower;
                                    Intrinsics.checkNotNullExpressionValue(lower, "range.lower");
                                    int spanFrom = lower;
                                    Integer upper = (Integer) range.upper;
                                    Intrinsics.checkNotNullExpressionValue(upper, "range.upper");
                                    spanLine.removeSpans(UnderlineSpan2.class, spanFrom, upper);
                                    newStartPos = index;
                                    startLine = spanLine;
                                }
                            }
                        }
                    }
                }
            }

            // Extend the range forwards over touching underline spans.
            int listSize = list.size();
            // Forward mirror of the backward walk, starting at endPos and reading each line's
            // entries in map order.
            expandEnd:
            for (int index = endPos; index < listSize; index++) {
                BasePage page = list.get(index);
                if (page instanceof RangeSpanRenderer) {
                    RangeSpanRenderer spanLine = (RangeSpanRenderer) page;
                    LinkedHashMap readerClickSpan = spanLine.getSpans(UnderlineSpan2.class);
                    // An end line with no underline spans, whose endLimit already reaches
                    // endValue, has nothing to join.
                    if (Intrinsics.areEqual(page, endLine) && readerClickSpan.isEmpty() && endValue <= spanLine.endLimit) {
                        break;
                    }
                    for (Map.Entry next : (Set<Map.Entry>) readerClickSpan.entrySet()) {
                        Span range = (IntSpan) next.getKey();
                        for (ThemeController span : (List<ThemeController>) next.getValue()) {
                            if (Intrinsics.areEqual(span.getClass(), UnderlineSpan2.class)) {
                                int lineStart = spanLine.startLimit;
                                Intrinsics.checkNotNullExpressionValue(range, "range");
                                Integer rangeLower = (Integer) range.lower;
                                Intrinsics.checkNotNullExpressionValue(rangeLower, "range.lower");
                                int spanStart = rangeLower.intValue() + lineStart;
                                Integer rangeUpper = (Integer) range.upper;
                                Intrinsics.checkNotNullExpressionValue(rangeUpper, "range.upper");
                                int spanEnd = rangeUpper.intValue() + lineStart;
                                Intrinsics.checkNotNullExpressionValue(span, "entry");
                                ThemeController.ThemeStyle config = span.spanConfig;
                                Intrinsics.checkNotNullExpressionValue(config, "entry.spanConfig");
                                // Stops at a span starting at or after endValue that is not
                                // already merged, or at one ending at or before startValue.
                                if (endValue <= spanStart && !registry.containsSpanConfig(config) || startValue >= spanEnd) {
                                    break expandEnd;
                                }
                                // Example: endValue 530 and a span [525, 560] extend the end to
                                // 560 and move endPos to this line.
                                if (endValue > spanStart || endValue == spanStart && registry.containsSpanConfig(config)) {
                                    endValue = Math.max(endValue, spanEnd);
                                    ThemeController.ThemeStyle spanConfig = span.spanConfig;
                                    Intrinsics.checkNotNullExpressionValue(spanConfig, "(entry as ThemeController).spanConfig");
                                    registry.addSpanConfig(spanConfig);
                                    Integer lower = (Integer) range.lower;
                                    Intrinsics.checkNotNullExpressionValue(lower, "range.lower");
                                    int spanFrom = lower;
                                    Integer upper = (Integer) range.upper;
                                    Intrinsics.checkNotNullExpressionValue(upper, "range.upper");
                                    spanLine.removeSpans(UnderlineSpan2.class, spanFrom, upper);
                                    endPos = index;
                                    endLine = spanLine;
                                }
                            }
                        }
                    }
                }
            }

            ((ReaderLog) null).info("UnderlineHelper", "line range=[" + newStartPos + ", " + endPos + "], chapterId=" + chapterId + ", text block=" + textBlock);
            // newStartPos and endPos may have moved during merging, so the range is checked again
            // before spans are added.
            boolean isValid = newStartPos <= endPos && newStartPos >= 0 && endPos < list.size();
            if (isValid) {
                // Adds the shared span to each enabled line between newStartPos and endPos
                // inclusive.
                if (newStartPos <= endPos) {
                    int id = newStartPos;
                    while (true) {
                        BasePage page = list.get(id);
                        if (page instanceof RangeSpanRenderer) {
                            RangeSpanRenderer value = (RangeSpanRenderer) page;
                            if (value.enabled) {
                                int textLimit = value.startLimit;
                                int endLimit = value.endLimit;
                                int startOffset;
                                // When startValue lies outside the line's [startLimit, endLimit],
                                // the span starts at offset 0; otherwise it starts startValue -
                                // startLimit into the line.
                                if (textLimit > startValue || endLimit < startValue) {
                                    startOffset = 0;
                                } else {
                                    startOffset = Math.max(startValue - textLimit, 0);
                                }

                                int endOffset;
                                // When endValue lies inside the line, the end is counted back from
                                // the text length. Example: length 30, endLimit 529 and endValue
                                // 520 give 30 - 1 - 9 = 20. Outside the line the span runs to the
                                // full length.
                                if (textLimit > endValue || endLimit < endValue) {
                                    endOffset = value.getText().length();
                                } else {
                                    endOffset = Math.min(value.getText().length(), value.getText().length() - 1 - (endLimit - endValue));
                                }

                                // An empty or reversed range adds nothing. The merged startValue
                                // is stored on the config; the start-line check in the removal
                                // pass compares against it later.
                                if (startOffset < endOffset) {
                                    clickSpan.spanConfig.startOffset = startValue;
                                    value.addSpan(clickSpan, new IntSpan(startOffset, endOffset));
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("line=").append(page).append(", ref=").append(page.hashCode()).append(", range=[").append(startOffset).append(", ").append(endOffset).append("]");
                                    String message = sb.toString();
                                    Intrinsics.checkNotNullParameter("UnderlineHelper", "tag");
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    ReaderEvents logger = ((ReaderLog) null).logger;
                                    if (logger != null) {
                                        Intrinsics.checkNotNull(logger);
                                        // Written only when the logger's level is 4 or lower.
                                        if (4 >= logger.getLogLevel()) {
                                            ReaderEvents logger2 = ((ReaderLog) null).logger;
                                            Intrinsics.checkNotNull(logger2);
                                            logger2.info("UnderlineHelper", message);
                                        }
                                    }
                                }
                            }
                        }

                        if (id == endPos) {
                            break;
                        }
                        ++id;
                    }
                }

                // Redraws the three page views that may show the changed lines.
                UiUtils.invalidateView(lineProvider.framePager.getController().getPreviousPageView());
                UiUtils.invalidateView(lineProvider.framePager.getController().getCurrentPageView());
                UiUtils.invalidateView(lineProvider.framePager.getController().getNextPageView());
                return registry;
            }
            // Reached when the merged range fails the check. No span is added, but spans removed
            // while merging stay removed.
            String failMessage = "\u6dfb\u52a0clickSpan\u5931\u8d25, chapterId=" + chapterId + ", targetBlock=" + textBlock;
            Intrinsics.checkNotNullParameter(failMessage, "message");
            ((ReaderLog) null).error("ReaderLog", failMessage);
            return null;
        }

        // Start or end line not found: nothing was removed or added before this point, and null is
        // returned.
        String message = "first line or final line is invalid, chapterId=" + chapterId + ", text block=" + textBlock;
        Intrinsics.checkNotNullParameter("UnderlineHelper", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        ReaderEvents logger = ((ReaderLog) null).logger;
        if (logger != null) {
            Intrinsics.checkNotNull(logger);
            if (6 >= logger.getLogLevel()) {
                ReaderEvents logger2 = ((ReaderLog) null).logger;
                Intrinsics.checkNotNull(logger2);
                logger2.error("UnderlineHelper", message);
            }
        }
        return null;
    }

    /**
     * Returns nothing, so callers get no sign of an empty chapter id or missing lines.
     */
    public static final void updateSpanRange(LinePosition linePosition, String chapterId, FramePager framePager) {
        // removeUnderlineSpan under the name the underline list calls it by after a delete.
        removeUnderlineSpan(linePosition, chapterId, framePager);
    }

    /**
     * Removes UnderlineSpan2 spans from the line holding the start position through the line
     * holding the end position. Only span-mode lines and clickable TextPaintSetter lines are
     * considered. An empty chapter id or a chapter without lines changes nothing and triggers no
     * redraw.
     */
    public static final void removeUnderlineSpan(LinePosition linePosition, String chapterId, FramePager framePager) {
        Intrinsics.checkNotNullParameter(linePosition, "linePosition");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        int startPara = linePosition.startParaIndex;
        int startPos = linePosition.startWordPos;
        int endPara = linePosition.endParaIndex;
        int endPos = linePosition.endWordPos;

        app.reader.underline.UnderlineHelper lineProvider = framePager.lineProvider;
        Objects.requireNonNull(lineProvider);
        Intrinsics.checkNotNullParameter(UnderlineSpan2.class, "clazz");
        boolean isEmpty = chapterId.length() == 0;
        if (!isEmpty) {
            List<BasePage> list = lineProvider.getChapterLines(chapterId);
            if (list != null) {
                boolean first = false;
                boolean last = false;
                // Lines are visited in list order; removal begins on the line holding the start
                // and continues on every later eligible line.
                for (BasePage page : list) {
                    if (!(page instanceof RangeSpanRenderer)) {
                        continue;
                    }
                    RangeSpanRenderer line = (RangeSpanRenderer) page;
                    if (line.isModeSpan() || page instanceof TextPaintSetter && line.isClickable()) {
                        int paraIndex = line.leftIndex;
                        if (paraIndex == -1) {
                            continue;
                        }
                        int baseIndex = line.baseIndex;
                        int minIndex = line.minIndex;
                        // This check runs on the line after both flags are set, so the end line
                        // itself is still processed.
                        if (first && last) {
                            break;
                        }
                        // first turns true on the line covering startPos and stays true, so every
                        // later eligible line is trimmed.
                        if (paraIndex == startPara && baseIndex <= startPos) {
                            if (startPos <= minIndex) {
                                first = true;
                            }
                        }

                        if (paraIndex == endPara && baseIndex <= endPos) {
                            // As in the add path, an end one past minIndex still counts as on this
                            // line.
                            if (endPos <= minIndex + 1) {
                                last = true;
                            }
                        }

                        // Example: start paragraph 4, word 12, on a line with baseIndex 10 removes
                        // from offset 2. Lines after the start line remove from 0.
                        if (first) {
                            int spanStart;
                            if (paraIndex == startPara && baseIndex <= startPos && minIndex >= startPos) {
                                spanStart = startPos - baseIndex;
                            } else spanStart = 0;

                            int spanEnd = line.getText().length();
                            // A line of the end paragraph holding endPos is trimmed up to endPos -
                            // baseIndex, for example 45 - 40 = 5. Other lines of that paragraph
                            // are cleared to their full length.
                            if (paraIndex == endPara) {
                                spanEnd = baseIndex <= endPos && endPos <= minIndex + 1 ? endPos - baseIndex : line.getText().length();
                            } else {
                                line.getText().length();
                            }

                            line.removeSpans(UnderlineSpan2.class, spanStart, spanEnd);
                        }
                    }
                }

                // Redraws the surrounding page views so the removed underlines disappear.
                UiUtils.invalidateView(lineProvider.framePager.getController().getPreviousPageView());
                UiUtils.invalidateView(lineProvider.framePager.getController().getCurrentPageView());
                UiUtils.invalidateView(lineProvider.framePager.getController().getNextPageView());
            }
        }
    }
}

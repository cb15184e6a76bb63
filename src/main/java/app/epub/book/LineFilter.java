package app.epub.book;

import app.cache.draw.DrawHandlerProvider;
import app.cache.parse.TextSegment;
import app.reader.api.ReaderStyle;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.ReaderClient;
import reader.TextLineBuilder;
import reader.align.TextAlign;
import reader.args.ElementArgs;
import reader.args.PageListArgs;
import reader.hyphen.Hyphenator;
import reader.text.parse.TextLayoutParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The line parser of EPUB chapters. The text of each parsed segment is broken into lines of the
 * content width as plain text is (words kept whole, a word split where the hyphenator splits it),
 * and each line is handed on as a HyperlinkSpan line; a subclass says which lines are full lines
 * (isLineVisible) and the spacing a line gets for its size (getLineSpacing). The styles carried by
 * the segments' spans are not applied to the lines.
 */
public abstract class LineFilter extends DrawHandlerProvider {
    public final Hyphenator hyphenator;
    public final TextLayoutParser lineBreaker;

    public LineFilter(ReaderClient client, Hyphenator hyphenator) {
        super(client);
        this.hyphenator = hyphenator;
        this.lineBreaker = new TextLayoutParser(client, hyphenator, TextAlign.ALIGN_JUSTIFY, TextAlign.ALIGN_LEFT) {
            @Override
            public boolean isFullLine(BasePage line) {
                return true;
            }

            @Override
            public void finishLine(TextLineBuilder lineBuilder) {
            }

            @Override
            public float getBaselineOffset(float fontSize) {
                return getLineSpacing(fontSize, fontSize);
            }

            @Override
            public void attachParagraphLines(String bookId, List<BasePage> lines, ReaderStyle style) {
                BasePage last = lines.get(lines.size() - 1);
                last.paddingBottom += (float) style.getParagraphSpacing();
            }
        };
    }

    public abstract boolean isLineVisible(BasePage line);

    public abstract float getLineSpacing(float lineHeight, float fontSize);

    @Override
    public ElementArgs buildLayout(PageListArgs args) {
        List<TextSegment> plainSegments = new ArrayList<>(args.pages.size());
        for (TextSegment segment : args.pages) {
            CharSequence text = segment.text;
            plainSegments.add(new TextSegment(segment.type, text == null ? "" : text.toString(), segment.offset));
        }
        ElementArgs laidOut = lineBreaker.buildLayout(new PageListArgs(args.reader, args.bookId, plainSegments));
        List<BasePage> lines = new ArrayList<>(laidOut.elements.size());
        for (BasePage page : laidOut.elements) {
            if (!(page instanceof TextLineBuilder)) {
                lines.add(page);
                continue;
            }
            HyperlinkSpan line = toHyperlinkLine((TextLineBuilder) page);
            line.enabled = isLineVisible(line);
            lines.add(line);
        }
        return new ElementArgs(args.bookId, lines);
    }

    /** A HyperlinkSpan line holding what the line breaker laid out in source. */
    public static HyperlinkSpan toHyperlinkLine(TextLineBuilder source) {
        HyperlinkSpan line = new HyperlinkSpan();
        copyLine(source, line);
        return line;
    }

    private static void copyLine(RangeSpanRenderer source, RangeSpanRenderer target) {
        target.rangeStore = source.rangeStore;
        target.textBounds = source.textBounds;
        target.gap = source.gap;
        target.textSize = source.textSize;
        target.extraSpacing = source.extraSpacing;
        target.startOffsetX = source.startOffsetX;
        target.mode = source.mode;
        target.positions = source.positions;
        target.leftIndex = source.leftIndex;
        target.rightIndex = source.rightIndex;
        target.baseIndex = source.baseIndex;
        target.minIndex = source.minIndex;
        target.maxIndex = source.maxIndex;
        target.limitIndex = source.limitIndex;
        target.startLimit = source.startLimit;
        target.endLimit = source.endLimit;
        target.text = source.text;
        target.alignment = source.alignment;
        target.dirty = source.dirty;
        target.selected = source.selected;
        target.lineType = source.lineType;
        target.chapterId = source.chapterId;
        target.paddingTop = source.paddingTop;
        target.paddingBottom = source.paddingBottom;
    }
}

package app.epub.book;

import app.cache.draw.DrawHandlerProvider;
import app.cache.parse.TextSegment;
import app.reader.api.ReaderStyle;
import app.ui.span.render.BasePage;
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
 * each line a HyperlinkSpan line (TextLineBuilder); a subclass says which lines are full lines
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
                return isLineVisible(line);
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
        return lineBreaker.buildLayout(new PageListArgs(args.reader, args.bookId, plainSegments));
    }
}

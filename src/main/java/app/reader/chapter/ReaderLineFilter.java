/*
 * Line filter for the reader that hides lines whose mode is 1, and maps line spacing from the
 * style's scroll-offset level through ReaderConfig.textSizeMapper.
 */
package app.reader.chapter;

import app.epub.book.HyperlinkSpan;
import app.epub.book.LineFilter;
import app.ui.span.render.BasePage;
import app.reader.layout.ReaderViewUtils;
import reader.ReaderClient;
import reader.hyphen.Hyphenator;

public final class ReaderLineFilter extends LineFilter {
    public ReaderLineFilter(ReaderClient readerClient, Hyphenator hyphenator) {
        super(readerClient, hyphenator);
    }

    @Override
    public boolean isLineVisible(BasePage line) {
        // Every line is cast to HyperlinkSpan, so any other BasePage passed in throws
        // ClassCastException.
        return ((HyperlinkSpan) line).mode != 1;
    }

    @Override
    public float getLineSpacing(float lineHeight, float fontSize) {
        int level = this.client.style.getScrollOffset();
        ReaderClient readerClient = this.client;
        ReaderViewUtils.getReaderConfig(readerClient);
        return ReaderConfig.textSizeMapper.map(level, lineHeight);
    }
}

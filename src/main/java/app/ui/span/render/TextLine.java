package app.ui.span.render;

import app.epub.book.HyperlinkSpan;

/**
 * A laid-out line of text in a chapter's pages, drawn as a HyperlinkSpan line;
 * reader.TextLineBuilder is the line the text layout builds.
 */
public abstract class TextLine extends HyperlinkSpan {
}

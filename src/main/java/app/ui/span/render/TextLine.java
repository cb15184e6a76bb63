package app.ui.span.render;

/**
 * A laid-out line of text in a chapter's pages; reader.TextLineBuilder is the line the text layout
 * builds.
 */
public abstract class TextLine extends RangeSpanRenderer {
}

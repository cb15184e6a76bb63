package app.reader.border;

import android.graphics.RectF;

import app.epub.book.HyperlinkSpan;
import reader.args.PageDrawArgs;

/** What drawing one line's part of a box border needs: the page's draw args, the box's range and bounds. */
public class BorderRenderArgs {
    public final PageDrawArgs renderArgs;
    public final HyperlinkSpan startLine;
    public final HyperlinkSpan endLine;
    public final HyperlinkSpan line;
    public final float textSize;
    public final float scale;
    public final RectF bounds;

    public BorderRenderArgs(PageDrawArgs renderArgs, HyperlinkSpan startLine, HyperlinkSpan endLine, HyperlinkSpan line,
            float textSize, float scale, RectF bounds) {
        this.renderArgs = renderArgs;
        this.startLine = startLine;
        this.endLine = endLine;
        this.line = line;
        this.textSize = textSize;
        this.scale = scale;
        this.bounds = bounds;
    }
}

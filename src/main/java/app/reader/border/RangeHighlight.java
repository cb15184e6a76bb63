/*
 * Fills a highlight rectangle for a character range within a single line, using the line's glyph
 * positions for horizontal edges and the line's rectangle for vertical ones. Nested highlights are
 * painted parent first, so inner ones land on top. It replaces the inherited drawing completely,
 * so no LineBorder sides or rounded fill are drawn.
 */
package app.reader.border;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import reader.args.PageDrawArgs;
import app.epub.book.HyperlinkSpan;

/**
 * startIndex and endIndex are absolute character indices; each line maps them through its
 * baseIndex.
 */
public final class RangeHighlight extends LineBorder {

  public final int startIndex;
  public final int endIndex;

  public RangeHighlight(int start, int end) {
    this.startIndex = start;
    this.endIndex = end;
  }

  @Override
  public void draw(PageDrawArgs renderArgs, HyperlinkSpan line) {

    // Only a parent that is itself a highlight is forwarded; any other parent is not drawn from
    // here.
    if (parent instanceof RangeHighlight) {
      if (parent != null) {
        parent.draw(renderArgs, line);
      }
    }

    if (text != null) {
      float[] positions = line.positions;
      // Without glyph positions nothing is drawn for this line.
      if (positions != null) {
        // Indices become line-relative. For baseIndex 10, startIndex 12 and endIndex 15 with 20
        // positions, startOffset is 2 and endOffset is 5.
        int startOffset = Math.max(startIndex, line.baseIndex) - line.baseIndex;
        // The end is capped at the last position so a range running past this line stops at its
        // end.
        int endOffset = Math.min(endIndex - line.baseIndex, positions.length - 1);

        // Skips lines the range does not touch: with baseIndex 10, startIndex 3 and endIndex 8,
        // startOffset is 0 and endOffset is -2, so it returns.
        if (startOffset < 0 ||
         endOffset > positions.length - 1 ||
         startOffset >= endOffset) {
          return;
        }

        Context context = renderArgs.readerClient.context;
        int color = line.resolveColor(text, renderArgs, 1);
        Canvas canvas = renderArgs.canvas;
        TextPaint paint = renderArgs.textPaint;

        float x1 = positions[startOffset];
        float x2 = positions[endOffset];
        float y1;
        float y2;
        float dy0 = widths[0] != null ? widths[0].toPixels(context, textSize, scale) : 0;
        float dx1 = widths[1] != null ? widths[1].toPixels(context, textSize, scale) : 0;
        float dy2 = widths[2] != null ? widths[2].toPixels(context, textSize, scale) : 0;
        float dx2 = widths[3] != null ? widths[3].toPixels(context, textSize, scale) : 0;

        var rectF = line.getRectF();
        // The horizontal edges are widened by widths entries and then clamped to the line
        // rectangle; the height is always the full line.
        x1 = Math.max(x1 - dy0, rectF.left);
        y1 = rectF.top;
        x2 = Math.min(x2 + dy2, rectF.right);
        y2 = rectF.bottom;

        paint.reset();
        paint.setColor(color);
        canvas.drawRect(x1, y1, x2, y2, paint);
        return;
      }
    }
  }
}

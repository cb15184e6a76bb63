/*
 * Paints a background fill and up to four border sides for a range that can span several lines and
 * pages. computeBounds builds one rectangle per drawn line and caches it in the shared bounds
 * field. Its width starts at offsetX and its height is clipped to the page rectangle. It reaches
 * past the start or end line only on the page that holds that line. draw first forwards to the
 * parent border once per page, then fills a rounded rectangle when text is set, then strokes each
 * border side the style enables. The path, radii and bounds fields are reused between calls, so
 * bounds must be emptied before computeBounds will recompute it.
 */
package app.reader.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import reader.args.PageDrawArgs;
import app.ui.span.render.RangeSpanRenderer;
import app.epub.book.HyperlinkSpan;
import app.reader.units.Dimension;

import java.util.Objects;

/**
 * One instance covers a whole range; startLine and endLine mark its first and last lines, and draw
 * is called once for each line the range touches.
 */
public class LineBorder {

  /**
   * Enclosing border; draw decides, per page, which single line triggers the parent's painting so
   * the parent is not painted once per line.
   */
  public LineBorder parent;
  public float textSize = 1;
  public float scale = 1;
  public HyperlinkSpan startLine;
  public HyperlinkSpan endLine;
  public String text;
  /**
   * computeBounds reads index 0 as the extension above the start line and index 3 as the extension
   * below the end line.
   */
  public Dimension[] widths = new Dimension[4];
  public BorderStyle style;
  public float offsetX;
  public final Path path = new Path();
  /**
   * Eight values because Path.addRoundRect takes an x and y radius for each of the four corners.
   */
  public final float[] radii = {0, 0, 0, 0, 0, 0, 0, 0};
  public final RectF bounds = new RectF();

  /**
   * Multiplies only the vertical extensions in computeBounds, for example a top width of 2 px with
   * factor 1.5 moves the top up by 3 px.
   */
  public float factor = 1;

  /**
   * Returns the cached rectangle while it is non-empty; a rectangle with zero height also counts
   * as empty, so it is recomputed on every call.
   */
  public final RectF computeBounds(Context context, HyperlinkSpan line) {
    if (bounds.isEmpty()) {
      // Every vertical edge below is clamped to this page rectangle so a range never paints
      // outside its page.
      Rect rect = line.pageData.getRect();
      float dy0 = (widths[0] != null ? widths[0].toPixels(context, textSize, scale) : 0f) * factor;
      float dy2 = (widths[3] != null ? widths[3].toPixels(context, textSize, scale) : 0f) * factor;

      float bx1 = offsetX;
      float bx2 = offsetX + scale;
      float by1;
      float by2;
      // The start and end lines share a page, so the whole range sits here: the top comes from the
      // start line and the bottom from the end line. This case is also taken when both lines are
      // null, and then both edges fall back to 0 before clamping.
      if (Objects.equals(startLine != null ? startLine.pageData : null, endLine != null ? endLine.pageData : null)) {
        RectF startRect = startLine != null ? startLine.getRectF() : null;
        by1 = Math.max((startRect != null ? startRect.top : 0f) - dy0, rect.top);
        RectF endRect = endLine != null ? endLine.getRectF() : null;
        by2 = Math.min((endRect != null ? endRect.bottom : 0f) + dy2, rect.bottom);

        // corner radii from the border style, one entry per style value
        if (style != null && style.widths != null) {
          // j advances even for null entries so each style value keeps its own slot in radii;
          // style.widths must not hold more than eight entries or the indexing fails.
          int j = 0;
          for (Dimension width : style.widths) {
            if (width != null) {
              radii[j] = width.toPixels(context, textSize, scale);
              radii[j] = width.toPixels(context, textSize, scale);
            }
            j++;
          }
        }
      } else if (Objects.equals(startLine, line)) {
        RectF startRect = startLine != null ? startLine.getRectF() : null;
        by1 = Math.max((startRect != null ? startRect.top : 0f) - dy0, rect.top);
        by2 = rect.bottom;
      } else if (Objects.equals((endLine != null ? endLine.pageData : null), line.pageData)) {
        by1 = Math.max(line.getRectF().top - dy0, rect.top);
        RectF endRect = endLine != null ? endLine.getRectF() : null;
        by2 = Math.min((endRect != null ? endRect.bottom : 0f) + dy2, rect.bottom);
      } else {
        by1 = rect.top;
        by2 = rect.bottom;
      }

      bounds.set(bx1, by1, bx2, by2);
    }
    return bounds;
  }

  /**
   * Called once for each line of the range; each call paints the fill and sides that fall on that
   * line's page.
   */
  public void draw(PageDrawArgs renderArgs, HyperlinkSpan line) {

    if (parent != null) {
      // The parent lies on one page, so it is painted only when its own start line is drawn.
      if (Objects.equals(parent.startLine != null ? parent.startLine.pageData : null, parent.endLine != null ? parent.endLine.pageData : null)) {
        if (Objects.equals(parent.startLine, line)) {
          parent.draw(renderArgs, line);
        }
      } else if (Objects.equals(parent.startLine != null ? parent.startLine.pageData : null, line.pageData)) {
        if (Objects.equals(parent.startLine != null ? parent.startLine : null, line)) {
          parent.draw(renderArgs, line);
        }
      } else if (Objects.equals(parent.endLine != null ? parent.endLine.pageData : null, line.pageData)) {
        // the parent is drawn once, on the first range line of the page
        Object first = null;
        // The first RangeSpanRenderer in the page's line list acts as the single trigger line for
        // this page.
        for (Object l : line.pageData.getLineList()) {
          if (l instanceof RangeSpanRenderer) {
            first = l;
            break;
          }
        }
        if (Objects.equals(first, line)) {
          parent.draw(renderArgs, line);
        }
      } else {
        // On a page the parent only passes through, the same first-renderer rule keeps it to one
        // painting.
        Object first = null;
        for (Object l : line.pageData.getLineList()) {
          if (l instanceof RangeSpanRenderer) {
            first = l;
            break;
          }
        }
        if (Objects.equals(first, line)) {
          parent.draw(renderArgs, line);
        }
      }
    }

    if (text != null) {
      Canvas canvas = renderArgs.canvas;
      TextPaint paint = renderArgs.textPaint;
      // The paint is shared through renderArgs, so reset clears path effects and strokes left by
      // earlier drawing.
      paint.reset();
      path.reset();
      // Emptying forces computeBounds to rebuild for this line; a rectangle cached for another
      // line would be wrong here.
      bounds.setEmpty();
      paint.setColor(line.resolveColor(text, renderArgs, 1));
      computeBounds(renderArgs.readerClient.context, line);
      // A range clipped to zero height on this page draws no fill.
      if (bounds.top != bounds.bottom) {
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
      }
    }

    HyperlinkSpan line0 = startLine;
    HyperlinkSpan line1 = endLine;
    RectF bounds = this.bounds;

    // Without a fill, bounds has not been rebuilt for this line yet, but the border sides still
    // need it.
    if (this.text == null) {
      bounds.setEmpty();
      computeBounds(renderArgs.readerClient.context, line);
    }

    // draw border
    if (style != null) {
      var args = new BorderRenderArgs(renderArgs, line0, line1, line, textSize, scale, bounds);
      if (args.startLine != null &&
       args.endLine != null) {
        Context context = args.renderArgs.readerClient.context;
        Float[] widths = new Float[8];
        int j = 0;
        for (Dimension style : style.widths) {
          if (style != null) {
            if (j % 2 == 0) {
              widths[j] = Math.min(Math.max(style.toPixels(context, args.textSize, args.bounds.width()), 0f), args.bounds.width() / 2);
            } else {
              widths[j] = Math.min(Math.max(style.toPixels(context, args.textSize, args.bounds.height()), 0f), args.bounds.height() / 2);
            }
          }
          j++;
        }

        //   LEFT TOP   RIGHT BOTTOM

        // border-left
        if (style.isSet(0)) {
          var segment = style.computeWidth(args, 0);
          // The negated test also skips a NaN width, which a plain segment > 0 check would reject
          // too but reads less directly.
          if (!(segment <= 0)) {

            Canvas c = args.renderArgs.canvas;
            TextPaint p = args.renderArgs.textPaint;
            style.applyPaint(p);
            p.setColor(args.line.resolveColor(style.colors[0], args.renderArgs, 2));
            float y1 = args.bounds.top;
            float y2 = args.bounds.bottom;
            // A stroke is centred on its line, so shifting by half the width keeps it inside
            // bounds: left 10 and segment 4 put x at 12, covering 10 to 14.
            float x = args.bounds.left + segment / 2;
            // Style codes are 1 dotted, 2 dashed, 3 solid and 4 double; any other value draws
            // nothing for this side.
            switch (style.styles[0]) {
            case 3: // solid
              p.setStrokeWidth(segment);
              c.drawLine(x, y1, x, y2, p);
              break;
            case 4: { // double
              // A double border draws two strokes, each a third of the width thick, whose centres
              // are 2w apart; segment 6 gives w 2 and lines at x and x + 4.
              float w = segment / 3;
              p.setStrokeWidth(w);
              c.drawLine(x, y1, x, y2, p);
              c.drawLine(x + w * 2, y1, x + w * 2, y2, p);
              break;
            }
            case 1: // dotted
              // The dot effect is built once and cached on the style, so every side and line
              // reuses the dot size of whichever side created it first.
              if (style.dotEffect == null) {
                Path path = new Path();
                path.addCircle(0, 0, segment / 2, Path.Direction.CW);
                // Each dot has diameter segment and is stamped every 2 * segment, leaving a gap of
                // one diameter; segment 4 gives radius 2 and a dot every 8 px.
                style.dotEffect = new PathDashPathEffect(path, segment * 2, 0, PathDashPathEffect.Style.TRANSLATE);
              }
              p.setPathEffect(style.dotEffect);
              // Starting half a width down keeps the first dot, which is centred on the start
              // point, inside the top edge.
              c.drawLine(x, y1 + segment / 2, x, y2, p);
              break;
            case 2: // dashed
              p.setStrokeWidth(segment);
              p.setPathEffect(BorderStyle.dashEffect);
              c.drawLine(x, y1, x, y2, p);
              break;
            }
          }
        }

        // TOP ignored if this is not the first line for the range
        if (style.isSet(1)) {
          var segment = style.computeWidth(args, 1);
          // Drawn only on the range's start line, and spanning that line's own horizontal extent
          // rather than the bounds width.
          if (!(segment <= 0) && Objects.equals(args.startLine, args.line)) {
            Canvas c = args.renderArgs.canvas;
            TextPaint p = args.renderArgs.textPaint;
            style.applyPaint(p);
            p.setColor(args.line.resolveColor(style.colors[1], args.renderArgs, 2));
            float y = segment / 2 + args.bounds.top;
            float x1 = args.line.getRectF().left;
            float x2 = args.line.getRectF().right;
            switch (style.styles[1]) {
            case 3: // solid
              p.setStrokeWidth(segment);
              c.drawLine(x1, y, x2, y, p);
              break;
            case 4: { // double
              float w = segment / 3;
              p.setStrokeWidth(w);
              c.drawLine(x1, y, x2, y, p);
              // The second stroke sits below the first, moving inward from the top edge.
              c.drawLine(x1, y + w * 2, x2, y + w * 2, p);
              break;
            }
            case 1: // dotted
              float w = segment / 2;
              if (style.dotEffect == null) {
                Path path = new Path();
                path.addCircle(0, 0, w, Path.Direction.CW);
                style.dotEffect = new PathDashPathEffect(path, segment * 2, 0, PathDashPathEffect.Style.TRANSLATE);
              }
              p.setPathEffect(style.dotEffect);
              c.drawLine(x1 + w, y, x2, y, p);
              break;
            case 2: // dashed
              p.setStrokeWidth(segment);
              p.setPathEffect(BorderStyle.dashEffect);
              c.drawLine(x1, y, x2, y, p);
              break;
            }
          }
        }


        // border-right
        if (style.isSet(2)) {
          var segment = style.computeWidth(args, 2);
          if (!(segment <= 0)) {
            Canvas c = args.renderArgs.canvas;
            TextPaint p = args.renderArgs.textPaint;
            style.applyPaint(p);
            p.setColor(args.line.resolveColor(style.colors[2], args.renderArgs, 2));
            float y1 = args.bounds.top;
            float y2 = args.bounds.bottom;
            // Mirrors the left side: moving half the width inward keeps the stroke inside the
            // right edge.
            float x = args.bounds.right - segment / 2;
            switch (style.styles[2]) {
            case 3: // solid
              p.setStrokeWidth(segment);
              c.drawLine(x, y1, x, y2, p);
              break;
            case 4: { // double
              float w = segment / 3;
              // The right double border anchors half the width inside the right edge and steps inward by 2 * w.
              x = args.bounds.right - segment / 2;
              p.setStrokeWidth(w);
              c.drawLine(x, y1, x, y2, p);
              // The second stroke steps left, inward from the right edge.
              c.drawLine(x - w * 2, y1, x - w * 2, y2, p);
              break;
            }
            case 1: // dotted
              if (style.dotEffect == null) {
                Path path = new Path();
                path.addCircle(0, 0, segment / 2, Path.Direction.CW);
                style.dotEffect = new PathDashPathEffect(path, segment * 2, 0, PathDashPathEffect.Style.TRANSLATE);
              }
              p.setPathEffect(style.dotEffect);
              c.drawLine(x, y1 + segment / 2f, x, y2, p);
              break;
            case 2: // dashed
              p.setStrokeWidth(segment);
              p.setPathEffect(BorderStyle.dashEffect);
              c.drawLine(x, y1, x, y2, p);
              break;
            }
          }
        }

        // border-bottom, only on the page holding the range's last line
        if (style.isSet(3)) {
          var segment = style.computeWidth(args, 3);
          // The bottom side is drawn only on the page holding the range's end line; on earlier
          // pages the range continues.
          if (!(segment <= 0) && Objects.equals(args.endLine != null ? args.endLine.pageData : null, args.line.pageData)) {

            Canvas c = args.renderArgs.canvas;
            TextPaint p = args.renderArgs.textPaint;
            style.applyPaint(p);
            p.setColor(args.line.resolveColor(style.colors[3], args.renderArgs, 2));
            float x1 = args.bounds.left;
            float x2 = args.bounds.right;
            // Half the width up keeps the stroke inside the bottom edge.
            float y = args.bounds.bottom - segment / 2;
            switch (style.styles[3]) {
            case 3: // solid
              p.setStrokeWidth(segment);
              c.drawLine(x1, y, x2, y, p);
              break;
            case 4: { // double
              float w = segment / 3;
              p.setStrokeWidth(w);
              c.drawLine(x1, y, x2, y, p);
              // The second stroke sits above the first, inward from the bottom edge.
              c.drawLine(x1, y - w * 2, x2, y - w * 2, p);
              break;
            }
            case 1: // dotted
              if (style.dotEffect == null) {
                Path path = new Path();
                path.addCircle(0, 0, segment / 2, Path.Direction.CW);
                style.dotEffect = new PathDashPathEffect(path, segment * 2, 0, PathDashPathEffect.Style.TRANSLATE);
              }
              p.setPathEffect(style.dotEffect);
              // Starting half a width in keeps the first dot from crossing the left edge.
              c.drawLine(x1 + segment / 2f, y, x2, y, p);
              break;
            case 2: // dashed
              p.setStrokeWidth(segment);
              p.setPathEffect(BorderStyle.dashEffect);
              c.drawLine(x1, y, x2, y, p);
              break;
            }
          }
        }
      }
    }
  }
}

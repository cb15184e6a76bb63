/*
 * Selection handle for one end of a text selection. It records the line and paragraph offset it
 * points at, and draws a vertical bar with a circle cap above the bar for the left handle or below
 * it for the right. Drawing is skipped when the page's lines do not contain the pointer's current
 * line.
 */
package reader.marking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import reader.page.data.PageData;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.ui.screen.UiUtils;

public class MarkingPointer {


    public MarkingPointer(Context context, SelectionHelper.SelectionConfig highlightStyle, RangeSpanRenderer pageInfo, int offsetInPara, float x, float top, float bottom) {
        this.highlightStyle = highlightStyle;
        anchorLine = pageInfo;
        this.currentLine = pageInfo;

        this.offsetInPara = offsetInPara;
        pointX = x;
        // pointY adds the line's startY to top, and height subtracts startY and endY from bottom;
        // for example, top 10, bottom 40, startY 5 and endY 5 give pointY 15 and height 30.
        this.pointY = top + pageInfo.startY;
        this.height = bottom - pageInfo.startY - pageInfo.endY;

        // Stroke width is 1 dp converted to pixels, while radius is a fixed 11 and is not scaled
        // by density.
        this.strokeWidth = UiUtils.dpToPx(context, 1f);
        this.radius = 11;

    }


    public RangeSpanRenderer anchorLine;
    public RangeSpanRenderer currentLine;
    // 在段落内的偏移
    public int offsetInPara;
    public float pointX;
    public float pointY;
    public float height;

    public SelectionHelper.SelectionConfig highlightStyle;
    public int strokeWidth;

    public int radius;

    /** The handle's x coordinate, as the popups read it. */
    /** The pointer's offset within its paragraph (offsetInPara). */
    public int getOffset() {
        return offsetInPara;
    }

    public float getPosition() {
        return pointX;
    }



    public void drawPointer(PageData layer, Canvas canvas, Paint paint, boolean drawLeftPointer) {
        if (layer == null) return;
        List<BasePage> lines = layer.getLines();
        // Skips drawing unless the layer's lines contain currentLine, so a handle whose line is on
        // another page is not drawn.
        if (!lines.contains(currentLine)) return;
        if (highlightStyle != null) {
            // Uses the style's pointer color when a style is set, else a fixed default color.
            paint.setColor(highlightStyle.getPointerColor());
        } else paint.setColor(Color.parseColor("#FA6725"));

        float circleY;
        if (drawLeftPointer) {
            // The left circle sits just above the bar's top and the right one just below its
            // bottom; pointY 15, height 30 and radius 11 put the circle centre at 4 or at 56.
            circleY = pointY - radius;
        } else {
            circleY = pointY + height + radius;
        }
        canvas.drawCircle(pointX, circleY, radius, paint);

        // Stroke width and fill style are set after the circle is drawn, so the circle uses
        // whatever style the paint already had.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(pointX, pointY, pointX, pointY + height, paint);

    }

    /**
     * Same as drawPointer but shifts the drawing down by diff pixels without changing pointY.
     */
    public void drawPointerAt(PageData layer, Canvas canvas, Paint paint, boolean drawLeftPointer, int diff) {
        if (layer == null) return;
        List<BasePage> lines = layer.getLines();
        if (!lines.contains(currentLine)) return;
        float lineY = pointY + diff;
        if (highlightStyle != null) {
            paint.setColor(highlightStyle.getPointerColor());
        } else paint.setColor(Color.parseColor("#FA6725"));

        float circleY;
        if (drawLeftPointer) {
            circleY = lineY - radius;
        } else {
            circleY = lineY + height + radius;
        }
        canvas.drawCircle(pointX, circleY, radius, paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(pointX, lineY, pointX, lineY + height, paint);

    }

    @Override
    public String toString() {

        // The paraIndex label shows anchorLine.rightIndex.
        return "MarkingPointer{" +
                "x=" + pointX +
                ", y=" + pointY +
                ", paraIndex=" + anchorLine.rightIndex +
                ", offsetInPara=" + offsetInPara +
                '}';
    }
}

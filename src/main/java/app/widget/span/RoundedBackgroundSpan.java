/*
 * Draws a piece of text over a filled rounded rectangle with its own text size and colors. Sizes
 * arrive in dp and are turned into pixels once in the constructor, text size through scaledDensity
 * so it follows the user's font scale. getSize measures the text and stores the padded width in
 * the width field, which draw then uses for the rectangle, so draw depends on getSize having run
 * for the same text first.
 */
package app.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan
  extends ReplacementSpan {

    public final float textSizePx;
    public final float cornerRadiusPx;
    public final RectF marginRect;
    public final int textColor;
    public final int backgroundColor;
    public int width;

    public RoundedBackgroundSpan(float textSizeDp, RectF marginDpRectF, float cornerRadiusDp, @ColorInt int textColor, @ColorInt int backgroundColor) {
        super();
        Intrinsics.checkNotNullParameter(marginDpRectF, "marginDpRectF");
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        Context context = BaseApplication.getAppContext();
        this.textSizePx = textSizeDp * context.getResources().getDisplayMetrics().scaledDensity;
        this.cornerRadiusPx = cornerRadiusDp * context.getResources().getDisplayMetrics().density;
        // Margins act as padding: left and right widen the box, top and bottom stretch it past the
        // font's ascent and descent.
        this.marginRect = new RectF(
                marginDpRectF.left * context.getResources().getDisplayMetrics().density,
                marginDpRectF.top * context.getResources().getDisplayMetrics().density,
                marginDpRectF.right * context.getResources().getDisplayMetrics().density,
                marginDpRectF.bottom * context.getResources().getDisplayMetrics().density
        );
    }

    public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint
    ) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The caller's paint is changed: this pass sets color and fill style, and the text pass
        // below resets it fully.
        paint.setColor(this.backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        float verticalOffset = (float) y;
        // ascent is negative, so with baseline 100, ascent -20 and a 4 px top margin, the box
        // starts at 76.
        float rectTop = verticalOffset + paint.ascent() - this.marginRect.top;
        float rectRight = x + (float) this.width;
        float rectBottom = verticalOffset + paint.descent() + this.marginRect.bottom;

        canvas.drawRoundRect(
                x,
                rectTop,
                rectRight,
                rectBottom,
                this.cornerRadiusPx,
                this.cornerRadiusPx,
                paint
        );
        if (text != null && text.length() > 0) {
            // reset drops the caller's typeface and other settings, so the text uses the default
            // font with only this span's size and color.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(this.textSizePx);
            paint.setColor(this.textColor);
            canvas.drawText(text, start, end, x + this.marginRect.left, verticalOffset, paint);
        }
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The text size is set on the caller's paint before measuring so the width matches draw;
        // text 50 px wide with 8 px side margins gives 66. fm is left untouched, so line height
        // comes from the surrounding text.
        paint.setTextSize(this.textSizePx);
        float textWidth = paint.measureText(text, start, end);

        this.width = (int) (textWidth + this.marginRect.left + this.marginRect.right);
        return this.width;
    }
}

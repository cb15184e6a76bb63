/*
 * An ImageSpan that centres its drawable vertically on the text line rather than resting it on the
 * baseline. getSize enlarges the line's font metrics when the drawable is taller than the font,
 * and draw translates the canvas so the drawable's midpoint lines up with the midpoint between
 * ascent and descent.
 */
package app.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(@NonNull Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With baseline 100, ascent -30, descent 10 and drawable bottom 40, the text middle is
        // (110 + 70) / 2 = 90 and the drawable top lands at 90 - 20 = 70.
        int transY = ((y + fm.descent + y + fm.ascent) / 2
                - b.getBounds().bottom / 2);

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(
        @NonNull Paint paint,
        CharSequence text,
        int start,
        int end,
        @Nullable Paint.FontMetricsInt fm
    ) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;

            // Extra height is split evenly above and below; a 60 px drawable against a 40 px font
            // adds 10 to each side.
            if (drHeight > fontHeight) {
                int halfHeight = (drHeight - fontHeight) / 2;
                fm.ascent = fmPaint.ascent - halfHeight;
                fm.top    = fmPaint.ascent - halfHeight;
                fm.bottom = fmPaint.descent + halfHeight;
                fm.descent= fmPaint.descent + halfHeight;
            } else {
                // When the drawable fits within the font height, the metrics span from minus its
                // bottom up to the baseline with no descent.
                fm.ascent = -rect.bottom;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }
        }
        // The width is the bounds' right edge, matching draw, which translates by x and draws from
        // the bounds as they are.
        return rect.right;
    }
}

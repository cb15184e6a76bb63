/*
 * Image span that positions its drawable using the attached TextView's own paint metrics rather
 * than the paint passed to draw.
 */
package b.t.b.b0.g.j.bookshelfui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.TextView;

public final class TextViewImageSpan extends ImageSpan {
   public final TextView textView;

   public TextViewImageSpan(Context context, TextView textView, int resourceId) {
      super(context, resourceId);
      this.textView = textView;
   }

   // Centers the drawable vertically against the text view's font metrics.
   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      Drawable drawable = this.getDrawable();
      canvas.save();
      TextPaint textPaint = this.textView.getPaint();
      int ascent = textPaint.getFontMetricsInt().ascent;
      int fontTop = textPaint.getFontMetricsInt().top;
      int descent = textPaint.getFontMetricsInt().descent;
      int fontBottom = textPaint.getFontMetricsInt().bottom;
      // Half the space left in the ascent-to-descent band after the drawable height, e.g. ascent
      // -30, descent 8 and drawable bottom 20 give (38-20)/2 = 9.
      float offset = (float)(descent - ascent - drawable.getBounds().bottom) / 2.0F;
      // Adding ascent minus top moves from the line top down to the ascent, e.g. top -34 and
      // ascent -30 put the image 4 plus the offset below top.
      canvas.translate(x, (float)top + offset + (float)(ascent - fontTop));
      drawable.draw(canvas);
      // Restoring undoes the translate so later spans on the canvas draw unshifted.
      canvas.restore();
   }
}

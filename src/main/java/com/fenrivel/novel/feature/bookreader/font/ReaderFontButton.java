/*
 * Draws a pill-shaped button whose look is picked by status. Status 0 shows the centred download
 * label, 1 fills the pill from the left up to getProgress() and centres a percentage, 4 centres
 * the font icon tinted with selectedColor, and 2 and 3 draw nothing. onSizeChanged caches width,
 * height and bounds, which the drawing paths read, so they are zero before the first layout. Only
 * setStatus invalidates; setTextColor and setSelectedColor just store the colour for the next
 * draw.
 */
package com.fenrivel.novel.feature.bookreader.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class ReaderFontButton extends View {

    public Paint paint;
    public String text;
    /**
     * Reused for each rounded rectangle so onDraw allocates no rect; it is kept at the full view
     * size.
     */
    public RectF bounds = new RectF();
    public Drawable icon;
    public int width;
    public int height;
    public int status;
    public int textColor;
    public int selectedColor;

    /**
     * Always 0, so status 1 draws no visible fill and its label is "0.0%".
     */
    public float getProgress() {
        return 0.0f;
    }

    public ReaderFontButton(Context context) {
        this(context, null);
    }

    public ReaderFontButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReaderFontButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is 14 scaled by screen density, for example 28 px at density 2.
        paint.setTextSize(14f * context.getResources().getDisplayMetrics().density);
        icon = getResources().getDrawable(R.drawable.icon_font_choose);
        text = getResources().getString(R.string.common_download);
    }

    public final void drawRoundBackground(Canvas canvas) {
        paint.setColor(0x00000000);
        // A radius of half the height rounds the ends into semicircles. height / 2 is integer
        // division, so a height of 41 gives 20.
        canvas.drawRoundRect(bounds, height / 2, height / 2, paint);
    }

    public final void drawStateTwo() {

    }

    public final void drawStateThree() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (status) {
            case 0:
                drawRoundBackground(canvas);
                int yPos0 = getHeight() / 2;
                Paint.FontMetrics fontMetrics0 = paint.getFontMetrics();
                // Puts the text's vertical centre on the view's centre. With height 40, top -13
                // and bottom 4, the baseline is 20 + 8.5 - 4 = 24.5.
                float baseline0 = (float) yPos0 + (fontMetrics0.bottom - fontMetrics0.top) / 2 - fontMetrics0.bottom;

                paint.setColor(textColor);
                float textLength0 = paint.measureText(text);
                canvas.drawText(text, (width - textLength0) / 2, baseline0, paint);
                break;
            case 1:
                drawRoundBackground(canvas);
                float progress = getProgress();
                float innerWidth = width * progress;
                paint.setColor(selectedColor);
                bounds.set(0, 0, width, height);
                canvas.save();
                // Clipping to innerWidth shows only the left part of the full pill while keeping
                // its rounded left end. For example, width 200 at progress 0.25 fills 50 px.
                canvas.clipRect(0, 0, innerWidth, height);
                canvas.drawRoundRect(bounds, height / 2, height / 2, paint);
                canvas.restore();

                // Float concatenation always prints at least one decimal, so 0.25 gives "25.0%".
                String innerText = progress * 100 + "%";
                int yPos = getHeight() / 2;
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float baseline = (float)yPos + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

                float textLength = paint.measureText(innerText);
                paint.setColor(textColor);
                canvas.drawText(innerText, (width - textLength) / 2, baseline, paint);
                break;
            case 2:
                drawStateTwo();
                break;
            case 3:
                drawStateThree();
                break;
            case 4:
                // Centres the icon at its intrinsic size; width 100 and a 24 px icon give left 38
                // and right 62.
                int left = (width - icon.getIntrinsicWidth())/2;
                int right = left + icon.getIntrinsicWidth();
                int top = (height - icon.getIntrinsicHeight())/2;
                int bottom = top + icon.getIntrinsicHeight();
                icon.setBounds(left, top, right, bottom);
                // SRC_IN keeps the icon's alpha shape but replaces its colours with selectedColor.
                icon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                icon.draw(canvas);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        bounds.set(0, 0, width, height);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setStatus(int status) {
        // Returning early on an unchanged status avoids a needless redraw.
        if (this.status == status) {
            return;
        }
        this.status = status;
        invalidate();
    }

    public int getStatus() {
        return status;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}

/*
 * Draws a 20dp round selection badge in one of four looks. In countable mode it shows a gray disc
 * with a white ring while unselected, or an orange disc with its selection number. Otherwise it
 * shows an orange disc with a check mark when checked, and when unchecked either a gray disc with
 * a white ring or just a thin gray ring. Paints are built on first use and kept, and every shape
 * is centered at 10dp. The mode must be set with setCountable before the matching setter is
 * called, because each setter throws in the other mode.
 */
package com.belnevio.lorviren.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belnevio.lorviren.R;

public final class CheckView extends View {
    public boolean countable;
    public boolean checked;
    public boolean whiteStroke;
    public boolean enabled;

    /**
     * Integer.MIN_VALUE means no number is assigned. Any other value stored here is positive, as
     * setCheckedNum enforces.
     */
    public int checkedNum;
    /**
     * Pixels per dp, set once in loadResources before any size is computed.
     */
    public float density;
    public Rect checkRect;

    public Drawable checkDrawable;
    public Paint strokePaint;
    public Paint grayFillPaint;
    public Paint orangeFillPaint;
    public TextPaint textPaint;
    public Paint grayStrokePaint;

    /**
     * The padding is 10dp minus 7.5dp, truncated to whole pixels. At density 2 that is 5, giving
     * the rect (5, 5, 35, 35) inside the 40px view. The rect is built once and reused.
     */
    private final Rect getCheckRect() {
        if (checkRect == null) {
            int padding = (int) (20 * density / 2 - 15 * density / 2);
            checkRect = new Rect(padding, padding, (int) (20 * density - padding), (int) (20 * density - padding));
        }
        return checkRect;
    }

    /**
     * Every constructor calls this, so density and the check drawable are ready before measuring
     * or drawing.
     */
    public final void loadResources(Context context) {
        Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
        checkDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_check_white, context.getTheme());
    }

    public final void initGrayFill() {
        if (grayFillPaint == null) {
            grayFillPaint = new Paint();
            grayFillPaint.setAntiAlias(true);
            grayFillPaint.setStyle(Paint.Style.FILL);
            int fillColor = ResourcesCompat.getColor(getResources(), R.color.color_gray_88, getContext().getTheme());
            grayFillPaint.setColor(fillColor);
        }
    }

    public final void initOrangeFill() {
        if (orangeFillPaint == null) {
            orangeFillPaint = new Paint();
            orangeFillPaint.setAntiAlias(true);
            orangeFillPaint.setStyle(Paint.Style.FILL);
            int fillColor = ResourcesCompat.getColor(getResources(), R.color.color_orange_brand, getContext().getTheme());
            orangeFillPaint.setColor(fillColor);
        }
    }

    public final void initWhiteStroke() {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The 1dp stroke is centered on radius 9.5dp, so it covers 9dp to 10dp, inside the
            // edge of the 10dp disc.
            strokePaint.setStrokeWidth(1f * density);
            int strokeColor = ResourcesCompat.getColor(getResources(), R.color.color_white, getContext().getTheme());
            strokePaint.setColor(strokeColor);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (countable) {
            if (checkedNum == Integer.MIN_VALUE) {
                initGrayFill();
                canvas.drawCircle(20 * density / 2, 20 * density / 2, 10f * density, grayFillPaint);
                initWhiteStroke();
                canvas.drawCircle(20 * density / 2, 20 * density / 2, 9.5f * density, strokePaint);
            } else {
                initOrangeFill();
                canvas.drawCircle(20 * density / 2, 20 * density / 2, 10f * density, orangeFillPaint);

                if (textPaint == null) {
                    textPaint = new TextPaint();
                    textPaint.setAntiAlias(true);
                    textPaint.setColor(Color.WHITE);
                    // Style 1 is Typeface.BOLD.
                    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    textPaint.setTextSize(14f * density);
                }

                String checkNumStr = String.valueOf(checkedNum);
                // The left edge is half of the width left over after the text.
                int stringWidth = (int) (getWidth() - textPaint.measureText(checkNumStr)) / 2;
                // Ascent is negative, so (height - descent - ascent) / 2 centers the glyph box
                // vertically. For height 40, ascent -26 and descent 7, the baseline is 59 / 2 =
                // 29.
                int stringHeight = (int) (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
                canvas.drawText(checkNumStr, stringWidth, stringHeight, textPaint);
                // The ring is drawn after the number so it sits on top of the orange disc.
                initWhiteStroke();
                canvas.drawCircle(20 * density / 2, 20 * density / 2, 9.5f * density, strokePaint);
            }
        } else {
            if (checked) {
                initOrangeFill();
                canvas.drawCircle(20 * density / 2, 20 * density / 2, 10f * density, orangeFillPaint);
                // The check mark fills the padded rect over the orange disc.
                checkDrawable.setBounds(getCheckRect());
                checkDrawable.draw(canvas);
            } else {
                if (whiteStroke) {
                    initGrayFill();
                    canvas.drawCircle(20 * density / 2, 20 * density / 2, 10f * density, grayFillPaint);

                    initWhiteStroke();
                    canvas.drawCircle(20 * density / 2, 20 * density / 2, 9.5f * density, strokePaint);
                } else {
                    if (grayStrokePaint == null) {
                        grayStrokePaint = new Paint();
                        grayStrokePaint.setAntiAlias(true);
                        grayStrokePaint.setStyle(Paint.Style.STROKE);
                        grayStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                        // A 1.5dp stroke at radius 9.25dp reaches exactly 10dp, the same outer
                        // edge as the filled discs.
                        grayStrokePaint.setStrokeWidth(1.5f * density);
                        int strokeColor = ResourcesCompat.getColor(getResources(), R.color.color_gray_30, getContext().getTheme());
                        grayStrokePaint.setColor(strokeColor);
                    }
                    canvas.drawCircle(20 * density / 2, 20 * density / 2, 9.25f * density, grayStrokePaint);
                }
            }
        }
        // Disabled views draw at half opacity. setEnabled invalidates, so this runs again after a
        // change.
        setAlpha(enabled ? 1.0F : 0.5F);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored and the view is exactly 20dp square; at density 3 that is
        // 60px.
        int size = (int) (20 * density);
        int measureSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(measureSize, measureSize);
    }

    public final void setChecked(boolean checked) {
        // The double negation reads as just countable, so a countable view must use setCheckedNum
        // instead.
        if (!!countable) {
            throw new IllegalStateException("CheckView is countable, call setCheckedNum() instead.");
        } else {
            this.checked = checked;
            invalidate();
        }
    }

    public final void setCheckedNum(int checkedNum) {
        if (!countable) {
            throw new IllegalStateException("CheckView is not countable, call setChecked() instead.");
        } else if (checkedNum == Integer.MIN_VALUE || checkedNum > 0) {
            this.checkedNum = checkedNum;
            invalidate();
        } else {
            throw new IllegalArgumentException("checked num can't be negative.");
        }
    }

    public final void setIsWhiteStroke(boolean whiteStroke) {
        // Stored without invalidate, so the new look appears at the next redraw.
        this.whiteStroke = whiteStroke;
    }

    public final void setCountable(boolean countable) {
        // Also stored without invalidate. Switch modes before calling setChecked or setCheckedNum,
        // since each throws in the wrong mode.
        this.countable = countable;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Redraws only when the value really changes.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            invalidate();
        }
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor starts in countable mode with no number, so a new view draws the gray
        // unselected badge.
        countable = true;
        checkedNum = Integer.MIN_VALUE;
        enabled = true;
        loadResources(context);
    }

    public CheckView(Context context) {
        super(context);
        countable = true;
        checkedNum = Integer.MIN_VALUE;
        enabled = true;
        loadResources(context);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countable = true;
        checkedNum = Integer.MIN_VALUE;
        enabled = true;
        loadResources(context);
    }
}

/*
 * A Fresco SimpleDraweeView that paints a vertical gradient over its whole bounds after the normal
 * foreground, fading from opaque black at the top to transparent at the bottom.
 */
package com.fenrivel.novel.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public final class GradientDraweeView extends SimpleDraweeView {
    public Paint gradientPaint = new Paint();

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // The field is public and can be set to null from outside, which turns the overlay off.
        Paint gradientPaint = this.gradientPaint;
        if (gradientPaint != null) {
            // The shader is rebuilt on every draw from the current height, so the gradient always
            // spans the view after a resize. CLAMP fills any area beyond the gradient ends with
            // the end colors.
            gradientPaint.setShader(new LinearGradient(
                    0f, 0f, 0f, getHeight(), Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP
            ));
            if (canvas != null) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), gradientPaint);
            }
        }
    }

    public GradientDraweeView(Context context) {
        this(context, null, 0);
    }

    public GradientDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text size follows the app-wide text scale unless isDisableScale is set.
 */
public class ScaleTextView extends AppCompatTextView {
    /**
     * The app-wide text scale, 1 for the default size.
     */
    public static float textScale = 1.0f;
    public boolean isDisableScale;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyScale(getTextSize());
    }

    private void applyScale(float sizePx) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, isDisableScale ? sizePx : sizePx * textScale);
    }

    @Override
    public void setTextSize(int unit, float size) {
        applyScale(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
    }
}

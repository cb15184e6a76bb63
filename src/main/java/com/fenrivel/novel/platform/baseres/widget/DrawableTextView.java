/*
 * A text view that shows one compound drawable on a side chosen by an XML attribute, with its size
 * and offset also read from attributes. The attribute-taking constructors read these values into
 * public fields and apply them once. setDrawable and setDrawableVisible later reapply using the
 * stored size, offset and location.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrivel.novel.platform.baseres.R;

public class DrawableTextView extends AppCompatTextView {
    /**
     * applyDrawable reads the two padding offsets from these fields but takes the drawable, size
     * and location as arguments.
     */
    public Drawable drawable = null;
    public int drawableWidth = 0;
    public int drawableHeight = 0;
    public int drawableLocation = 0;
    public int drawablePaddingTop = 0;
    public int drawablePaddingLeft = 0;

    public DrawableTextView(Context context) {
        super(context);
        // A null AttributeSet makes initAttributes do nothing, so location stays 0 and later
        // setDrawable calls attach nothing.
        this.initAttributes(context, (AttributeSet)null);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null && context != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            this.drawable = typedArray.getDrawable(R.styleable.DrawableTextView_drawable_text_ic_src);
            // Width and height default to the drawable's intrinsic size; getDimensionPixelOffset
            // truncates the dimension to whole pixels.
            int ivWidth = this.drawable != null ? this.drawable.getIntrinsicWidth() : 0;
            int ivHeight = this.drawable != null ? this.drawable.getIntrinsicHeight() : 0;
            this.drawableWidth = typedArray.getDimensionPixelOffset(R.styleable.DrawableTextView_drawable_text_ic_width, ivWidth);
            this.drawableHeight = typedArray.getDimensionPixelOffset(R.styleable.DrawableTextView_drawable_text_ic_height, ivHeight);
            // The default 0 matches no case in applyDrawable, so a drawable without a location
            // attribute is not shown.
            this.drawableLocation = typedArray.getInt(R.styleable.DrawableTextView_drawable_text_ic_location, 0);
            this.drawablePaddingTop = typedArray.getDimensionPixelOffset(R.styleable.DrawableTextView_drawable_text_ic_padding_top, 0);
            this.drawablePaddingLeft = typedArray.getDimensionPixelOffset(R.styleable.DrawableTextView_drawable_text_ic_padding_left, 0);
            typedArray.recycle();
            this.applyDrawable(this.drawable, this.drawableWidth, this.drawableHeight, this.drawableLocation);
        }
    }

    // location: 1 left, 2 top, 3 right, 4 bottom.
    public final void applyDrawable(Drawable drawable, int width, int height, int location) {
        if (drawable != null && width > 0 && height > 0) {
            // Bounds are only set when both sizes are positive; for example, width 24, height 24,
            // left 4 and top 2 give bounds (4, 2, 28, 26). Otherwise the drawable keeps whatever
            // bounds it had, which setCompoundDrawables uses as given.
            drawable.setBounds(0 + this.drawablePaddingLeft, this.drawablePaddingTop, width + this.drawablePaddingLeft, height + this.drawablePaddingTop);
        }

        // A location outside 1 to 4 skips setCompoundDrawables entirely, so earlier compound
        // drawables stay in place.
        switch (location) {
            case 1:
                this.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                this.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                this.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                this.setCompoundDrawables(null, null, null, drawable);
        }

    }

    public void setDrawable(@DrawableRes int resId) {
        this.setDrawable(this.getContext().getResources().getDrawable(resId));
    }

    public void setDrawableVisible(boolean visible) {
        // Passing null clears that side but keeps this.drawable, so showing it again restores the
        // same image.
        this.applyDrawable(visible ? this.drawable : null, this.drawableWidth, this.drawableHeight, this.drawableLocation);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.applyDrawable(this.drawable, this.drawableWidth, this.drawableHeight, this.drawableLocation);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    public boolean isEmojiCompatEnabled() {
        // Returning false turns off AppCompat's emoji compatibility processing for this view.
        return false;
    }
}

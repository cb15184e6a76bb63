/*
 * Paints its own background: a GradientDrawable with a solid fill or a two- or three-colour
 * gradient, a shape type, corner radii and an optional stroke. Setters and public fields only
 * store values. onMeasure turns them into drawables on every pass, so changes show after
 * requestLayout. When shadowBlurRadius is above zero, the background becomes a LayerDrawable with
 * a RoundRectDrawable shadow under that same GradientDrawable. copyShadowParam and
 * applyShadowParam move the shadow settings between the fields and ShapeParams.
 */
package com.fenrivel.baselib.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.ssconfig.AppUtilsKt;
import app.ui.drawable.RoundRectDrawable;

import com.bytedance.baselib.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class ShapeConstraintLayout extends ConstraintLayout {
    public static final int defaultIndex = 0;



    /**
     * Passed to GradientDrawable.setShape when it is 0 to 3 (rectangle, oval, line, ring); other
     * values leave the shape unchanged.
     */
    public int shapeMode;


    public int fillColor;

    public int strokeColor;

    public int strokeWidth;

    public int cornerRadius;

    /**
     * -1 means one uniform cornerRadius. Otherwise it is a bit mask of corners: 1 top-left, 2
     * top-right, 4 bottom-right, 8 bottom-left.
     */
    public int cornerPosition = -1;

    /**
     * Per-corner radii in pixels, used only while cornerRadius is 0 and the corner's bit is set in
     * cornerPosition.
     */
    public int topLeftRadius;

    public int topRightRadius;

    public int bottomRightRadius;

    public int bottomLeftRadius;

    /**
     * -1 marks a colour as unset. The gradient replaces the fill once startColor or endColor is
     * not -1, and midColor adds a third stop only when it is not -1.
     */
    public int startColor;

    public int midColor;

    public int endColor;

    /**
     * 0 to 7 pick a gradient direction in 45-degree steps, starting at top-to-bottom.
     */
    public int orientation;

    @ColorInt
    public int shadowColor;

    /**
     * Each shadow flag maps onto a hide field of ShapeParams; excludeDx pairs with hideHorizontal.
     */
    public boolean excludeDx;

    public boolean excludeLeft;

    public boolean excludeRight;

    public boolean excludeTop;

    public boolean excludeBottom;

    public int shadowDx;

    public int shadowDy;

    public int shadowBlurRadius;

    /**
     * Radii handed in through applyShadowParam; onMeasure keeps them for the shadow only if there
     * are exactly eight.
     */
    public float[] cornerRadii;

    /**
     * Only handed to setLayerType when a software layer is set below API 28.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * Built on first use without locking, so first access must come from a single thread. One
     * instance serves both as the plain background and as the top shadow layer.
     */
    public final Lazy gradientDrawableLazy = AppUtilsKt.lazy(
            LazyThreadSafetyMode.NONE,
            GradientDrawableFactory.INSTANCE);

    /**
     * Starts from default ShapeParams and copies the current shadow fields in;
     * updateShadowBackground sets the radii later.
     */
    public final Lazy shadowRoundRectLazy = AppUtilsKt.lazy(
            LazyThreadSafetyMode.NONE,
            new Function0() {
                @Override
                public Object invoke() {
                    RoundRectDrawable.ShapeParams param = new RoundRectDrawable.ShapeParams(new float[0], 0, 0, 0, 0, false, 0, false, false, false, false, 2046);
                    ShapeConstraintLayout.this.copyShadowParam(param);
                    return new RoundRectDrawable(param);
                }
            });

    /**
     * Layer 0 is the shadow and layer 1 the gradient, so the fill draws over the shadow. Building
     * this also builds the other two lazies.
     */
    public final Lazy shadowLayerLazy = AppUtilsKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public Object invoke() {
            return new LayerDrawable(new Drawable[]{
                    shadowRoundRectDrawableOf(ShapeConstraintLayout.this),
                    gradientDrawableOf(ShapeConstraintLayout.this)
            });
        }

    });

    /**
     * Static forwarders to the private getters, used by the layer lazy.
     */
    public static final GradientDrawable gradientDrawableOf(ShapeConstraintLayout layout) {
        return layout.getGradientDrawable();
    }

    public static final RoundRectDrawable shadowRoundRectDrawableOf(ShapeConstraintLayout layout) {
        return layout.getShadowRoundRectDrawable();
    }


    public ShapeConstraintLayout(Context context) {
        this(context, null,0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only reads attributes; no drawable exists until onMeasure builds one.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout);
        this.shapeMode = typedArray.getInt(R.styleable.ShapeConstraintLayout_sc_shapeMode, 0);
        this.fillColor = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_fillColor, -1);
        this.strokeColor = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_strokeColor, 0);
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_strokeWidth, 0);
        this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_cornerRadius, 0);
        this.topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_topLeftRadius, 0);
        this.topRightRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_topRightRadius, 0);
        this.bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_bottomRightRadius, 0);
        this.bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_bottomLeftRadius, 0);
        this.cornerPosition = typedArray.getInt(R.styleable.ShapeConstraintLayout_sc_cornerPosition, -1);
        this.startColor = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_startColor, -1);
        this.midColor = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_midColor, -1);
        this.endColor = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_endColor, -1);
        this.orientation = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_orientation, 0);
        int elevation = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_withElevation, 0);
        this.shadowColor = typedArray.getColor(R.styleable.ShapeConstraintLayout_sc_shadow_color, 0);
        this.excludeDx = typedArray.getBoolean(R.styleable.ShapeConstraintLayout_sc_exclude_dx, false);
        this.excludeLeft = typedArray.getBoolean(R.styleable.ShapeConstraintLayout_sc_exclude_left, false);
        this.excludeRight = typedArray.getBoolean(R.styleable.ShapeConstraintLayout_sc_exclude_right, false);
        this.excludeTop = typedArray.getBoolean(R.styleable.ShapeConstraintLayout_sc_exclude_top, false);
        this.excludeBottom = typedArray.getBoolean(R.styleable.ShapeConstraintLayout_sc_exclude_bottom, false);
        this.shadowDx = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_shadow_dx, 0);
        this.shadowDy = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_shadow_dy, 0);
        this.shadowBlurRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_shadow_blur_radius, 0);
        typedArray.recycle();

    }

    // True when every bit of flag is also set in value.
    public final boolean matchesCornerFlag(int value, int flag) {
        // Example: value 5 (1|4) with flag 4 gives 5, a match; with flag 2 it gives 7, no match.
        // -1 has every bit set, so it matches any flag.
        return (value | flag) == value;
    }

    /**
     * Fresh array in setCornerRadii order, with an x and y pair per corner from top-left
     * clockwise. Corners without a bit stay 0. Example: cornerPosition 5, cornerRadius 0,
     * topLeftRadius 10, bottomRightRadius 20 gives {10,10,0,0,20,20,0,0}.
     */
    private final float[] getCornerRadiusByPosition() {
        float[] cornerRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        if (matchesCornerFlag(cornerPosition, 1)) {
            cornerRadii[0] = getRadiusForCorner(1);
            cornerRadii[1] = cornerRadii[0];
        }

        if (matchesCornerFlag(cornerPosition, 2)) {
            cornerRadii[2] = getRadiusForCorner(2);
            cornerRadii[3] = cornerRadii[2];
        }

        if (matchesCornerFlag(cornerPosition, 4)) {
            cornerRadii[4] = getRadiusForCorner(4);
            cornerRadii[5] = cornerRadii[4];
        }

        if (matchesCornerFlag(cornerPosition, 8)) {
            cornerRadii[6] = getRadiusForCorner(8);
            cornerRadii[7] = cornerRadii[6];
        }

        return cornerRadii;
    }

    /**
     * A non-zero cornerRadius wins for every corner. Otherwise the flags 1, 2, 4 and 8 each return
     * their per-corner field, and any other value gives 0. Example: cornerRadius 12 returns 12
     * whatever the corner.
     */
    public final int getRadiusForCorner(int corner) {
        return cornerRadius == 0 ? (corner == 1 ? topLeftRadius : (corner == 2 ? topRightRadius : (corner == 8 ? bottomLeftRadius : (corner == 4 ? bottomRightRadius : 0)))) : cornerRadius;
    }

    /**
     * Returns the drawable's own params object, the same one updateShadowBackground writes into.
     */
    public final RoundRectDrawable.ShapeParams getShadowParam() {
        return this.getShadowRoundRectDrawable().params;
    }

    /**
     * Shadow fields go into the drawable's params, with the given radii or, if null, the
     * position-based ones. Then both layer insets are applied and the layer drawable becomes the
     * background.
     */
    public final void updateShadowBackground(float[] radii) {
        RoundRectDrawable.ShapeParams param = getShadowRoundRectDrawable().params;
        copyShadowParam(param);
        param.outerRadii = radii != null ? radii : getCornerRadiusByPosition();
        getShadowRoundRectDrawable().applyParams(param);
        getShadowRoundRectDrawable().applyLayerInset(0, getShadowLayerDrawable());
        getShadowRoundRectDrawable().applyLayerInset(1, getShadowLayerDrawable());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && getShadowRoundRectDrawable().getPaint() != null) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }

        setBackground(getShadowLayerDrawable());
    }

    /**
     * Fills the shape with the given colour; the background is rebuilt on the next measure.
     */
    public final void updateShape(int color) {
        // While startColor or endColor is not -1, onMeasure draws the gradient, so this colour
        // does not show.
        this.fillColor = color;
        requestLayout();
    }

    /**
     * Stores the caller's radii array itself, not a copy, and rebuilds the shadow background at
     * once. A later onMeasure keeps that array only if it holds eight values.
     */
    public final void applyShadowParam(RoundRectDrawable.ShapeParams newParams) {
        this.shadowDx = newParams.shadowDx;
        this.shadowDy = newParams.shadowDy;
        float[] radii = newParams.outerRadii;
        this.cornerRadii = radii;
        this.shadowColor = newParams.shadowColor;
        this.shadowBlurRadius = newParams.shadowRadius;
        this.excludeDx = newParams.hideHorizontal;
        this.excludeLeft = newParams.hideLeft;
        this.excludeTop = newParams.hideTop;
        this.excludeRight = newParams.hideRight;
        this.excludeBottom = newParams.hideBottom;
        this.updateShadowBackground(radii == null ? getCornerRadiusByPosition() : radii);
    }

    /** applyShadowParam under the name the global player calls it by. */
    public final void updateShadowParam(RoundRectDrawable.ShapeParams newParams) {
        applyShadowParam(newParams);
    }

    /** applyShadowParam under the name the reader menu's detail entry calls it by. */
    public final void applyShadow(RoundRectDrawable.ShapeParams newParams) {
        applyShadowParam(newParams);
    }

    /**
     * Reverse of applyShadowParam for the shadow fields. color is always set to 0, and outerRadii
     * is left for updateShadowBackground.
     */
    public final void copyShadowParam(RoundRectDrawable.ShapeParams param) {
        param.shadowDx = this.shadowDx;
        param.shadowDy = this.shadowDy;
        param.shadowColor = this.shadowColor;
        param.color = 0;
        param.shadowRadius = this.shadowBlurRadius;
        param.hideHorizontal = this.excludeDx;
        param.hideLeft = this.excludeLeft;
        param.hideTop = this.excludeTop;
        param.hideRight = this.excludeRight;
        param.hideBottom = this.excludeBottom;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after the normal measure and rebuilds the background from the current fields on
        // every pass, which is how stored changes take effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: cornerPosition -1 with cornerRadius 16 matches every flag, giving eight 16s,
        // the same as the uniform radius used below.
        float[] radii = getCornerRadiusByPosition();
        GradientDrawable gradientDrawable = this.getGradientDrawable();

        if (this.startColor == -1 && this.endColor == -1) {
            gradientDrawable.setColor(this.fillColor);
        } else {
            if (this.midColor != -1) {
                gradientDrawable.setColors(new int[]{this.startColor, this.midColor, this.endColor});
            } else {
                gradientDrawable.setColors(new int[]{this.startColor, this.endColor});
            }

            // Values outside 0 to 7 keep the drawable's previous orientation.
            switch (orientation) {
                case 0:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    break;
                case 1:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                    break;
                case 2:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                    break;
                case 3:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                    break;
                case 4:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                    break;
                case 5:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                    break;
                case 6:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    break;
                case 7:
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            }
        }

        switch (this.shapeMode) {
            case 0:
                gradientDrawable.setShape(0);
                break;
            case 1:
                gradientDrawable.setShape(1);
                break;
            case 2:
                gradientDrawable.setShape(2);
                break;
            case 3:
                gradientDrawable.setShape(3);
                break;
        }
        if (this.cornerPosition == -1) {
            gradientDrawable.setCornerRadius((float) this.cornerRadius);
        } else {
            gradientDrawable.setCornerRadii(radii);
        }

        // With strokeColor 0, setStroke is skipped, so the drawable keeps any stroke it already
        // had.
        if (this.strokeColor != 0) {
            gradientDrawable.setStroke(this.strokeWidth, this.strokeColor);
        }

        if (this.shadowBlurRadius > 0) {
            // Fall back to the position-based radii unless a full set of eight values was given.
            float[] shadowRadii = this.cornerRadii;
            // Example: a four-value array from applyShadowParam is replaced and stored here, so
            // later passes use the position radii as well.
            if (shadowRadii == null || shadowRadii.length != 8) {
                this.cornerRadii = radii;
            }

            float[] currentRadii = this.cornerRadii;
            if (currentRadii == null) {
                currentRadii = radii;
            }

            this.updateShadowBackground(currentRadii);
        } else {
            // With no blur, the same GradientDrawable is set directly, without the shadow layer.
            this.setBackground(this.getGradientDrawable());
        }
    }

    /**
     * Each getter creates its drawable on the first call and returns the same one afterwards.
     */
    private final GradientDrawable getGradientDrawable() {
        return (GradientDrawable) this.gradientDrawableLazy.getValue();
    }

    private final RoundRectDrawable  getShadowRoundRectDrawable() {
        return (RoundRectDrawable) this.shadowRoundRectLazy.getValue();
    }

    private final LayerDrawable  getShadowLayerDrawable() {
        return (LayerDrawable) this.shadowLayerLazy.getValue();
    }


    // Default-argument bridge: each set bit of flag resets the matching argument to its default.
    public static void updateShape(
            ShapeConstraintLayout layout, int fillColor, int startColor, int endColor, int strokeColor, int strokeWidth,
            int cornerRadius, int cornerPosition, int flag, Object marker) {


        // Bits: 1 fill, 2 start, 4 end, 8 stroke colour, 16 stroke width, 32 cornerRadius, 64
        // cornerPosition. A default (0, or -1 for width and radius) means leave unchanged, so
        // those exact values cannot be written here. Example: flag 126 resets all but fillColor.
        if ((flag & 1) != 0) {
            fillColor = 0;
        }
        if ((flag & 2) != 0) {
            startColor = 0;
        }
        if ((flag & 4) != 0) {
            endColor = 0;
        }
        if ((flag & 8) != 0) {
            strokeColor = 0;
        }
        if ((flag & 16) != 0) {
            strokeWidth = -1;
        }
        if ((flag & 32) != 0) {
            cornerRadius = -1;
        }
        if ((flag & 64) != 0) {
            cornerPosition = 0;
        }
        // Fill and radius go through setters, the rest straight to fields; either way only stored
        // values change.
        if(fillColor != 0)
            layout.setFillColor(fillColor);
        if(startColor != 0)
            layout.startColor = startColor;
        if(endColor != 0)
            layout.endColor = endColor;
        if(strokeColor != 0)
            layout.strokeColor = strokeColor;
        if(strokeWidth != -1)
            layout.strokeWidth = strokeWidth;
        if(cornerRadius != -1)
            layout.setCornerRadius(cornerRadius);
        if(cornerPosition != 0)
            layout.cornerPosition = cornerPosition;

        // The resulting measure pass rebuilds the background.
        layout.requestLayout();
    }

    public final int getTopLeftRadius() {
        return this.topLeftRadius;
    }

    /**
     * Setters here only store the value; call requestLayout so onMeasure applies it.
     */
    public final void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public final int getTopRightRadius() {
        return this.topRightRadius;
    }

    public final void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    /**
     * Expects 0 to 7, as mapped in onMeasure.
     */
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final int getBottomRightRadius() {
        return this.bottomRightRadius;
    }

    public final void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public final int getBottomLeftRadius() {
        return this.bottomLeftRadius;
    }

    public final void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final int getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}

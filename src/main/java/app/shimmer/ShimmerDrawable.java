/*
 * Draws a moving gradient highlight. onBoundsChange copies the new bounds into boundsRect and
 * rebuilds the paint's shader through updateShader, and draw then only moves that shader with a
 * local matrix each frame. updateShader returns early while config is null, so a config assigned
 * after bounds are set takes effect only when updateShader is called again. When progress is
 * negative, the position comes from updateListener, which stores each animator value in
 * animatedValue and invalidates the drawable.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paints a gradient band over the bounds, shifted by progress (while negative, by the animator's
 * value) along config.direction and rotated by config.angle.
 */
public final class ShimmerDrawable extends Drawable {
    /**
     * While null, draw paints nothing, updateShader leaves the paint unchanged and getOpacity
     * reports opaque.
     */
    public ShimmerConfig config;
    /**
     * Meant to be attached to a float animator. Each frame keeps the animator's value for draw and
     * forces a redraw, and leaves progress unchanged.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            Intrinsics.checkNotNullParameter(valueAnimator, "it");
            ShimmerDrawable.this.animatedValue = (Float) valueAnimator.getAnimatedValue();
            ShimmerDrawable.this.invalidateSelf();
        }
    };
    public final Paint paint = new Paint();
    public final Rect boundsRect = new Rect();
    public final Matrix matrix = new Matrix();
    /**
     * Any negative value means the animator drives the shimmer, and a value from 0 to 1 fixes the
     * position by hand.
     */
    public float progress = -1.0f;
    /**
     * The last value of the animator that drives updateListener. draw uses it while progress is
     * negative.
     */
    public float animatedValue;

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public final void updateShader() {
        Shader shader;
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        // With an empty width or height the old shader, possibly none, stays on the paint, so draw
        // shows nothing until non-empty bounds arrive.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return;
        }
        ShimmerConfig config = this.config;
        if (config == null) {
            return;
        }
        // A fixed size wins; otherwise the size is a ratio of the bounds.
        int shaderWidth = config.width;
        if (shaderWidth <= 0) {
            // For example, 400 px wide bounds with widthRatio 0.5 give 200 before roundFloat.
            shaderWidth = AppUtilsKt.roundFloat(boundsWidth * config.widthRatio);
        }
        int shaderHeight = config.height;
        if (shaderHeight <= 0) {
            shaderHeight = AppUtilsKt.roundFloat(boundsHeight * config.heightRatio);
        }
        // Type 1 builds a radial gradient, and 0 or any other value builds a linear one.
        int type = config.type;
        if (type != 0) {
            if (type == 1) {
                // The gradient is centred in the shader box, with a radius of the longer side over
                // the square root of 2. A 200 by 100 box gives centre (100, 50) and radius about
                // 141.4.
                shader = new RadialGradient(shaderWidth / 2.0f, shaderHeight / 2.0f, (float) ((shaderWidth < shaderHeight ? shaderHeight : shaderWidth) / Math.sqrt(2.0d)), config.colors, config.positions, Shader.TileMode.CLAMP);
            } else {
                int direction = config.direction;
                // Directions 1 and 3 run the gradient down the shader height, and the rest run it
                // across the width. CLAMP repeats the edge colours beyond the band.
                boolean vertical = direction == 1 || direction == 3;
                shader = new LinearGradient(0.0f, 0.0f, vertical ? 0 : shaderWidth, vertical ? shaderHeight : 0, config.colors, config.positions, Shader.TileMode.CLAMP);
            }
        } else {
            int direction = config.direction;
            boolean vertical = direction == 1 || direction == 3;
            shader = new LinearGradient(0.0f, 0.0f, vertical ? 0 : shaderWidth, vertical ? shaderHeight : 0, config.colors, config.positions, Shader.TileMode.CLAMP);
        }
        this.paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.config != null && this.paint.getShader() != null) {
            ShimmerConfig config = this.config;
            if (config == null) {
                return;
            }
            // The travel distances add the extra reach of the tilted band so it starts and ends
            // fully outside the rect. For example, 300 by 100 at 20 degrees gives tan about 0.364
            // and travelX about 300 + 36.4 = 336.4.
            float tan = (float) Math.tan(Math.toRadians(config.angle));
            float height = this.boundsRect.height();
            float width = this.boundsRect.width();
            float travelY = height + (tan * width);
            float travelX = width + (tan * height);
            Float validProgress = Float.valueOf(this.progress);
            if (validProgress.floatValue() < 0.0f) {
                validProgress = null;
            }
            float fraction = validProgress != null ? validProgress.floatValue() : this.animatedValue;
            float translateX = 0.0f;
            float translateY = 0.0f;
            // Directions 1 and 3 move along Y, 2 and any other value along X. Directions 2 and 3
            // pass the same end points in the opposite order from 1 and the default.
            int direction = config.direction;
            if (direction == 1) {
                translateY = interpolate(-travelY, travelY, fraction);
            } else if (direction == 2) {
                translateX = interpolate(travelX, -travelX, fraction);
            } else if (direction == 3) {
                translateY = interpolate(travelY, -travelY, fraction);
            } else {
                translateX = interpolate(-travelX, travelX, fraction);
            }
            // reset clears the previous frame's transform so moves do not add up across frames.
            this.matrix.reset();
            this.matrix.setRotate(config.angle, this.boundsRect.width() / 2.0f, this.boundsRect.height() / 2.0f);
            // preTranslate applies the shift before the rotation, so the band slides along the
            // rotated axis rather than the screen axis.
            this.matrix.preTranslate(translateX, translateY);
            this.paint.getShader().setLocalMatrix(this.matrix);
            canvas.drawRect(this.boundsRect, this.paint);
        }
    }

    @Override
    public int getOpacity() {
        ShimmerConfig config = this.config;
        // -3 is PixelFormat.TRANSLUCENT and -1 is PixelFormat.OPAQUE. The result is translucent
        // only when config sets translucent or alphaEnabled.
        return (((config == null ? false : config.translucent) || (config == null ? false : config.alphaEnabled)) ? 1 : 0) != 0 ? -3 : -1;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        // draw reads boundsRect, while updateShader reads getBounds(), so the copy has to happen
        // before the rebuild.
        this.boundsRect.set(rect);
        updateShader();
    }

    /**
     * Hands the arguments to lerpFloat in the order to, from, fraction, from.
     */
    public final float interpolate(float from, float to, float fraction) {
        return AppUtils.lerpFloat(to, from, fraction, from);
    }

    /**
     * Alpha is ignored, so the paint keeps its own alpha.
     */
    @Override
    public void setAlpha(int i) {
    }

    /**
     * A colour filter is ignored and the paint gets none.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}

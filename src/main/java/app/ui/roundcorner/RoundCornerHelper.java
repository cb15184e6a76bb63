/*
 * Clips a view to rounded corners and draws an optional border along them. Radii and stroke come
 * from XML attributes at construction. updatePaths turns them and the view size into a clip path
 * and a stroke path, and once those exist, setRadii and onStrokeChanged rebuild them and
 * invalidate the view. At draw time beginLayer has to run before the view's content and draw after
 * it, since draw restores the layer that beginLayer saved.
 */
package app.ui.roundcorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.baselib.R;

public final class RoundCornerHelper implements StrokeListener {
    public final View view;
    public final AttributeSet attrs;

    public final Path clipPath;
    public final Path strokePath;

    public final RectF innerRect;
    public final RectF strokeRect;

    public final float[] outerRadii;
    public final float[] strokeRadii;

    public float leftTopRadius;
    public float rightTopRadius;
    public float leftBottomRadius;
    public float rightBottomRadius;
    
    public float strokeWidth;
    public int strokeColor;
    
    /**
     * Set by the first updatePaths; until then radius and stroke changes are only stored, and that
     * first call picks them up.
     */
    public boolean pathsReady;

    public RoundCornerHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.attrs = attrs;

        clipPath = new Path();
        strokePath = new Path();

        innerRect = new RectF();
        strokeRect = new RectF();

        outerRadii = new float[8];
        strokeRadii = new float[8];

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView);

        float radius = a.getDimension(R.styleable.RoundCornerView_rRadius, 0);
        // Each corner falls back to its top or bottom radius, which falls back to rRadius and then
        // 0; rRadius 8 with only leftTopRadius 4 set gives corners 4, 8, 8, 8.
        float topRadius = a.getDimension(R.styleable.RoundCornerView_topRadius, radius);
        float bottomRadius = a.getDimension(R.styleable.RoundCornerView_bottomRadius, radius);
        leftTopRadius = a.getDimension(R.styleable.RoundCornerView_leftTopRadius, topRadius);
        rightTopRadius = a.getDimension(R.styleable.RoundCornerView_rightTopRadius, topRadius);
        leftBottomRadius = a.getDimension(R.styleable.RoundCornerView_leftBottomRadius, bottomRadius);
        rightBottomRadius = a.getDimension(R.styleable.RoundCornerView_rightBottomRadius, bottomRadius);
        strokeWidth = a.getDimension(R.styleable.RoundCornerView_rStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundCornerView_rStrokeColor, 0);

        a.recycle();
    }

    /**
     * Like setRadii, the new values are always stored, but paths are rebuilt and the view
     * invalidated only after the first updatePaths and only on a real change.
     */
    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        //描边颜色和宽度没有变的话, 就啥都不用处理
        boolean shouldUpdateVisually = pathsReady
                && !(this.strokeColor == strokeColor && this.strokeWidth == strokeWidth);

        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;

        if (shouldUpdateVisually) {
            updatePaths(view.getMeasuredWidth(), view.getMeasuredHeight());
            view.invalidate();
        }
    }

    public final void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // clipPath is the view's rectangle minus the inner rounded rectangle; DST_OUT erases those
        // pixels from the saved layer, cutting away the corners and the border band.
        Paint backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawPath(clipPath, backgroundPaint);
        // Pairs with the saveLayer in beginLayer; the stroke below is drawn after it, directly on
        // the canvas, so it is not erased.
        canvas.restore();

        // draw stroke
        if (strokeWidth > 0) {
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setColor(strokeColor);
            backgroundPaint.setXfermode(null);
            canvas.drawPath(strokePath, backgroundPaint);
        }
    }

    public final void beginLayer(Canvas canvas) {
        if (canvas != null) {
            // innerRect is the empty rectangle until updatePaths runs, so the saved layer has no
            // area before the first path update.
            canvas.saveLayer(innerRect, null, Canvas.ALL_SAVE_FLAG);
        }
    }

    public final void updatePaths(int viewWidth, int viewHeight) {
        float leftTopRadius = this.leftTopRadius;
        float rightTopRadius = this.rightTopRadius;
        float leftBottomRadius = this.leftBottomRadius;
        float rightBottomRadius = this.rightBottomRadius;
        float strokeWidth = this.strokeWidth;

        // parameters
        {
            // The radii arrays hold an x and y value per corner in the order top-left, top-right,
            // bottom-right, bottom-left, unlike the argument order of setRadii. Inner corners
            // shrink by the whole stroke and stroke corners by half: leftTop 10 with stroke 4
            // gives 6 and 8.
            outerRadii[0] = outerRadii[1] = leftTopRadius - strokeWidth;
            outerRadii[2] = outerRadii[3] = rightTopRadius - strokeWidth;
            outerRadii[4] = outerRadii[5] = rightBottomRadius - strokeWidth;
            outerRadii[6] = outerRadii[7] = leftBottomRadius - strokeWidth;

            strokeRadii[0] = strokeRadii[1] = leftTopRadius - strokeWidth / 2;
            strokeRadii[2] = strokeRadii[3] = rightTopRadius - strokeWidth / 2;
            strokeRadii[4] = strokeRadii[5] = rightBottomRadius - strokeWidth / 2;
            strokeRadii[6] = strokeRadii[7] = leftBottomRadius - strokeWidth / 2;

            // The stroke is centred on strokeRect's edge, so with width 100 and stroke 4 it spans
            // 0 to 4 and 96 to 100, exactly the band between the view edge and innerRect.
            innerRect.set(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
            strokeRect.set(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
        }

        RectF outerRect = new RectF(0, 0, viewWidth, viewHeight);

        Path innerPath = new Path();
        {
            innerPath.addRoundRect(innerRect, outerRadii, Path.Direction.CCW);

            clipPath.reset();
            clipPath.addRect(outerRect, Path.Direction.CCW);
            clipPath.op(innerPath, Path.Op.DIFFERENCE);

            strokePath.reset();
            strokePath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CCW);
        }

        pathsReady = true;
    }

    public void setRadii(float leftTopRadius, float rightTopRadius, float leftBottomRadius, float rightBottomRadius) {
        //圆角半径不变的话, 就啥都不用处理
        boolean shouldUpdateVisually = pathsReady
                && !(this.leftTopRadius == leftTopRadius
                && this.leftBottomRadius == leftBottomRadius
                && this.rightTopRadius == rightTopRadius
                && this.rightBottomRadius == rightBottomRadius);

        this.leftTopRadius = leftTopRadius;
        this.leftBottomRadius = leftBottomRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;

        if (shouldUpdateVisually) {
            updatePaths(view.getMeasuredWidth(), view.getMeasuredHeight());
            view.invalidate();
        }
    }

    /** setRadii under the name the view callers use: top-left, top-right, bottom-left, bottom-right. */
    public void setCornerRadius(float leftTopRadius, float rightTopRadius, float leftBottomRadius, float rightBottomRadius) {
        setRadii(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
    }
}

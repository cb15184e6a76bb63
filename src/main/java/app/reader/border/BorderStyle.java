package app.reader.border;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.text.TextPaint;

import app.reader.units.Dimension;

/**
 * The border of a block box, one entry per side (left, top, right, bottom): widths, styles (0 none,
 * 1 dotted, 2 dashed, 3 solid, 4 double) and colors, with the corner radii.
 */
public class BorderStyle {
    /** The dash of dashed sides, shared by every border. */
    public static final PathEffect dashEffect = new DashPathEffect(new float[]{12f, 6f}, 0f);

    public Dimension[] widths;
    public Dimension[] radii;
    public Integer[] styles;
    public String[] colors;
    /** The dot of dotted sides, made from the first dotted side drawn. */
    public PathEffect dotEffect;

    /** Whether the side has a style that draws (not none). */
    public boolean isSet(int side) {
        return styles != null && side < styles.length && styles[side] != null && styles[side] != 0;
    }

    /** The side's width in pixels, at most half the box (its width for left and right, its height for top and bottom). */
    public float computeWidth(BorderRenderArgs args, int side) {
        if (widths == null || side >= widths.length || widths[side] == null) {
            return 0f;
        }
        Context context = args.renderArgs.readerClient.context;
        float extent = side % 2 == 0 ? args.bounds.width() : args.bounds.height();
        return Math.min(Math.max(widths[side].toPixels(context, args.textSize, extent), 0f), extent / 2);
    }

    /** Sets the paint up for a border stroke: stroke style, no path effect left from another side. */
    public void applyPaint(TextPaint paint) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
    }
}

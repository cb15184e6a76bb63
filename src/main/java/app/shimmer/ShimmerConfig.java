package app.shimmer;

/**
 * How a ShimmerDrawable paints its band: a fixed size in px (0 or less: the ratio of the bounds),
 * the gradient type (0 linear, 1 radial), the sweep direction (0 left to right, 1 top to bottom,
 * 2 right to left, 3 bottom to top), the colors and their positions, the tilt in degrees, and
 * whether the drawable is translucent.
 */
public final class ShimmerConfig {
    public int width;
    public int height;
    public float widthRatio;
    public float heightRatio;
    public int type;
    public int direction;
    public int[] colors;
    public float[] positions;
    public float angle;
    public boolean translucent;
    public boolean alphaEnabled;
}

package app.ui.animation.curve.bezier.easing;

/**
 * app.anim.CubicBezierInterpolator under the package the short series entrance imports it from.
 */
public class CubicBezierInterpolator extends app.anim.CubicBezierInterpolator {
    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}

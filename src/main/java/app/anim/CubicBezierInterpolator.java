/*
 * Eases animation time along a cubic Bézier curve from (0,0) to (1,1) with two control points. For
 * an input x, it solves the curve's x polynomial for the parameter t by Newton's method, then
 * returns the curve's y at that t.
 */
package app.anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements android.view.animation.Interpolator {

    public PointF startPoint;
    public PointF endPoint;
    public PointF coefficientA = new PointF();
    public PointF coefficientB = new PointF();
    public PointF coefficientC = new PointF();

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        PointF point1 = new PointF(x1, y1);
        PointF point2 = new PointF(x2, y2);
        // Only the x coordinates are range-checked; y values outside [0, 1] are accepted, so the
        // output can overshoot.
        if (point1.x < 0 || point1.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (point2.x < 0 || point2.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        this.startPoint = point1;
        this.endPoint = point2;
    }
    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        this((float)x1, (float)y1, (float)x2, (float)y2);
    }

    @Override
    public float getInterpolation(float x) {

        float t = x;
        // Starts from t = x and takes at most 13 Newton steps, stopping once x(t) is within 0.001
        // of the input. The coefficient fields are scratch state rewritten on every call.
        for (int i = 1; i < 14; i++) {
            coefficientC.x = 3.0f * startPoint.x;
            coefficientB.x = 3.0f * (endPoint.x - startPoint.x) - coefficientC.x;
            coefficientA.x = 1.0f - coefficientC.x - coefficientB.x;

            float tmpX = t * (t * (t * coefficientA.x + coefficientB.x) + coefficientC.x) - x;
            if (Math.abs(tmpX) < 0.001) {
                break;
            }
            t = t - tmpX / (coefficientC.x + t * (2 * coefficientB.x + 3 * coefficientA.x * t));
        }

        coefficientC.y = 3.0f * startPoint.y;
        coefficientB.y = 3.0f * (endPoint.y - startPoint.y) - coefficientC.y;
        coefficientA.y = 1.0f - coefficientC.y - coefficientB.y;

        // With the (0.42, 0, 0.58, 1) curve, x = 0.5 gives t = 0.5 at once, and y = 0.5 * (0.5 *
        // (-2 * 0.5 + 3)) = 0.5.
        return t * (t * (t * coefficientA.y + coefficientB.y) + coefficientC.y);
    }
}

/*
 * Maps animation time through a cubic Bézier curve from (0,0) to (1,1), with the two constructor
 * points as inner controls. getInterpolation solves x(t) = time for t by Newton steps and returns
 * y(t). cubicA, cubicB and cubicC are scratch coefficients rewritten on every call, so concurrent
 * calls on one instance share them.
 */
package app.lorderex.util;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    public PointF controlPoint1;
    public PointF controlPoint2;
    public PointF cubicA;
    public PointF cubicB;
    public PointF cubicC;

    public CubicBezierInterpolator(double startX, double startY, double endX, double endY) {
        PointF controlPoint1 = new PointF((float) startX, (float) startY);
        PointF controlPoint2 = new PointF((float) endX, (float) endY);
        this.cubicA = new PointF();
        this.cubicB = new PointF();
        this.cubicC = new PointF();
        // Only x is checked against [0, 1]. That keeps x(t) monotonic, so each time matches one t,
        // while y may leave [0, 1] and overshoot.
        if (controlPoint1.x < 0.0f || controlPoint1.x > 1.0f) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        } else if (controlPoint2.x < 0.0f || controlPoint2.x > 1.0f) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        } else {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }
    }

    @Override
    public float getInterpolation(float time) {
        float x = this.controlPoint1.x;
        // With C = 3·x1, B = 3·(x2 − x1) − C and A = 1 − C − B, x(t) = ((A·t + B)·t + C)·t. For
        // example, x1 = 1/3 and x2 = 2/3 give A = B = 0 and C = 1, so x(t) = t.
        this.cubicC.x = 3.0f * x;
        this.cubicB.x = ((this.controlPoint2.x - x) * 3.0f) - this.cubicC.x;
        this.cubicA.x = (1.0f - this.cubicC.x) - this.cubicB.x;
        float resultT = time;
        // Newton iterations solving bezierX(t) = time
        for (int i = 1; i < 14; i++) {
            float error = (resultT * (this.cubicC.x + ((this.cubicB.x + (this.cubicA.x * resultT)) * resultT))) - time;
            // The loop stops once the error is below 0.001, or after 13 steps at most.
            if (((double) Math.abs(error)) < 0.001d) {
                break;
            }
            resultT -= error / (this.cubicC.x + (((3.0f * this.cubicA.x * resultT) + (this.cubicB.x * 2.0f)) * resultT));
        }
        float y = this.controlPoint1.y;
        this.cubicC.y = 3.0f * y;
        this.cubicB.y = ((this.controlPoint2.y - y) * 3.0f) - this.cubicC.y;
        this.cubicA.y = (1.0f - this.cubicC.y) - this.cubicB.y;
        return resultT * (this.cubicC.y + ((this.cubicB.y + (this.cubicA.y * resultT)) * resultT));
    }
}

/*
 * Animates a two-dimensional scroll with one AxisScroller per axis, each a small state machine
 * with three modes: 0 follows a precomputed spline for a fling inside the bounds, 2 decelerates at
 * constant acceleration past an edge, and 1 eases back to a target. fling, springBack and
 * startScroll set up an axis and its startTime. updateScroll then derives currX and currVelocity
 * from elapsed animation time and returns false once the phase's duration has passed. After that,
 * update can chain mode 0 into a bounce when the fling was cut at a bound, and mode 2 into a
 * springback. The spline tables are static, shared by all instances and filled once, while
 * DualAxisScroller starts both axes together and counts as finished only when both are.
 */
package app.comic.scroll;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import app.util2.AppUtils;

public class DualAxisScroller {
    /**
     * Set to true by the constructor; when true, flingWithBounds may add the running velocities to
     * a new fling.
     */
    public final boolean canAdjustVelocity;
    public Interpolator interpolator;
    public final AxisScroller horizontalScroller;
    /**
     * Set to 1 by flingWithBounds and springBack; no code here resets it.
     */
    public int scrollState;
    public final AxisScroller verticalScroller;

    public static class AxisScroller {
        /**
         * Used only through deceleration/(deceleration - 1), the exponent of the fling distance,
         * and 1/(deceleration - 1) for the fling duration.
         */
        public static float deceleration = ((float) (Math.log(0.78d) / Math.log(0.9d)));
        /**
         * Shared tables of 101 entries for the fractions 0, 0.01, ..., 1; updateScroll indexes
         * splinePositions by the elapsed fraction of splineDuration, and adjustDuration indexes
         * splineVelocities by the fraction of splineDistance reached.
         */
        public static final float[] splinePositions = new float[101];
        public static final float[] splineVelocities = new float[101];
        public float acceleration;
        public int currX;
        public float currVelocity;
        /**
         * Holds the overscroll limit that fling stores until setupBounce reads it as a cap, and
         * afterwards the distance actually travelled in a bounce or springback.
         */
        public int distance;
        /**
         * Length of the current phase in ms; in mode 0 it can be shorter than splineDuration when
         * adjustDuration stops the fling at a bound.
         */
        public int duration;
        public int finalX;
        public boolean finished;
        public float friction;
        /**
         * 0 is the spline fling, 1 the springback ease, 2 the overscroll bounce; it selects the
         * branch in update and updateScroll.
         */
        public int mode;
        /**
         * Screen density times fixed constants; together with friction it scales the spline
         * distance and the ratio inside getSplineDeceleration.
         */
        public float physicalCoef;
        public int splineDistance;
        public int splineDuration;
        /**
         * Base of elapsed time in updateScroll; startSpringback and setupBounce do not set it, so
         * their callers set or shift it first.
         */
        public long startTime;
        public int startX;
        public int velocity;

        public AxisScroller(Context context) {
            this.friction = ViewConfiguration.getScrollFriction();
            this.mode = 0;
            this.finished = true;
            this.physicalCoef = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
        }

        /**
         * Shortens duration when a fling from start towards splineEnd is stopped at bound. The
         * fraction of the spline distance reached selects the table segment: start 0, splineEnd
         * 1000 and bound 250 give 0.25 and entries 25 and 26, and the value AppUtils.lerpFloat
         * derives from those entries scales duration.
         */
        public final void adjustDuration(int start, int splineEnd, int bound) {
            float abs = Math.abs(((float) (bound - start)) / (splineEnd - start));
            int i4 = (int) (100.0f * abs);
            // A fraction of 1 or more would index past the table, so duration is then left as it
            // is.
            if (i4 < 100) {
                float f2 = ((float) i4) / 100.0f;
                float f3 = ((float) (i4 + 1)) / 100.0f;
                float[] fArr = splineVelocities;
                float f4 = fArr[i4];
                this.duration = (int) (((float) this.duration) * AppUtils.lerpFloat(fArr[i4 + 1], f4, (abs - f2) / (f3 - f2), f4));
            }
        }

        /**
         * Fixed magnitude of 2000 units per second squared, opposite in sign to i; zero counts as
         * non-positive and gets +2000.
         */
        public static float getAcceleration(int i) {
            return i > 0 ? -2000.0f : 2000.0f;
        }

        /**
         * Natural log of |velocity|·0.35 over friction·physicalCoef; a zero velocity would give
         * log(0), negative infinity, so fling only calls this with a nonzero velocity.
         */
        public final double getSplineDeceleration(int velocity) {
            return Math.log((double) ((((float) Math.abs(velocity)) * 0.35f) / (this.friction * this.physicalCoef)));
        }

        /**
         * Raises the ratio inside getSplineDeceleration to the power deceleration/(deceleration -
         * 1) and scales the result by friction·physicalCoef; the result is a non-negative
         * magnitude, and fling applies the sign.
         */
        public final double getSplineFlingDistance(int velocity) {
            return Math.exp((((double) deceleration) / (((double) deceleration) - 1.0d)) * getSplineDeceleration(velocity)) * ((double) (this.friction * this.physicalCoef));
        }

        /**
         * Turns the current velocity and acceleration into a constant-deceleration overshoot
         * capped at distance. The stopping distance is v²/(2|a|), so v 1000 and a -2000 give 250;
         * with a cap of 100 the acceleration becomes -1000000/200 = -5000, distance becomes 100,
         * and duration is -(1000·1000/-5000) = 200 ms.
         */
        public final void setupBounce() {
            float f = ((float) this.velocity) * this.velocity;
            float f2 = f / ((2.0f * Math.abs(this.acceleration)) + 0.0f);
            float signum = Math.signum((float) this.velocity);
            int i = this.distance;
            if (f2 > ((float) i)) {
                this.acceleration = (-signum) * f / ((2.0f * ((float) i)) + 0.0f);
                f2 = (float) i;
            }
            this.distance = (int) f2;
            this.mode = 2;
            // finalX is the turning point; update later springs from there back to startX.
            this.finalX = this.startX + (this.velocity <= 0 ? -this.distance : this.distance);
            this.duration = -((int) ((((float) this.velocity) * 1000.0f) / this.acceleration));
        }

        /**
         * Sets up an ease from start to end but leaves startTime untouched. velocity is kept only
         * for its sign, which updateScroll applies to distance.
         */
        public final void startSpringback(int start, int end) {
            this.finished = false;
            this.mode = 1;
            this.finalX = end;
            this.startX = start;
            this.currX = start;
            int delta = start - end;
            this.acceleration = getAcceleration(delta);
            this.velocity = -delta;
            this.distance = Math.abs(delta);
            // The acceleration sign is opposite to delta, so the square root's argument is positive.
            // For example, delta=100 gives 600·√0.1, which is about 189 ms.
            this.duration = (int) (600.0d * Math.sqrt((delta * -2.0d) / ((double) this.acceleration)));
        }

        /**
         * Jumps to the end position and marks the axis finished; mode and timing are left for the
         * next setup call.
         */
        public void abort() {
            this.finished = true;
            this.currX = this.finalX;
        }

        /**
         * Returns true only when start lies outside [min, max] and a springback to the bound it
         * lies beyond was set up; inside the range the axis stays finished at start with zero
         * duration.
         */
        public boolean springBack(int start, int min, int max) {
            // finished is set first so that the return value shows whether startSpringback cleared
            // it.
            this.finished = true;
            this.finalX = start;
            this.startX = start;
            this.currX = start;
            this.velocity = 0;
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.duration = 0;
            if (start < min) {
                startSpringback(start, min);
            } else if (start > max) {
                startSpringback(start, max);
            }
            return !this.finished;
        }

        /**
         * Timed move by delta over duration ms, starting now; acceleration and velocity are
         * zeroed.
         */
        public void startScroll(int start, int delta, int duration) {
            this.finished = false;
            this.startX = start;
            this.currX = start;
            this.finalX = start + delta;
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.duration = duration;
            this.acceleration = 0.0f;
            this.velocity = 0;
        }

        /**
         * Chains to the next phase after the current one ends and returns whether a new phase
         * started; mode 1 has no successor.
         */
        public boolean update() {
            int currentMode = this.mode;
            if (currentMode != 0) {
                if (currentMode != 1) {
                    if (currentMode == 2) {
                        // When the bounce is over, startTime moves past it and the ease runs from
                        // the turning point back to the edge stored in startX.
                        this.startTime += (long) this.duration;
                        startSpringback(this.finalX, this.startX);
                    }
                } else {
                    return false;
                }
            } else if (this.duration >= this.splineDuration) {
                return false;
            } else {
                // A fling cut short by adjustDuration hit a bound, so the bounce starts at finalX
                // with the spline's last velocity, and startTime moves forward past the finished
                // phase.
                this.startX = this.finalX;
                this.currX = this.startX;
                this.velocity = (int) this.currVelocity;
                this.acceleration = getAcceleration(this.velocity);
                this.startTime += (long) this.duration;
                setupBounce();
            }
            updateScroll();
            return true;
        }

        /**
         * Recomputes currX and currVelocity for the current time; once the phase's duration has
         * passed it returns false and leaves both values as they were.
         */
        public boolean updateScroll() {
            float f;
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis() - this.startTime;
            boolean running = false;
            // At zero elapsed time nothing moves; the result only tells whether the phase has any
            // length.
            if (currentAnimationTimeMillis == 0) {
                if (this.duration > 0) {
                    running = true;
                }
                return running;
            } else if (currentAnimationTimeMillis > ((long) this.duration)) {
                return false;
            } else {
                double d = 0.0d;
                int currentMode = this.mode;
                if (currentMode != 0) {
                    if (currentMode != 1) {
                        if (currentMode == 2) {
                            // Constant-acceleration motion with time in seconds: v 1000, a -5000
                            // and 100 ms give 100 - 25 = 75 units and a currVelocity of 500.
                            float f2 = ((float) currentAnimationTimeMillis) / 1000.0f;
                            int i2 = this.velocity;
                            float f3 = this.acceleration;
                            d = (double) ((f3 * f2 * f2 / 2.0f) + (((float) i2) * f2));
                            this.currVelocity = (f3 * f2) + ((float) i2);
                        }
                    } else {
                        // Eases with 3t² - 2t³ over normalised time: distance 100, a negative
                        // velocity sign and t 0.5 give d = (0.75 - 0.25)·-1·100 = -50.
                        float f4 = ((float) currentAnimationTimeMillis) / ((float) this.duration);
                        float f5 = f4 * f4;
                        float signum = Math.signum((float) this.velocity);
                        int i3 = this.distance;
                        d = (double) (((((3.0f * f5) - ((2.0f * f4) * f5)) + 0.0f) * signum) * ((float) i3));
                        this.currVelocity = (((-f4) + f5) * (signum * ((float) i3) * 6.0f)) + 0.0f;
                    }
                } else {
                    // The elapsed fraction of splineDuration selects a table segment: 250 ms of
                    // 1000 ms gives 0.25 and entries 25 and 26, and their slope f is the local
                    // rate of the position curve.
                    float f6 = ((float) currentAnimationTimeMillis) / ((float) this.splineDuration);
                    int i4 = (int) (100.0f * f6);
                    float f7 = 1.0f;
                    if (i4 < 100) {
                        float f8 = ((float) i4) / 100.0f;
                        float f9 = ((float) (i4 + 1)) / 100.0f;
                        float[] fArr = splinePositions;
                        f = (fArr[i4 + 1] - fArr[i4]) / (f9 - f8);
                        f7 = AppUtils.lerpFloat(f6, f8, f, fArr[i4]);
                    } else {
                        // At or past the end of the table, the position fraction is 1 and the
                        // velocity 0.
                        f = 0.0f;
                    }
                    d = (double) (((float) this.splineDistance) * f7);
                    // The slope per unit fraction times splineDistance per splineDuration ms,
                    // times 1000, gives units per second.
                    this.currVelocity = f * this.splineDistance / this.splineDuration * 1000.0f;
                }
                this.currX = this.startX + ((int) Math.round(d));
                return true;
            }
        }

        /**
         * Starts a fling on this axis. Inside [min, max] it sets up a mode 0 spline clamped to the
         * range. Outside the range it either bounces further out, recurses into a spline heading
         * back in, or springs to the edge. overscroll is parked in distance for setupBounce.
         */
        public void fling(int start, int startVelocity, int min, int max, int overscroll) {
            this.distance = overscroll;
            boolean pastMax = false;
            this.finished = false;
            this.velocity = startVelocity;
            this.currVelocity = (float) startVelocity;
            // Zeroed so that a zero-velocity fling inside the range ends with no duration and with
            // finalX at start.
            this.splineDuration = 0;
            this.duration = 0;
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.startX = start;
            this.currX = start;
            // The fling starts outside [min, max].
            if (start > max || start < min) {
                if (start > min && start < max) {
                    this.finished = true;
                    return;
                }
                if (start > max) {
                    pastMax = true;
                }
                // edge is the bound that start lies beyond, and offset is how far past it start
                // is: positive past max, negative below min.
                int edge = pastMax ? max : min;
                int offset = start - edge;
                // Moving further out, or at rest: the motion is modelled as if it had left the
                // edge earlier. startTime is pulled back so the bounce continues from start instead of
                // restarting at the edge.
                if (offset * startVelocity >= 0) {
                    this.acceleration = getAcceleration(startVelocity != 0 ? startVelocity : offset);
                    // Time in seconds needed to reach the edge and come to rest there.
                    float f = (float) Math.sqrt(((((float) startVelocity) * startVelocity / 2.0f / Math.abs(this.acceleration)) + Math.abs(edge - start)) * 2.0d / Math.abs(this.acceleration));
                    this.startTime -= (long) ((int) ((f - ((float) (-startVelocity)) / this.acceleration) * 1000.0f));
                    this.startX = edge;
                    this.currX = this.startX;
                    // The speed the axis would need at the edge to reach the same turning point,
                    // pointing outward; setupBounce then caps the overshoot at distance.
                    this.velocity = (int) ((-this.acceleration) * f);
                    setupBounce();
                    return;
                }
                double splineFlingDistance = getSplineFlingDistance(startVelocity);
                // Moving back inward: if the spline would cross the edge, fling again with the
                // range widened to include start, which starts a spline. Otherwise just spring to the
                // edge.
                if (splineFlingDistance > ((double) Math.abs(offset))) {
                    fling(start, startVelocity, pastMax ? min : start, pastMax ? start : max, this.distance);
                } else {
                    startSpringback(start, edge);
                }
            } else {
                this.mode = 0;
                double d = 0.0d;
                // Duration in ms is exp(getSplineDeceleration/(deceleration - 1))·1000; the
                // velocity check keeps the log away from zero.
                if (startVelocity != 0) {
                    this.splineDuration = (int) (Math.exp(getSplineDeceleration(startVelocity) / (((double) deceleration) - 1.0d)) * 1000.0d);
                    this.duration = this.splineDuration;
                    d = getSplineFlingDistance(startVelocity);
                }
                this.splineDistance = (int) (d * ((double) Math.signum((float) startVelocity)));
                this.finalX = this.startX + this.splineDistance;
                int end = this.finalX;
                // Ends beyond a bound are clamped, and duration is shortened to the moment the
                // spline reaches that bound; update later starts a bounce from there.
                if (end < min) {
                    adjustDuration(this.startX, end, min);
                    this.finalX = min;
                }
                int clampedEnd = this.finalX;
                if (clampedEnd > max) {
                    adjustDuration(this.startX, clampedEnd, max);
                    this.finalX = max;
                }
            }
        }

        // Fills the spline position and velocity tables by bisecting the cubic curves.
        static {
            // The lower bisection bounds f6 and f7 carry over between targets because the targets
            // i/100 increase, while the upper bounds restart at 1.
            float f6 = 0.0f;
            float f7 = 0.0f;
            int i2 = 0;
            while (i2 < 100) {
                float f8 = ((float) i2) / 100.0f;
                float f9 = 1.0f;
                float f2;
                float f3;
                float f4;
                float f5;
                while (true) {
                    f2 = AppUtils.divideDiffFloat(f9, f6, 2.0f, f6);
                    f3 = 1.0f - f2;
                    f4 = f2 * 3.0f * f3;
                    f5 = f2 * f2 * f2;
                    float f10 = (((0.35000002f * f2) + (f3 * 0.175f)) * f4) + f5;
                    // Bisection stops within 1e-5 of the target, and the parameter found is then
                    // used to evaluate the other cubic.
                    if (Math.abs(f10 - f8) < 1.0E-5d) {
                        break;
                    } else if (f10 > f8) {
                        f9 = f2;
                    } else {
                        f6 = f2;
                    }
                }
                // Stores the curve with coefficients 0.5 and 1 at the parameter where the
                // 0.35/0.175 curve equals i/100; the velocity table below swaps the two curves.
                splinePositions[i2] = (((f3 * 0.5f) + f2) * f4) + f5;
                float f11 = 1.0f;
                float f13;
                float f14;
                float f15;
                float f16;
                while (true) {
                    f13 = AppUtils.divideDiffFloat(f11, f7, 2.0f, f7);
                    f14 = 1.0f - f13;
                    f15 = 3.0f * f13 * f14;
                    f16 = f13 * f13 * f13;
                    float f17 = (((f14 * 0.5f) + f13) * f15) + f16;
                    if (Math.abs(f17 - f8) < 1.0E-5d) {
                        break;
                    } else if (f17 > f8) {
                        f11 = f13;
                    } else {
                        f7 = f13;
                    }
                }
                splineVelocities[i2] = (((f13 * 0.35000002f) + (f14 * 0.175f)) * f15) + f16;
                i2++;
            }
            // Both curves reach 1 at parameter 1, so the last entries are set directly instead of
            // searched.
            splineVelocities[100] = 1.0f;
            splinePositions[100] = 1.0f;
        }
    }

    /**
     * Both axes derive physicalCoef from the same context and start finished in mode 0.
     */
    public DualAxisScroller(Context context, Interpolator interpolator) {
        this.interpolator = interpolator;
        this.canAdjustVelocity = true;
        this.horizontalScroller = new AxisScroller(context);
        this.verticalScroller = new AxisScroller(context);
    }

    public void abortAnimation() {
        this.horizontalScroller.abort();
        this.verticalScroller.abort();
    }

    /**
     * Flings each axis separately within its own bounds and overscroll, after optionally combining
     * the new velocity with the one still running.
     */
    public void flingWithBounds(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overscrollX, int overscrollY) {
        int flingVelocityY = velocityY;
        int flingVelocityX = velocityX;
        // A fling in the same direction as a running one adds to its velocity.
        if (this.canAdjustVelocity && !isFinished()) {
            float currentVelocityX = this.horizontalScroller.currVelocity;
            float currentVelocityY = this.verticalScroller.currVelocity;
            // Velocities are combined only when both axes agree in sign, and Math.signum of 0 is
            // 0, so a still axis must stay still. For example, running (500, 0) plus new (800, 0)
            // gives (1300, 0), but new (800, 10) stays (800, 10).
            if (Math.signum((float) velocityX) == Math.signum(currentVelocityX) && Math.signum((float) velocityY) == Math.signum(currentVelocityY)) {
                flingVelocityY = (int) (((float) velocityY) + currentVelocityY);
                flingVelocityX = (int) (((float) velocityX) + currentVelocityX);
            }
        }
        this.scrollState = 1;
        this.horizontalScroller.fling(startX, flingVelocityX, minX, maxX, overscrollX);
        this.verticalScroller.fling(startY, flingVelocityY, minY, maxY, overscrollY);
    }

    /**
     * Overall speed, as the hypotenuse of the two axes' current velocities.
     */
    public float getCurrentVelocity() {
        return (float) Math.hypot((double) this.horizontalScroller.currVelocity, (double) this.verticalScroller.currVelocity);
    }

    /**
     * True only when both axes are finished; a running phase on either axis keeps the pair active.
     */
    public final boolean isFinished() {
        return this.horizontalScroller.finished && this.verticalScroller.finished;
    }

    public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
        this.scrollState = 1;
        // Both axes are always sprung back.
        boolean horizontal = this.horizontalScroller.springBack(startX, minX, maxX);
        boolean vertical = this.verticalScroller.springBack(startY, minY, maxY);
        // True when either axis set up a springback.
        return horizontal || vertical;
    }
}

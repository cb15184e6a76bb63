/*
 * Simulates two-axis fling and overscroll motion. SlipScroller passes the same calls to one
 * AxisScroller per axis and combines their velocity and finished state. Each AxisScroller runs one
 * phase at a time: SPLINE, a fling inside the bounds that follows precomputed tables; BALLISTIC,
 * constant deceleration past an edge, capped by the overscroll distance; or SPRING_BACK, an eased
 * return to the edge. fling or springBack picks the first phase. computeScrollOffset samples the
 * position from the time elapsed since startTime, and update moves on to the next phase.
 */
package app.overscroll;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import app.util2.AppUtils;

public class SlipScroller {
	public static final int FLING_MODE = 1;
	public final boolean enabled;
	public final AxisScroller horizontalScroller;
	public final AxisScroller verticalScroller;
	public Interpolator interpolator;
	public int state;

	public SlipScroller(Context context, Interpolator interpolator) {
		this.interpolator = interpolator;
		this.enabled = true;
		this.horizontalScroller = new AxisScroller(context);
		this.verticalScroller = new AxisScroller(context);
	}

	public void abortAnimation() {
		this.horizontalScroller.abortAnimation();
		this.verticalScroller.abortAnimation();
	}

	public void startScroll(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
							int maxY, int overScrollX, int overScrollY) {
		// If a fling is still running and the new velocity has the same sign as the current one on
		// both axes, the two are added, so repeated flings speed up: an old vertical 1200 plus a
		// new 800 gives 2000. A zero component matches only a zero current velocity.
		if (this.enabled && !this.isFinished()) {
			float oldVelocityX = this.horizontalScroller.currVelocity;
			float oldVelocityY = this.verticalScroller.currVelocity;
			if (Math.signum((float) velocityX) == Math.signum(oldVelocityX) && Math.signum((float) velocityY) == Math.signum(oldVelocityY)) {
				velocityY = (int) ((float) velocityY + oldVelocityY);
				velocityX = (int) ((float) velocityX + oldVelocityX);
			}
		}

		this.state = FLING_MODE;
		this.horizontalScroller.fling(startX, velocityX, minX, maxX, overScrollX);
		this.verticalScroller.fling(startY, velocityY, minY, maxY, overScrollY);
	}

	public float getCurrVelocity() {
		// Gives the speed along the diagonal: per-axis velocities of 300 and 400 give 500.
		return (float) Math.hypot(this.horizontalScroller.currVelocity, this.verticalScroller.currVelocity);
	}

	public final boolean isFinished() {
		return this.horizontalScroller.finished && this.verticalScroller.finished;
	}

	/**
	 * Returns true when either axis lies outside its range and has started returning to it.
	 */
	public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
		this.state = 1;
		boolean spingBackX = this.horizontalScroller.springBack(startX, minX, maxX);
		boolean spingBackY = this.verticalScroller.springBack(startY, minY, maxY);
		return spingBackX || spingBackY;
	}

	public static class AxisScroller {
		private static final int SPLINE = 0;
		private static final int SPRING_BACK = 1;
		private static final int BALLISTIC = 2;

		/**
		 * The value is a ratio of logarithms, about 2.36. The spline duration and distance
		 * formulas divide by this value minus one.
		 */
		public static float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
		/**
		 * Each table holds 101 samples at steps of 0.01. adjustDuration and the SPLINE branch of
		 * computeScrollOffset read them by interpolating between neighbouring samples.
		 */
		public static final float[] splinePositions = new float[101];
		public static final float[] splineTimes = new float[101];

		// Precompute the spline position and time tables by bisection
		static {
			// x_min and y_min are never reset between samples, so each search starts from the
			// previous sample's root rather than from zero.
			float x_min = 0.0F;
			float y_min = 0.0F;
			int i = 0;
			outer:
			while (i < 100) {
				float alpha = i / 100.0F;
				float x_max = 1.0F;
				while (true) {
					// The loop searches for the parameter at which the first cubic equals alpha
					// within 1e-05. It narrows x_max when the value overshoots and x_min when it
					// falls short. The second cubic at that parameter becomes the position sample.
					float x = AppUtils.bisect(x_max, x_min, 2.0F, x_min);
					float oneMinusX = 1.0F - x;
					float coef = x * 3.0F * oneMinusX;
					float xCubed = x * x * x;
					float tx = (0.35000002F * x + oneMinusX * 0.175F) * coef + xCubed;
					if (Math.abs(tx - alpha) < 1e-05) {
						splinePositions[i] = (oneMinusX * 0.5F + x) * coef + xCubed;
						float y_max = 1.0F;
						while (true) {
							// The same search with the two cubics swapped gives the time sample,
							// and then the outer loop moves on to the next alpha.
							float y = AppUtils.bisect(y_max, y_min, 2.0F, y_min);
							float oneMinusY = 1.0F - y;
							float yCoef = 3.0F * y * oneMinusY;
							float yCubed = y * y * y;
							float dy = (oneMinusY * 0.5F + y) * yCoef + yCubed;
							if (Math.abs(dy - alpha) < 1e-05) {
								splineTimes[i] = (y * 0.35000002F + oneMinusY * 0.175F) * yCoef + yCubed;
								i++;
								continue outer;
							}
							if (dy > alpha) {
								y_max = y;
								continue;
							}
							y_min = y;
						}
					}
					if (tx > alpha) {
						x_max = x;
						continue;
					}
					x_min = x;
				}
			}

			// The loops stop at index 99, so the end point is set directly.
			splineTimes[100] = 1.0F;
			splinePositions[100] = 1.0F;
		}

		public int start;
		public int current;
		public int finalPosition;
		public int velocity;
		public float currVelocity;
		public float deceleration;
		public long startTime;
		public int duration;
		public int splineDuration;
		public int splineDistance;
		public int overscroll;
		public float friction;
		public int mode;
		public boolean finished;
		public float physicalCoeff;

		public AxisScroller(Context context) {
			this.finished = true;
			this.friction = ViewConfiguration.getScrollFriction();
			this.mode = SPLINE;
			// Depends on screen density; together with friction it sets the scale of the spline
			// fling distance.
			this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0F * 386.0878F * 0.84F;
		}

		/**
		 * Shortens duration when a fling is clamped at a bound. The fraction of the planned
		 * distance that is still travelled indexes splineTimes. Start 0, planned final 1000 and
		 * bound 250 give a fraction of 0.25 and index 25, so duration is scaled by a value from
		 * splineTimes[25] and splineTimes[26]. A fraction of 1 or more leaves duration unchanged.
		 */
		public final void adjustDuration(int start, int oldFinal, int newFinal) {
			float oldProgress = Math.abs((float) (newFinal - start) / (oldFinal - start));
			int index = (int) (oldProgress * 100.0F);
			if (index < 100) {
				float x_inf = (float) index / 100.0F;
				int next = index + 1;
				float t_inf = splineTimes[index];
				float timeProgress = AppUtils.lerp(splineTimes[next], t_inf, (oldProgress - x_inf) / (next / 100.0F - x_inf), t_inf);
				this.duration = (int) (this.duration * timeProgress);
			}
		}

		public static float getDeceleration(int velocity) {
			// The magnitude is fixed at 2000 and opposes the sign. Zero counts as non-positive and
			// gets +2000.
			return velocity > 0 ? -2000.0F : 2000.0F;
		}

		public void abortAnimation() {
			this.current = this.finalPosition;
			this.finished = true;
		}

		public void fling(int start, int velocity, int min, int max, int overscroll) {
			this.overscroll = overscroll;
			this.finished = false;
			this.velocity = velocity;
			float velocityF = velocity;
			this.currVelocity = velocityF;
			this.splineDuration = 0;
			this.duration = 0;
			this.startTime = AnimationUtils.currentAnimationTimeMillis();
			this.start = start;
			this.current = start;
			// Inside the bounds the fling follows the spline. Its duration in milliseconds and its
			// distance both come from getSplineDeceleration. A zero velocity leaves both at 0, so
			// the position stays at start.
			if (start <= max && start >= min) {
				this.mode = SPLINE;
				double totalDistance = 0.0D;
				if (velocity != 0) {
					this.splineDuration = (int) (Math.exp(this.getSplineDeceleration(velocity) / ((double) decelerationRate - 1.0D)) * 1000.0D);
					this.duration = this.splineDuration;
					totalDistance = this.getSplineFlingDistance(velocity);
				}

				this.splineDistance = (int) (totalDistance * (double) Math.signum(velocityF));
				this.finalPosition = start + this.splineDistance;
				// A final position past a bound is pulled back to that bound and the duration is
				// shortened below splineDuration. update later reads that gap as an edge hit and
				// continues into BALLISTIC overscroll.
				if (this.finalPosition < min) {
					this.adjustDuration(this.start, this.finalPosition, min);
					this.finalPosition = min;
				}

				if (this.finalPosition > max) {
					this.adjustDuration(this.start, this.finalPosition, max);
					this.finalPosition = max;
				}
				return;
			}

			if (start > min && start < max) {
				this.finished = true;
			} else {
				// Outside the bounds, edge is the bound that was crossed and overDistance is
				// signed: start 530 with max 500 gives edge 500 and overDistance 30.
				boolean positive = start > max;
				int edge = positive ? max : min;
				int overDistance = start - edge;
				// Moving further out, or resting (a zero velocity makes the product 0), becomes a
				// ballistic arc. The deceleration opposes the velocity, or opposes overDistance
				// when the velocity is 0.
				boolean keepIncreasing = overDistance * velocity >= 0;
				if (keepIncreasing) {
					this.deceleration = getDeceleration(velocity != 0 ? velocity : overDistance);
					// timeAtMax is the time to stop, measured from the edge. startTime moves back
					// by timeAtMax minus the time the current velocity needs to stop, which is the
					// time since the edge was crossed. The arc then restarts at the edge with the
					// edge velocity.
					float timeAtMax = (float) Math.sqrt((velocityF * velocityF / 2.0F / Math.abs(this.deceleration)
							+ Math.abs(edge - start)) * 2.0D / Math.abs(this.deceleration));
					this.startTime -= (long) ((int) ((timeAtMax - (float) -velocity / this.deceleration) * 1000.0F));
					this.start = edge;
					this.current = edge;
					this.velocity = (int) (-this.deceleration * timeAtMax);
					this.onEdgeReached();
				} else if (this.getSplineFlingDistance(velocity) > (double) Math.abs(overDistance)) {
					this.fling(start, velocity, positive ? min : start, positive ? start : max, this.overscroll);
				} else {
					// Too slow to reach the edge, so the axis eases back to it.
					this.startSpringBack(start, edge);
				}
			}
		}

		public final double getSplineDeceleration(int velocity) {
			// A zero velocity would give the log of zero; fling checks the velocity before calling
			// this.
			return Math.log((float) Math.abs(velocity) * 0.35F / (this.friction * this.physicalCoeff));
		}

		public final double getSplineFlingDistance(int velocity) {
			double l = this.getSplineDeceleration(velocity);
			double decelMinusOne = (double) decelerationRate - 1.0D;
			// exp of rate/(rate-1) times that log, scaled by friction times physicalCoeff. The
			// result is a magnitude; callers apply the sign.
			return Math.exp((double) decelerationRate / decelMinusOne * l) * (double) (this.friction * this.physicalCoeff);
		}

		public final void onEdgeReached() {
			// The stopping distance is v² over 2|a|. If it exceeds overscroll, the deceleration is
			// raised so the motion stops exactly there. Velocity 1000 with deceleration 2000 gives
			// 250. With overscroll 100 the deceleration becomes 5000 against the motion, the
			// distance 100 and the duration 1000*1000/5000 = 200 ms.
			float velocitySquared = (float) this.velocity * (float) this.velocity;
			float distance = velocitySquared / (Math.abs(this.deceleration) * 2.0F);
			float sign = Math.signum((float) this.velocity);
			if (distance > overscroll) {
				this.deceleration = -sign * velocitySquared / ((float) overscroll * 2.0F);
				distance = overscroll;
			}

			this.overscroll = (int) distance;
			this.mode = BALLISTIC;
			this.finalPosition = this.start + (int) (this.velocity <= 0 ? -distance : distance);
			this.duration = -(int) ((float) this.velocity * 1000.0F / this.deceleration);
		}

		public boolean springBack(int current, int min, int max) {
			// finished is set first, so a position already inside the range returns false with no
			// motion; startSpringBack clears the flag otherwise.
			this.finished = true;
			this.finalPosition = current;
			this.start = current;
			this.current = current;
			this.velocity = 0;
			this.startTime = AnimationUtils.currentAnimationTimeMillis();
			this.duration = 0;
			if (current < min) {
				this.startSpringBack(current, min);
			} else if (current > max) {
				this.startSpringBack(current, max);
			}

			return !this.finished;
		}

		public void startScroll(int source, int distance, int duration) {
			// mode is left unchanged, so computeScrollOffset goes on using the formula of the
			// previous phase.
			this.finished = false;
			this.start = source;
			this.current = source;
			this.finalPosition = source + distance;
			this.startTime = AnimationUtils.currentAnimationTimeMillis();
			this.duration = duration;
			this.deceleration = 0.0F;
			this.velocity = 0;
		}

		public final void startSpringBack(int start, int end) {
			this.finished = false;
			this.mode = SPRING_BACK;
			this.start = start;
			this.current = start;
			this.finalPosition = end;
			// Start 550 with end 500 gives delta 50, deceleration -2000 and duration
			// sqrt(100/2000)*600 ≈ 134 ms.
			int delta = start - end;
			this.deceleration = getDeceleration(delta);
			this.velocity = -delta;
			this.overscroll = Math.abs(delta);
			this.duration = (int) (Math.sqrt(delta * -2.0D / this.deceleration) * 600);
		}

		public boolean update() {
			switch (this.mode) {
				case SPLINE:
					// A duration cut by adjustDuration means the spline ended at a bound, so
					// overscroll continues from there with the last sampled velocity. An uncut
					// spline is done.
					if (this.duration >= this.splineDuration) {
						return false;
					}

					this.start = this.finalPosition;
					this.current = this.finalPosition;
					this.velocity = (int) this.currVelocity;
					this.deceleration = getDeceleration(this.velocity);
					// startTime moves forward by the finished phase's duration, so the next
					// phase's clock starts where that phase ended.
					this.startTime += this.duration;
					this.onEdgeReached();
					break;
				case SPRING_BACK:
					return false;
				case BALLISTIC:
					this.startTime += this.duration;
					// After the overscroll arc, the axis returns from the arc's far end to the
					// edge where the arc began.
					this.startSpringBack(this.finalPosition, this.start);
					break;
			}

			computeScrollOffset();
			return true;
		}

		public boolean computeScrollOffset() {
			long timePassed = AnimationUtils.currentAnimationTimeMillis() - this.startTime;
			// At zero elapsed time no sample is taken; the result only says whether a timed motion
			// is pending. Past duration it returns false and current keeps its last sample.
			if (timePassed == 0L) {
				return this.duration > 0;
			} else if (timePassed > this.duration) {
				return false;
			} else {
				double distance = 0.0D;
				switch (this.mode) {
					case SPLINE: {
						// t is the fraction of splineDuration elapsed. The table slope around t
						// gives velocityCoef, and interpolation gives distanceCoef. At t of 1 or
						// more the coefficients are 1 and 0, so the spline counts as complete.
						float t = (float) timePassed / (float) this.splineDuration;
						int index = (int) (t * 100.0F);
						float distanceCoef = 1.0F;
						float velocityCoef = 0.0F;
						if (index < 100) {
							float t_inf = (float) index / 100.0F;
							int next = index + 1;
							float d_inf = splinePositions[index];
							velocityCoef = (splinePositions[next] - d_inf) / (next / 100.0F - t_inf);
							distanceCoef = AppUtils.lerp(t, t_inf, velocityCoef, d_inf);
						}

						this.currVelocity = velocityCoef * (float) this.splineDistance / (float) this.splineDuration * 1000.0F;
						distance = distanceCoef * (float) this.splineDistance;
						break;
					}
					case SPRING_BACK: {
						float t = (float) timePassed / (float) this.duration;
						float t2 = t * t;
						float sign = Math.signum((float) this.velocity);
						// The easing 3t²-2t³ is 0 at t=0, 0.5 at t=0.5 and 1 at t=1, so the
						// position covers the full overscroll in the velocity's direction.
						distance = (3.0F * t2 - 2.0F * t * t2) * ((float) this.overscroll * sign);
						this.currVelocity = (-t + t2) * (sign * (float) this.overscroll * 6.0F);
						break;
					}
					case BALLISTIC: {
						float timeSinceStart = (float) timePassed / 1000.0F;
						this.currVelocity = this.deceleration * timeSinceStart + (float) this.velocity;
						// Time is in seconds here: velocity 1000 and deceleration -5000 after 0.1
						// s give 100 - 25 = 75.
						distance = this.deceleration * timeSinceStart * timeSinceStart / 2.0F + (float) this.velocity * timeSinceStart;
						break;
					}

					default:
						break;
				}

				this.current = this.start + (int) Math.round(distance);
				return true;
			}
		}
	}
}

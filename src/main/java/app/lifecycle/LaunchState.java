/*
 * Holds process-wide launch state in static fields: the kind of start, whether a launch was
 * reported, and several timestamps and durations kept in atomics so threads can update them
 * without locks.
 */
package app.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class LaunchState {

    public enum StartType {
        NormalStart(-1),

        ColdStart(0),

        HotStart(1),

        WarmStart(2);

        public final int state;
        StartType(int state) {
            this.state = state;
        }

        public int getValue() {
            return state;
        }
    }

    /**
     * Compares whole seconds, so startTime and timeNowOut must both be in seconds, and the test is
     * strict: start 1000, now 1031, limit 30 gives true; now 1030 gives false.
     */
    public static boolean isTimedOut(long startTime, long timeNowOut) {
        long currentTime = System.currentTimeMillis() / 1000;
        return currentTime - startTime > timeNowOut;
    }

    public final static String tag = "b";
    /**
     * Volatile so a start type set on one thread is seen by the others; it defaults to
     * NormalStart.
     */
    public static volatile StartType currentStart = StartType.NormalStart;
    public static final AtomicBoolean launchReported = new AtomicBoolean(false);
    public static final AtomicLong appStartTime = new AtomicLong(0);
    public static final AtomicLong activityStartTime = new AtomicLong(0);
    public static final AtomicLong lastPauseTime = new AtomicLong(0);
    public static final AtomicLong lastResumeTime = new AtomicLong(0);
    public static final AtomicBoolean tagEnabled = new AtomicBoolean(false);
    public static final AtomicLong coldDuration = new AtomicLong(0);
    public static final AtomicLong hotDuration = new AtomicLong(0);
    public static final AtomicLong warmDuration = new AtomicLong(0);
}

/*
 * Sums elapsed-realtime intervals: accumulate adds the time since startTime to totalElapsed and
 * restarts the interval from now, while a negative startTime means stopped and makes it a no-op.
 */
package app.util;

import android.os.SystemClock;

public class ElapsedTimer {
    public long startTime = -1;
    public long totalElapsed;

    public void accumulate() {
        if (startTime < 0) {
            return;
        }

        long delta = SystemClock.elapsedRealtime() - startTime;
        totalElapsed += delta;
        startTime = SystemClock.elapsedRealtime();
    }
}

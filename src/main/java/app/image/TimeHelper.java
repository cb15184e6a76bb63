/*
 * A stopwatch that measures the gaps between successive lap calls with
 * SystemClock.elapsedRealtime, counting from the moment of construction.
 */
package app.image;

import android.os.SystemClock;

import java.util.Arrays;

/**
 * 辅助函数，计算函数的耗时
 */
public class TimeHelper {
    public static final TaggedLogger logger = new TaggedLogger("TimeHelper", 4, false);
    public long lastLapTime = SystemClock.elapsedRealtime();

    /**
     * 记录上一次调用方法的近似耗时
     */
    public long lap() {
        // For example, constructed at 1000 ms and lapped at 1250 ms, it returns 250 and moves the
        // mark. The instant between the two clock reads falls into no lap.
        long spentTime = SystemClock.elapsedRealtime() - lastLapTime;
        lastLapTime = SystemClock.elapsedRealtime();
        return spentTime;
    }

    public void logSpentTime(String ...info) {
        // This logs and also laps, so it moves the mark for the next measurement.
        logger.log(4, "%s spentTime = %s", Arrays.toString(info), lap());
    }
}

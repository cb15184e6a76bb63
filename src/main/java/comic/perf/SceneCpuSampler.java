/*
 * Samples CPU figures for a scene. When a baseline snapshot exists, it computes cpuRate as the
 * change in the CpuStats.readCpuTime total divided by the change in per-core frequency time summed
 * from sysfs. Results live in static fields: lastTotalTime and lastCpuTime always hold the newest
 * sample, while cpuRate is rewritten only when the baseline and current values are positive.
 * SceneStartTask saves the newest sample as the scene's snapshot, and SceneStopTask samples again
 * and reads cpuRate, both on the monitor's single executor thread.
 */
package comic.perf;

import app.sdk.perf.cpu.CpuStats;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneCpuSampler {
    public static final SceneCpuSampler instance = null;
    public static long lastTotalTime = -1;
    public static long lastCpuTime = -1;
    /**
     * Not reset per sample: when a sample cannot produce a rate, the value from the last
     * computation remains, and it is -0.1 until the first rate is computed.
     */
    public static double cpuRate = -0.1;
    /**
     * Baseline per scene name, written by SceneStartTask and not removed anywhere here.
     */
    public static Map<String, Snapshot> snapshots = new LinkedHashMap();

    // Values sampled when a scene starts, used as the baseline when it is sampled again.
    public static final class Snapshot {
        public final long totalTime;
        public final long cpuTime;

        public Snapshot() {
            this(-1L, -1L);
        }

        public Snapshot(long totalTime, long cpuTime) {
            this.totalTime = totalTime;
            this.cpuTime = cpuTime;
        }
    }

    public static final void sampleScene(String scene) {
        long currentCpuTotal = CpuStats.readCpuTime();
        int cpuCount = CpuStats.getCpuCount();
        // -1 when no core file was read; the per-core sums are added onto this starting value.
        long currentCpuTime = -1;
        if (cpuCount > 0) {
            int i = 0;
            // Sum the time spent at every frequency of each core; stop at the first core that cannot be read.
            while (i < cpuCount) {
                BufferedReader reader = null;
                try {
                    try {
                        // Each time_in_state line pairs a frequency with the time spent at it.
                        // Only the second column is summed, and lines that do not split into
                        // exactly two fields are skipped.
                        reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/stats/time_in_state"), 50);
                        while (true) {
                            String line = reader.readLine();
                            if (line == null || line.isEmpty()) {
                                break;
                            }
                            String[] parts = line.split("\\s+");
                            if (parts.length == 2) {
                                currentCpuTime += Long.parseLong(parts[1]);
                            }
                        }
                    } finally {
                        if (reader != null) {
                            reader.close();
                        }
                    }
                    i++;
                } catch (Throwable e) {
                    // Any failure, such as a missing file for core i, ends the loop, so cores
                    // after the failing one are not counted.
                    break;
                }
            }
        }
        Snapshot snapshot = snapshots.get(scene);
        if (snapshot != null) {
            long startCpuTotal = snapshot.totalTime;
            long startCpuTime = snapshot.cpuTime;
            // The baseline total, current total and current per-core time must all be positive;
            // otherwise cpuRate keeps its earlier value.
            if (startCpuTotal > 0) {
                if (currentCpuTotal > 0) {
                    if (currentCpuTime > 0) {
                        long cpuRateTotal = currentCpuTotal - startCpuTotal;
                        // Set to -1.0 before dividing, so a zero or negative time delta yields -1
                        // instead of a division. Example: total 5000→5600 and time 20000→23000
                        // gives 600/3000 = 0.2.
                        cpuRate = -1.0d;
                        long cpuRateTime = currentCpuTime - startCpuTime;
                        if (cpuRateTime > 0) {
                            cpuRate = ((double) cpuRateTotal) / ((double) cpuRateTime);
                        }
                    }
                }
            }
        }
        lastTotalTime = currentCpuTotal;
        lastCpuTime = currentCpuTime;
    }
}

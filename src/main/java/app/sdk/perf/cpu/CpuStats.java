package app.sdk.perf.cpu;

import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * CPU figures of this process and device, read from /proc and /sys.
 */
public final class CpuStats {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    private CpuStats() {
    }

    /**
     * The CPU time of this process (user and system, with its waited-for children) in clock ticks,
     * or -1 when /proc/self/stat cannot be read.
     */
    public static long readCpuTime() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"), 512)) {
            String line = reader.readLine();
            if (line == null) {
                return -1;
            }
            // The command name may hold spaces, so the fields are counted from after its ')'.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            // utime, stime, cutime and cstime are fields 14 to 17, here 11 to 14.
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12])
                    + Long.parseLong(fields[13]) + Long.parseLong(fields[14]);
        } catch (Throwable e) {
            return -1;
        }
    }

    /** Clock ticks per second, or defaultTicks when the system does not tell. */
    public static long getClockTicks(long defaultTicks) {
        try {
            long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
            return ticks > 0 ? ticks : defaultTicks;
        } catch (Throwable e) {
            return defaultTicks;
        }
    }

    /** The number of CPU cores the device has, online or not. */
    public static int getCpuCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(
                file -> CPU_DIR.matcher(file.getName()).matches());
        if (cpus == null || cpus.length == 0) {
            return Runtime.getRuntime().availableProcessors();
        }
        return cpus.length;
    }
}

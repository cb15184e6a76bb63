// Stand-in for com.bytedance.monitor.collector.MonitorJni (the APM collector's native thread statistics reader), written from its callers.
package com.bytedance.monitor.collector;

import com.bytedance.apm6.perf.base.model.ThreadStatInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MonitorJni {
    /** Reads name and cpu time (utime + stime, in clock ticks) from /proc/pid/task/tid/stat; null if unreadable. */
    public static ThreadStatInfo getThreadStatInfo(int pid, int tid) {
        try {
            String stat = new String(Files.readAllBytes(new File("/proc/" + pid + "/task/" + tid + "/stat").toPath()), StandardCharsets.UTF_8);
            int open = stat.indexOf('(');
            int close = stat.lastIndexOf(')');
            if (open < 0 || close < open) {
                return null;
            }
            String[] fields = stat.substring(close + 2).trim().split(" ");
            ThreadStatInfo info = new ThreadStatInfo();
            info.threadName = stat.substring(open + 1, close);
            // fields[0] is the state (field 3); utime and stime are fields 14 and 15.
            info.threadCpuTime = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}

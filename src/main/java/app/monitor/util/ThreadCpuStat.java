package app.monitor.util;

/**
 * One thread of the process and the CPU time it has used.
 */
public class ThreadCpuStat {

    public int tid;

    public String name;

    public long cpuTime;
}

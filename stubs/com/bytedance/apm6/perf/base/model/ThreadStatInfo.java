// Stand-in for com.bytedance.apm6.perf.base.model.ThreadStatInfo (the APM thread statistics), written from its callers.
package com.bytedance.apm6.perf.base.model;

public class ThreadStatInfo {
    public String threadName;
    public long threadCpuTime;
}

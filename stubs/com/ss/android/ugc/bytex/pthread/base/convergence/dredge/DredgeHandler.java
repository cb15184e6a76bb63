// Stands in for the thread pool SDK's dredge settings
// (com.ss.android.ugc.bytex.pthread.base.convergence.dredge), which no registry serves: whether an
// AdaptiveThreadPoolExecutor adds threads while tasks wait, and how often (ms) it looks.
package com.ss.android.ugc.bytex.pthread.base.convergence.dredge;

public class DredgeHandler {
    private volatile long interval;
    private volatile boolean enable;

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}

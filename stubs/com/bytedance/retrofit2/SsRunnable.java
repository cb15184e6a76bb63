// Stand-in for com.bytedance.retrofit2.SsRunnable (the maker's HTTP client's queued task), written from its callers.
package com.bytedance.retrofit2;

public interface SsRunnable extends Runnable {
    /** 0 low, 1 normal, 2 high, 3 immediate. */
    int priority();

    boolean isStreaming();

    /** Milliseconds to wait before the request goes out. */
    int getRequestDelayTime();
}

// Stand-in for com.bytedance.retrofit2.IMetricsCollect (a call that collects its timings), written from its callers.
package com.bytedance.retrofit2;

public interface IMetricsCollect {
    void doCollect();
}

// Stand-in for com.bytedance.retrofit2.RetrofitMetrics (the maker's HTTP client's per-request timings), written from its callers.
package com.bytedance.retrofit2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetrofitMetrics {
    public long filterUrlDuration;
    public long addCommonParamDuration;
    public long filterDupQueryDuration;
    public long encryptRequestDuration;
    public long genReqTicketDuration;
    public long preCdnCacheVerifyDuration;
    public long addClientKeyDuration;
    public long requestVerifyDuration;
    public long commandListenerDuration;
    public long updateClientKeyDuration;
    public long checkReqTicketDuration;
    public long postCdnCacheVerifyDuration;
    public final Map<String, Long> requestInterceptDuration = new ConcurrentHashMap<>();
    public final Map<String, Long> responseInterceptDuration = new ConcurrentHashMap<>();

    @Override
    public String toString() {
        return "RetrofitMetrics{requestIntercept=" + requestInterceptDuration + ", responseIntercept=" + responseInterceptDuration + "}";
    }
}

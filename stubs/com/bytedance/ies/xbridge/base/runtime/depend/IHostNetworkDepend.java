package com.bytedance.ies.xbridge.base.runtime.depend;

import java.util.Map;

/** Stands in for the bridge SDK's host network hook: common API params and a retrofit per base url. */
public interface IHostNetworkDepend {
    Map<String, Object> getAPIParams();

    XIRetrofit createRetrofit(String baseUrl, boolean flag);
}

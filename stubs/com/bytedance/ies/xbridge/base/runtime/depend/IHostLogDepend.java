// Stand-in for the bridge SDK's host logging hook (what the bridge reports through the host app),
// written from its implementers.
package com.bytedance.ies.xbridge.base.runtime.depend;

import java.util.Map;

import kotlin.Unit;
import xbridge.core.BridgeType;
import xbridge.core.adlog.ReportADLogParams;
import xbridge.core.provider.BridgeContextProvider;

public interface IHostLogDepend {
    Unit reportJSBFetchError(BridgeContextProvider contextProvider, Map<String, ? extends Object> params);

    Unit reportJSBError(BridgeContextProvider contextProvider, Map<String, ? extends Object> params);

    void putCommonParams(Map<String, String> params, boolean flag);

    void onEventV3Map(String eventName, Map<String, String> map);

    void handleReportADLog(BridgeContextProvider contextProvider, String name, ReportADLogParams params,
            IReportADLogResultCallback callback, BridgeType type);
}

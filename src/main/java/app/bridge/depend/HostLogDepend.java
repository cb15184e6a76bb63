/*
 * Fills the bridge's host logging hooks without recording anything. Each method null-checks some
 * of its arguments and then returns. The JSB error reporters return null in place of a Unit value.
 * Event, common-parameter and error data passed in is dropped.
 */
package app.bridge.depend;

import app.util2.AppUtils;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IReportADLogResultCallback;

import java.util.Map;

import xbridge.core.BridgeType;
import xbridge.core.adlog.ReportADLogParams;
import xbridge.core.provider.BridgeContextProvider;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HostLogDepend implements IHostLogDepend {

    @Override
    public Unit reportJSBFetchError(BridgeContextProvider contextProvider, Map<String, ? extends Object> params) {
        // Only params is checked; contextProvider may be null, and neither is read.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return null;
    }

    @Override
    public Unit reportJSBError(BridgeContextProvider contextProvider, Map<String, ? extends Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return null;
    }

    @Override
    public void putCommonParams(Map<String, String> params, boolean flag) {
        // The map is left untouched, so no common parameters are added, and the flag is ignored.
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public void onEventV3Map(String eventName, Map<String, String> map) {
        // Only the event name is checked; the map is not read and no event is sent.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
    }

    @Override
    public void handleReportADLog(BridgeContextProvider contextProvider, String name, ReportADLogParams params, IReportADLogResultCallback callback, BridgeType type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(type, "type");
        String msg = "Not yet implemented";
        throw new NotImplementedError(AppUtils.concatTwo("An operation is not implemented: ", msg));
    }
}

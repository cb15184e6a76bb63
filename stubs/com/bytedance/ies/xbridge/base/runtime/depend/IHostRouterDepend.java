// Stand-in for the bridge SDK's host routing hooks (open a schema, close a view), written from the
// host's implementation.
package com.bytedance.ies.xbridge.base.runtime.depend;

import android.content.Context;

import java.util.List;
import java.util.Map;

public interface IHostRouterDepend {
    List<b.a.a.b.m.a.a.a> provideRouteOpenHandlerList(b.a.a.b.s.b.c containerContext);

    boolean closeView(b.a.a.b.s.b.c containerContext, b.a.a.b.d identity, String containerId, boolean triggerByJsb);

    b.a.a.b.m.a.a.a provideRouteOpenExceptionHandler(b.a.a.b.s.b.c containerContext);

    boolean openSchema(b.a.a.b.s.b.c containerContext, String schema, Map<String, ? extends Object> extraParams, b.a.a.b.d platformType, Context context);
}

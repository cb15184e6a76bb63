// Stand-in for the monitoring SDK's Lynx module through which a page reports its own timings,
// written from its callers: a Lynx view registers it by class with the page's monitor info as its
// argument; no page runs here, so nothing calls it.
package com.bytedance.android.monitorV2.lynx.jsb;

public class LynxViewMonitorModule {
    private final Object monitorInfo;

    public LynxViewMonitorModule(Object monitorInfo) {
        this.monitorInfo = monitorInfo;
    }

    public Object getMonitorInfo() {
        return monitorInfo;
    }
}

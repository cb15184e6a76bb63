// Stand-in for the xbridge kit's holder of the host's log hook (app.bridge.kit.core.depend.host.log), written from its callers.
package app.bridge.kit.core.depend.host.log;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend;

public class LogDependHolder {
    /** The holder the host set for every container; null until it sets one. */
    public static LogDependHolder nested;

    public IHostLogDepend hostLogDepend;
}

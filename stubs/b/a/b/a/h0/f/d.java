// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the prefetch bridge method; no prefetch runs here, so it answers that it is not
// available.
package b.a.b.a.h0.f;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType;

import java.util.HashMap;
import java.util.Map;

public class d implements IDLXBridgeMethod {
    @Override
    public String getName() {
        return "prefetch";
    }

    @Override
    public Access getAccess() {
        return Access.PRIVATE;
    }

    @Override
    public void realHandle(Map<String, ? extends Object> params, Callback callback, XBridgePlatformType type) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", -2);
        data.put("msg", "prefetch is not available");
        callback.invoke(data);
    }
}

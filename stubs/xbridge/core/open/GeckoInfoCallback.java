// Stand-in for the bridge SDK's receiver of an offline package's info, under the shortened package
// its callers import; written from them.
package xbridge.core.open;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend;

public interface GeckoInfoCallback extends IHostOpenDepend.b_2 {
    void onResult(IHostOpenDepend.a info);
}

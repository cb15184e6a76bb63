// Stand-in for lib.bytedance.bytesync.CommonParamsSupplier, through which the sync SDK asks the
// host app for the common parameters of its requests, written from its one implementer,
// app.elberia.CommonParamsProvider.
package lib.bytedance.bytesync;

import java.util.Map;

public interface CommonParamsSupplier {
    Map<String, String> getCommonParams();
}

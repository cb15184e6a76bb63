// Stands in for the security (risk control) SDK's native core, which is not to be had: init
// registers a manager for the config's app id, logs a line and starts nothing.
package ms.bd.sdk;

import android.content.Context;
import android.util.Log;

import device.probe.SdkConfig;
import novel.sdk.metasec.core.config.MetaSecManager;
import novel.sdk.metasec.core.config.MetaSecRegistry;

public final class MetaSecCore {
    private MetaSecCore() {
    }

    public static void init(Context context, Object config, String name, String sensorName) {
        if (config instanceof SdkConfig && ((SdkConfig) config).appId != null) {
            MetaSecRegistry.register(new MetaSecManager(((SdkConfig) config).appId));
        }
        Log.i("MetaSecCore", "init " + name + " (stand-in, nothing started)");
    }
}

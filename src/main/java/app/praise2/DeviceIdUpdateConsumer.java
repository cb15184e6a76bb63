/*
 * Receives a device id and install id pair and sets both on the MetaSec manager registered under
 * the same app id string that MetaSecInitAction uses. It then reports the "did_iid_update" scene
 * and logs the manager. With no manager registered, the ids are skipped, but the scene is still
 * reported.
 */
package app.praise2;

import app.device.id.DeviceIdPair;
import app.image.LogUtils2;
import app.lifecycle2.MonitorConfig;
import app.report3.CollectModeReporter;
import novel.sdk.metasec.core.config.MetaSecManager;
import novel.sdk.metasec.core.config.MetaSecRegistry;

import io.reactivex.functions.Consumer;

public final class DeviceIdUpdateConsumer<T> implements Consumer<DeviceIdPair> {
    public static final DeviceIdUpdateConsumer INSTANCE = new DeviceIdUpdateConsumer<>();

    @Override
    public void accept(DeviceIdPair deviceIdPair) {
        MonitorConfig monitorConfig = MonitorConfig.instance;
        MetaSecManager manager = MetaSecRegistry.getManager("YOUR_MSSDK_APP_ID");
        if (manager != null) {
            manager.core.setDeviceId(deviceIdPair.deviceId);
        }
        if (manager != null) {
            manager.core.setInstallId(deviceIdPair.installId);
        }
        CollectModeReporter.reportScene("did_iid_update");
        LogUtils2.infoLogAlt("mssdk", "report did_iid_update mgr:" + manager);
    }
}

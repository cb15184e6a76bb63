// Stands in for the security SDK's manager of one app id: its core keeps the device and install
// ids it is given.
package novel.sdk.metasec.core.config;

public final class MetaSecManager {
    public final String appId;
    public final Core core = new Core();

    public MetaSecManager(String appId) {
        this.appId = appId;
    }

    public static final class Core {
        public volatile String deviceId;
        public volatile String installId;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setInstallId(String installId) {
            this.installId = installId;
        }
    }
}

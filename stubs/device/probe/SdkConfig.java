// Stands in for the security (risk control) SDK's init config: the values the app sets, kept as
// given.
package device.probe;

public class SdkConfig {
    public final String appId;
    public final String license;
    public final int collectMode;
    public int clientType;
    public int logLevel;
    public int logMode;
    public String channel;

    public SdkConfig(String appId, String license, int collectMode) {
        this.appId = appId;
        this.license = license;
        this.collectMode = collectMode;
    }
}

// Stands in for the security SDK's config wrapper: holds the config handed to the native init.
package novel.sdk.metasec.core.config;

import device.probe.SdkConfig;

public final class MetaSecConfig {
    public final SdkConfig nativeConfig;

    public MetaSecConfig(SdkConfig config, Object extra) {
        this.nativeConfig = config;
    }

    public static final class Builder extends SdkConfig {
        public Builder(String appId, String license, int collectMode) {
            super(appId, license, collectMode);
        }
    }
}

// Stand-in for com.bytedance.sdk.bridge.BridgeLazyConfig (the JS bridge SDK's lazily read configuration), written from its callers.
package com.bytedance.sdk.bridge;

public class BridgeLazyConfig {
    private final int aid;
    private final String appVersion;
    private final String accessKey;
    private final String deviceId;

    BridgeLazyConfig(Builder builder) {
        this.aid = builder.aid;
        this.appVersion = builder.appVersion;
        this.accessKey = builder.accessKey;
        this.deviceId = builder.deviceId;
    }

    public int getAid() {
        return aid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static class Builder {
        private int aid;
        private String appVersion;
        private String accessKey;
        private String deviceId;

        public Builder aid(int aid) {
            this.aid = aid;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder accessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public BridgeLazyConfig build() {
            return new BridgeLazyConfig(this);
        }
    }
}

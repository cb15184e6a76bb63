// Stand-in for com.bytedance.sdk.bridge.BridgeConfig (the JS bridge SDK's configuration), written from its callers.
package com.bytedance.sdk.bridge;

import android.app.Application;

public class BridgeConfig {
    public final Boolean isDebug;
    public final Application application;
    public final boolean jsCallSuccessCostEnable;

    BridgeConfig(Builder builder) {
        this.isDebug = builder.isDebug;
        this.application = builder.application;
        this.jsCallSuccessCostEnable = builder.jsCallSuccessCostEnable;
    }

    public static class Builder {
        private Boolean isDebug = Boolean.FALSE;
        private Application application;
        private boolean jsCallSuccessCostEnable;

        public Builder isDebug(Boolean debug) {
            this.isDebug = debug;
            return this;
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder jsCallSuccessCostEnable(boolean enable) {
            this.jsCallSuccessCostEnable = enable;
            return this;
        }

        public BridgeConfig build() {
            return new BridgeConfig(this);
        }
    }
}

// Stand-in for lib.sdk.bytesync.ByteSyncConfig, the sync SDK's settings (app id, upstream service,
// hosts, the host app's common parameters and websocket bridge), written from its one caller,
// ElbeRiaInitializer.
package lib.sdk.bytesync;

import lib.bytedance.bytesync.CommonParamsSupplier;
import lib.bytedance.bytesync.api.WsBridge;
import lib.sdk.bytesync.provider.DefaultBizProvider;

public final class ByteSyncConfig {
    public final String aid;
    public final int mode;
    public final int upStreamServiceId;
    public final String host;
    public final String monitorHost;
    public final CommonParamsSupplier commonParamProvider;
    public final boolean enabled;
    public final WsBridge wsService;
    public final DefaultBizProvider bizProvider;

    public ByteSyncConfig(Builder builder, Object unused) {
        this.aid = builder.aid;
        this.mode = builder.mode;
        this.upStreamServiceId = builder.upStreamServiceId;
        this.host = builder.host;
        this.monitorHost = builder.monitorHost;
        this.commonParamProvider = builder.commonParamProvider;
        this.enabled = builder.enabled;
        this.wsService = builder.wsService;
        this.bizProvider = builder.bizProvider;
    }

    @Override
    public String toString() {
        return "ByteSyncConfig(aid=" + aid + ", upStreamServiceId=" + upStreamServiceId + ", host=" + host + ", enabled=" + enabled + ')';
    }

    public static final class Builder {
        public final String aid;
        public final int mode;
        public final int upStreamServiceId;
        public String host;
        public String monitorHost;
        public CommonParamsSupplier commonParamProvider;
        public boolean enabled;
        public WsBridge wsService;
        public DefaultBizProvider bizProvider;

        public Builder(String aid, int mode, int upStreamServiceId) {
            this.aid = aid;
            this.mode = mode;
            this.upStreamServiceId = upStreamServiceId;
        }
    }
}

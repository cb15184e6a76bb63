package region.sdk.core;

import region.sdk.api.NetInterceptor;
import region.sdk.api.TaskExecutor;

/**
 * How the region SDK reaches its server: the host, the host app's network and its executor.
 */
public class NetConfig {
    public final String host;
    public final NetInterceptor interceptor;
    public final TaskExecutor executor;
    public final RegionCallback callback;

    public NetConfig(Builder builder, RegionCallback callback) {
        this.host = builder.host;
        this.interceptor = builder.interceptor;
        this.executor = builder.executor;
        this.callback = callback;
    }

    public static class Builder {
        public String host;
        public NetInterceptor interceptor;
        public TaskExecutor executor;
    }
}

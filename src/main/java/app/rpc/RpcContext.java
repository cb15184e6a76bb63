/*
 * Per-service runtime state built from an RpcContextBuilder: the application, a replaceable
 * config, the app key, the service name, and the interceptor, parser, sink and filter lists. At
 * construction it tries to load an optional device-id provider by reflection. If that provider has
 * no id yet, a DeviceIdCallback registered on it later writes the id into deviceId, hands it to
 * deviceIdManager and clears deviceIdProvider.
 */
package app.rpc;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rpc.interceptor.RequestInterceptor;
import app.rpc.callback.ResponseInterceptor;
import app.monitor3.DeviceIdProvider;
import app.monitor3.MonitorInitializer;
import app.rpc.network.ResponseParser;
import net.rentarex.ResponseSink;
import app.rpc.util.CollectionUtils;
import app.rpc.util.ReflectUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RpcContext {
    @NonNull
    public final Application application;
    @NonNull
    public volatile RpcConfig config;
    @NonNull
    public final String serviceName;
    @NonNull
    public final String appKey;

    @NonNull
    public final List<RequestInterceptor> requestInterceptors;
    @NonNull
    public final List<ResponseParser> parsers;
    @NonNull
    public final List<ResponseSink> callAdapters;
    @NonNull
    public final List<ResponseInterceptor> filters;
    @NonNull
    public final Map<Class<?>, List<RequestInterceptor>> adaptersByType;

    /**
     * volatile, so an id written by the provider callback is seen by other threads at once.
     */
    public volatile String deviceId;
    public DeviceIdProvider deviceIdProvider;
    public final MonitorInitializer deviceIdManager;

    public final boolean logEnabled;

    public RpcContext(RpcContextBuilder builder, DeviceIdCallback accessor) {

        application = builder.application;
        config = builder.config;
        appKey = builder.appKey;
        serviceName = builder.serviceName;
        logEnabled = builder.logEnabled;
        deviceId = builder.deviceId;
        requestInterceptors = CollectionUtils.copyList(builder.requestInterceptors);
        parsers = CollectionUtils.copyList(builder.parsers);
        callAdapters = CollectionUtils.copyList(builder.callAdapters);
        filters = CollectionUtils.copyList(builder.filters);
        // A missing or empty map becomes the shared empty map; otherwise the field is a read-only
        // view over the builder's map, not a copy.
        adaptersByType = builder.adaptersByType == null || builder.adaptersByType.size() == 0
                ? Collections.<Class<?>, List<RequestInterceptor>>emptyMap()
                : Collections.unmodifiableMap(builder.adaptersByType);

        // Optional provider, present only when the monitor module is on the classpath
        Object providerObj = ReflectUtil.newInstance("com.bytedance.rpc.monitor.AppLogDeviceIdProvider");
        if (providerObj != null && providerObj instanceof DeviceIdProvider) {
            deviceIdProvider = (DeviceIdProvider) providerObj;
            // The provider's id replaces any deviceId given on the builder, even when the
            // provider's id is empty.
            deviceId = deviceIdProvider.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                // Registered only while the id is still missing; the callback fills deviceId once
                // the id arrives.
                deviceIdProvider.registerCallback(new DeviceIdCallback(this));
            }
        }
        // Built after the provider setup; DeviceIdCallback reads it when an id arrives.
        deviceIdManager = new MonitorInitializer(this);
    }

    public static class RpcContextBuilder {
        @NonNull
        public final Application application;
        @NonNull
        public final String appKey;
        @NonNull
        public final RpcConfig config;

        public String serviceName;
        public boolean logEnabled;
        /**
         * The device id known at init, if any; the device id provider may give one later.
         */
        public String deviceId;
        public boolean listenerEnabled;

        public List<RequestInterceptor> requestInterceptors;
        public List<ResponseParser> parsers;
        public List<ResponseSink> callAdapters;
        public List<ResponseInterceptor> filters;
        public Map<Class<?>, List<RequestInterceptor>> adaptersByType;

        public RpcContextBuilder(
                @NonNull Application application,
                @NonNull RpcConfig config,
                @NonNull String appKey
        ) {
            this.application = application;
            this.config = config;
            this.appKey = appKey;
        }
    }
}

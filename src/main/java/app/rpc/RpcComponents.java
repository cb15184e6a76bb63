/*
 * Holds the parts an rpc setup is made of: interceptors, response sinks, filters, parsers,
 * extensions, strategies, options and the config. Callers fill an RpcComponentsBuilder, whose
 * collections start empty and mutable, and pass it to the constructor, which takes the builder's
 * collection objects as they are. A missing RpcConfig is replaced by a default one. The serializer
 * and the transport factory start unset and are assigned afterwards.
 */
package app.rpc;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rpc.interceptor.RequestInterceptor;
import app.rpc.callback.ResponseInterceptor;
import net.rentarex.ResponseFactory;
import app.rpc.network.ResponseParser;
import net.rentarex.ResponseSink;
import app.rpc.serialize.Extension;
import app.rpc.strategy.LogConverter;
import app.logging.LogInterceptor;
import app.logging.LogSink;
import app.logging.LogLevel;
import app.monitor3.MonitorFactory;
import app.rpc.network.TransportClientFactory;

import java.util.concurrent.Executor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RpcComponents {
    // Components
    @NonNull
    public final Application application;
    @NonNull
    public final List<RequestInterceptor> requestInterceptors;
    @NonNull
    public final List<ResponseSink> callAdapters;
    @NonNull
    public final List<ResponseInterceptor> filters;
    @NonNull
    public final List<ResponseParser> parsers;
    @NonNull
    public final RpcConfig rpcConfig;
    /**
     * Interceptors keyed by class, kept apart from the general interceptor list.
     */
    @NonNull
    public final Map<Class<?>, List<RequestInterceptor>> interceptorsByType;

    // Extensions.
    @NonNull
    public final List<Extension> extensions;

    /**
     * Not final and null after construction, so it is assigned from outside.
     */
    public ResponseFactory serializer;
    @NonNull
    public final Strategies strategies;
    /**
     * The log and run settings: set on the builder, and those left null are filled from
     * RpcService.pendingOptions when the components are published.
     */
    @NonNull
    public final Options options;
    /**
     * Makes the transport the calls are sent through; set after the components are published.
     */
    public TransportClientFactory transportClientFactory;

    /**
     * Lists and maps are taken by reference, so later additions made through the builder still
     * show here.
     */
    public RpcComponents(@NonNull RpcComponentsBuilder builder) {
        // Components
        requestInterceptors = builder.requestInterceptors;
        interceptorsByType = builder.interceptorsByType;
        parsers = builder.parsers;
        callAdapters = builder.callAdapters;
        filters = builder.filters;
        extensions = builder.extensions;
        serializer = null;
        strategies = builder.strategies;
        options = builder.options;
        application = builder.application;
        RpcConfig config = builder.rpcConfig;
        // A default config builder yields zero timeouts, no gzip, empty headers and queries, and a
        // null base url.
        if (config == null) {
            config = new RpcConfig.RpcConfigBuilder().build();
        }
        rpcConfig = config;
    }

    public static class RpcComponentsBuilder {
        @NonNull
        public final Application application;
        @Nullable
        public RpcConfig rpcConfig;

        public List<RequestInterceptor> requestInterceptors;
        public Map<Class<?>, List<RequestInterceptor>> interceptorsByType;
        public List<ResponseSink> callAdapters;
        public List<ResponseInterceptor> filters;
        public List<ResponseParser> parsers;

        // Extensions
        public List<Extension> extensions;

        public Strategies strategies;

        public Options options;

        /**
         * Every collection and holder starts empty, so callers can add to them directly.
         */
        public RpcComponentsBuilder(@NonNull Application application) {
            this.application = application;
            requestInterceptors = new ArrayList<>();
            interceptorsByType = new HashMap<>();
            parsers = new ArrayList<>();
            callAdapters = new ArrayList<>();
            filters = new ArrayList<>();
            extensions = new ArrayList<>();
            strategies = new Strategies();
            options = new Options();
        }
    }

    /**
     * Holds a base url and a log converter, sink and interceptor, all null until they are set.
     */
    public static class Strategies {
        public String baseUrl;
        public LogConverter converter;
        public LogSink dataSource;
        public LogInterceptor fallback;
    }

    /**
     * The serializers among the extensions.
     */
    public List<Extension> getSerializers() {
        // Returns the whole extensions list itself, not a filtered copy, so changes to it affect
        // what later calls see.
        return extensions;
    }

    /**
     * The rpc log settings (level, tag, sink, interceptor), the monitor factory and the executor
     * the calls run on. All start null.
     */
    public static class Options {
        public LogLevel logLevel;
        public String logTag;
        public LogSink logger;
        public LogInterceptor logInterceptor;
        public MonitorFactory monitor;
        public Executor executor;
    }
}

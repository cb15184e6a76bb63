/*
 * Runs at launch to build and install the process-wide RpcService components. All shared state
 * lives in static fields of RpcService and is read or written only under the RpcService class
 * lock. pendingOptions holds settings made before init, components is the installed set, and
 * initialized decides whether the config builder starts from the current config. The method builds
 * a config, then a components builder with serializers and an optional interceptor, and installs
 * the result. Only then does it attach the transport factory, whose check requires components to
 * be non-null.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.bytedance.rpc.serialize.JsonSerializeFactory;
import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.bytedance.rpc.transport.TTNetTransportClientFactory;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import app.widget.scheme.ServiceLocator;
import app.rpc.RpcComponents;
import app.rpc.RpcConfig;
import app.rpc.RpcContext;
import app.rpc.RpcService;
import app.rpc.interceptor.RequestInterceptor;
import app.logging.LogLevel;
import app.rpc.util.CollectionUtils;
import app.net.ServerConfig;

/**
 * Init task that sets up RpcService: log level, base config, serializers, the AlveNix
 * interceptor, then the components and the MelveRen transport.
 */
public final class RpcInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        // WARN is applied twice: to the pending or live options right away, and to the new
        // components builder further down.
        LogLevel logLevel = LogLevel.WARN;
        RpcContext context = RpcService.config;
        // Before init the log level goes to the pending options, afterwards to the live components.
        synchronized (RpcService.class) {
            if (logLevel != null) {
                RpcComponents.Options pendingOptions = RpcService.pendingOptions;
                if (pendingOptions != null) {
                    pendingOptions.logLevel = logLevel;
                } else {
                    // With neither pending options nor installed components there is nowhere to
                    // store the level, so the task fails fast instead of losing it.
                    if (RpcService.components == null) {
                        throw new RuntimeException("init arguments should be added after RpcService.init lazily and before ensureInit.");
                    }
                    RpcService.components.options.logLevel = logLevel;
                }
            }
        }

        RpcConfig.RpcConfigBuilder configBuilder;
        synchronized (RpcService.class) {
            // After a prior init the builder is seeded from the current config, so settings not
            // overwritten below carry over; otherwise it starts empty.
            if (RpcService.initialized) {
                RpcConfig currentConfig = RpcService.config.config;
                configBuilder = new RpcConfig.RpcConfigBuilder(currentConfig);
            } else {
                configBuilder = new RpcConfig.RpcConfigBuilder();
            }
        }
        configBuilder.requestGzip = true;
        configBuilder.baseUrl = ServerConfig.resolve("https://api.bookservice.example/");
        Map<String, String> headers = configBuilder.headers;
        if (CollectionUtils.isNotEmpty("X-Xs-From-Web")) {
            headers.put("X-Xs-From-Web", "false");
        }
        RpcConfig config = configBuilder.build();

        GsonEnumAdapterRegistrar builderEventListener = GsonEnumAdapterRegistrar.INSTANCE;
        JsonSerializeFactory jsonSerializeFactory = new JsonSerializeFactory();
        // The enum registrar fills the Gson builder used for JSON bodies, and no adapter-factory
        // filler is set.
        jsonSerializeFactory.mGsonBuilderFiller = builderEventListener;
        jsonSerializeFactory.mAdapterFactoryFiller = null;

        ServiceLocator serviceLocator = ServiceLocator.instance;
        // The lite service may supply a pair of an interceptor and the request class it applies
        // to; a null pair registers nothing.
        Pair pair = ServiceLocator.getService(IAlveNixLiteService.class).getModelPair();

        RpcComponents.RpcComponentsBuilder componentsBuilder =
                new RpcComponents.RpcComponentsBuilder(application);
        componentsBuilder.options.logLevel = logLevel;
        componentsBuilder.extensions.add(jsonSerializeFactory);
        WireSerializeFactory wireSerializeFactory = new WireSerializeFactory();
        componentsBuilder.extensions.add(wireSerializeFactory);
        componentsBuilder.rpcConfig = config;

        if (pair != null) {
            RequestInterceptor key = (RequestInterceptor) pair.getFirst();
            // The one class is wrapped in a one-element array, so the loop body runs once and is
            // skipped when that class is null.
            Class<?>[] set = new Class[1];
            set[0] = (Class<?>) pair.getSecond();
            if (key != null) {
                for (Class<?> type : set) {
                    if (type != null) {
                        // interceptorsByType maps a request class to its interceptor list; the
                        // list is created on first use and then appended to, so registering twice
                        // for one type keeps both.
                        List<RequestInterceptor> interceptors = componentsBuilder.interceptorsByType.get(type);
                        if (interceptors == null) {
                            interceptors = new ArrayList<>();
                            componentsBuilder.interceptorsByType.put(type, interceptors);
                        }

                        interceptors.add(key);
                    }
                }
            }
        }

        RpcComponents components = new RpcComponents(componentsBuilder);

        synchronized (RpcService.class) {
            boolean alreadyInitialized;
            synchronized (RpcService.class) {
                // Either flag means an earlier init, so a second install throws instead of
                // replacing live components; the inner lock is the same reentrant monitor already
                // held.
                alreadyInitialized = RpcService.initialized || RpcService.components != null;
            }
            if (alreadyInitialized) {
                throw new RuntimeException("repeated RpcService.init call.");
            }
            RpcService.lazyStartTime = System.currentTimeMillis();
            // Pending options are taken and cleared together, so later option calls go to the live
            // components instead.
            RpcComponents.Options pendingOptions = RpcService.pendingOptions;
            RpcService.pendingOptions = null;
            // Options set before init fill the gaps of the new components.
            RpcComponents.Options options = components.options;
            // Only fields still null on the new components are filled from the pending options;
            // values already set there are kept.
            if (options.logLevel == null) {
                options.logLevel = pendingOptions.logLevel;
            }
            if (options.logger == null) {
                options.logger = pendingOptions.logger;
            }
            if (options.monitor == null) {
                options.monitor = pendingOptions.monitor;
            }
            if (options.executor == null) {
                options.executor = pendingOptions.executor;
            }
            RpcService.components = components;
        }

        // The transport is attached after installation because the check below rejects it while
        // components is null.
        TTNetTransportClientFactory transportClientFactory = new TTNetTransportClientFactory();
        synchronized (RpcService.class) {
            if (RpcService.components == null) {
                throw new RuntimeException("init arguments should be added after RpcService.init lazily and before ensureInit.");
            }
            RpcService.components.transportClientFactory = transportClientFactory;
        }
    }
}

/*
 * Static entry point that turns service interfaces into dynamic proxies and lazily builds the
 * shared RpcContext and RpcCaller. createService first runs ensureInitialized, which consumes the
 * pending RpcComponents once. It then wraps the interface in a Proxy whose calls go to an
 * RpcInvocationHandler holding the client and the cached ServiceBinding. components must be set
 * before the first createService, or that call throws.
 */
package app.rpc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rpc.callback.ResponseInterceptor;
import app.logging.LogInterceptor;
import app.logging.LogLevel;
import app.logging.LogSink;
import app.logging.Logger2;
import app.monitor3.MonitorInitializer;
import app.rpc.util.ReflectUtil;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class RpcService {
    /**
     * Keyed by service interface. Each binding keeps the config that was current when the binding
     * was created.
     */
    public static final Map<Class<?>, ServiceBinding> serviceCache = new HashMap<>();// 存服务的列表

    // 全局默认的配置信息
    public static volatile RpcContext config;
    // 客户端
    public static volatile RpcCaller client;

    // 初始化参数的内容
    public static volatile RpcComponents components;
    public static RpcComponents.Options pendingOptions =
        new RpcComponents.Options();
    public static long lazyStartTime;
    public static volatile boolean initialized = false;

    /**
     * The argument is cast to Class, so any other object fails with ClassCastException.
     * createService calls this while holding the RpcService class lock.
     */
    public static ServiceBinding getServiceConfig(Object task) {
        ServiceBinding serviceBinding = serviceCache.get(task);
        if (serviceBinding == null) {
            serviceBinding = new ServiceBinding(config, (Class<?>) task);
            serviceCache.put((Class<?>) task, serviceBinding);
        }
        return serviceBinding;
    }


    @NonNull
    public static synchronized <T> T createService(@NonNull final Class<T> service) {
        ensureInitialized();
        RpcInvocationHandler handler = new RpcInvocationHandler(service, client,
            getServiceConfig(service));
        ClassLoader classLoader = service.getClassLoader();
        return (T) Proxy.newProxyInstance(classLoader, new Class[]{service}, handler);
    }


    /**
     * Components are taken and nulled inside the lock, so initialization runs at most once. If a
     * step throws after that, initialized stays false and every later call reaches the exception
     * at the end.
     */
    public static void ensureInitialized() {
        if (!initialized) {
            if (components != null) {
                synchronized (RpcService.class) {
                    if (components != null) {
                        long startTime = System.currentTimeMillis();
                        RpcComponents task = components;
                        components = null;
                        Objects.requireNonNull(task);
                        // TextUtils.isEmpty(null) is true, so appName is always "Unknown".
                        String appName = TextUtils.isEmpty(null) ? "Unknown" : null;

                        // 处理日志系统
                        RpcComponents.Options strategies = task.options;
                        // Each log setting replaces the Logger2 default only when it is non-null.
                        String logTag = strategies.logTag;
                        if (logTag != null) {
                            Logger2.defaultTag = logTag;
                        }
                        LogSink logSink = strategies.logger;
                        if (logSink != null) {
                            Logger2.sink = logSink;
                        }
                        LogInterceptor logInterceptor = strategies.logInterceptor;
                        if (logInterceptor != null) {
                            Logger2.interceptor = logInterceptor;
                        }
                        LogLevel logLevel = strategies.logLevel;
                        if (logLevel != null) {
                            Logger2.level = logLevel;
                        }

                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug(String.format("rpc: init config=%s", task.rpcConfig));
                        }
                        // Optional interceptor created from a class name. It is appended after the
                        // existing filters only when the result is a ResponseInterceptor.
                        Object interceptor = ReflectUtil
                            .newInstance("com.bytedance.rpc.rxjava.RxJavaInvokeInterceptor");
                        // 针对RxJava的拦截对象，添加至最后
                        if (interceptor instanceof ResponseInterceptor) {
                            task.filters.add((ResponseInterceptor) interceptor);
                        }
                        // The device id is left null and the listener is turned off for the
                        // context built here.
                        RpcContext.RpcContextBuilder builder =
                            new RpcContext.RpcContextBuilder(
                                task.application, task.rpcConfig, appName);
                        builder.deviceId = null;
                        builder.listenerEnabled = false;
                        builder.requestInterceptors = task.requestInterceptors;
                        builder.parsers = task.parsers;
                        builder.callAdapters = task.callAdapters;
                        builder.filters = task.filters;
                        builder.adaptersByType = task.interceptorsByType;
                        config = new RpcContext(builder, null);
                        RpcCaller.Builder clientBuilder = new RpcCaller.Builder(config);
                        clientBuilder.poster = task.transportClientFactory;
                        clientBuilder.components = task;
                        clientBuilder.parser = task.serializer;
                        client = new RpcCaller(clientBuilder);
                        // Set only after the client exists, so a failure in any earlier step
                        // leaves the service uninitialized.
                        initialized = true;
                        // 获取到具体的监控接口，通过接口上报初始化耗时
                        MonitorInitializer monitor = config.deviceIdManager;
                        // Reports two durations. Example: startTime 1000, endTime 1040 and
                        // lazyStartTime 900 give init_time 40 and lazy_time 140.
                        if (monitor.monitor != null) {
                            long endTime = System.currentTimeMillis();
                            JSONObject params = new JSONObject();
                            Long initTime = endTime - startTime;
                            if (!TextUtils.isEmpty("init_time") && initTime != null) {
                                try {
                                    params.put("init_time", initTime);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            Long lazyTime = endTime - lazyStartTime;
                            if (!TextUtils.isEmpty("lazy_time") && lazyTime != null) {
                                try {
                                    params.put("lazy_time", lazyTime);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (monitor.monitor != null) {
                                monitor.monitor.client.reportEvent("rpc_init_time", 1, params, null);
                            }
                        }
                    }
                }
            }
            // Reached when components was never supplied, or when an earlier initialization
            // attempt consumed it and failed.
            if (!initialized) {
                throw new RuntimeException("please call RpcService.init before using RpcService.");
            }
        }
    }
}

/*
 * Holds the process-wide core state and sets up logging, session, network, battery monitor and
 * runtime. The static block prepares the logger and creates the single instance. isReady runs init
 * once, lazily, after StrategyState reports that it is initialized and holds a config.
 * StrategyManager calls isReady before each strategy lookup.
 */
package app.zalteno;

import android.content.Context;
import android.util.Log;

import app.config3.AppConfig;
import app.httpdns.resolver.DnsResolver;
import app.logger.Logger;
import app.logger.LoggerInit;
import app.monitor4.BatteryHolder;
import app.net.service.ApiServiceCache;
import app.session2.Session;
import app.strategy.StrategyState;
import app.strategyimpl.RuntimeHolder;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import com.benchmark.bytemonitor.BatteryMonitor;
import com.benchmark.bytemonitor.nativePort.ByteMonitorPort;
import com.benchmark.network.BXNetWorkController;
import com.benchmark.port.nativePort.ApplogUtilsInvoker;
import com.benchmark.port.nativePort.LogcatInvoker;
import com.benchmark.runtime.nativePort.ByteBenchContextPort;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BenchCore {

    public static volatile BenchCore instance;

    public String appName;

    public String buildId;

    public String deviceId;

    public String sessionKey;

    public int logLevelId;

    public boolean enabled = true;
    public boolean runtimeDecisionOpen = true;

    public byte logLevel = 7;
    public String runtimeKey;

    public String sdkName;
    public Context context = null;

    public long startTime;
    public ByteBenchContextPort contextPort;

    public AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        // init runs a second time only if LoggerInit.initialized is still false after the first
        // call.
        LoggerInit.init();
        if (!LoggerInit.initialized) {
            LoggerInit.init();
        }
        instance = new BenchCore();
    }

    public BenchCore() {
        contextPort = new ByteBenchContextPort();
        new AtomicBoolean(false);
    }

    /**
     * Calling this directly does not set the initialized flag, so a later isReady call runs it
     * again.
     */
    public final void init(AppConfig config) {

        this.context = config.context;
        this.appName = config.appKey;
        // appId becomes logLevelId, which StrategyManager uses as the fallback app id; channel
        // becomes deviceId.
        this.logLevelId = config.appId;
        this.deviceId = config.channel;
        this.sdkName = config.version;

        this.startTime = config.timeoutMillis;
        this.buildId = config.token;
        // Always 7 here. It becomes Logger.logLevel below, so warning bit 2 is on.
        this.logLevel = 7;
        this.runtimeDecisionOpen = config.autoStart;
        this.runtimeKey = config.endpoint;
        this.sessionKey = config.region;

        this.enabled = config.debugMode;

        contextPort.a(this);
        Context context = this.context;
        KevaBuilder.getInstance().setContext(context);
        Keva.forceInit();

        Session session;
        // Session is created at most once. sessionKey becomes its id and fills the cache that
        // ByteBenchNetwork.fetch reads with the same key.
        synchronized (Session.class) {
            if (Session.instance == null) {
                Session.instance = new Session();
            }
            session = Session.instance;
        }
        session.sessionId = sessionKey;
        ApiServiceCache.getCachedRetrofit(session.sessionId);

        int outTime = 60000;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(outTime, TimeUnit.MILLISECONDS);
        builder.readTimeout(outTime, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        DnsResolver dnsResolver = new DnsResolver();
        builder.dns(dnsResolver);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        new OkHttpClient(builder);


        byte logLevel = this.logLevel;
        Logger.tagPrefix = "ByteBench-";
        Logger.logLevel = logLevel;
        LogcatInvoker.a(logLevel);

        BXNetWorkController.init();

        ApplogUtilsInvoker.Init();

        Log.d("ByteMonitor(bytebench)", "init called");
        // Double-checked creation, so a repeated init reuses the first monitor and the context it
        // was given.
        if (BatteryHolder.instance == null) {
            synchronized (BatteryHolder.class) {
                if (BatteryHolder.instance == null) {
                    BatteryHolder.instance = new BatteryMonitor(context);
                }
            }
        }
        BatteryMonitor monitor = BatteryHolder.instance;
        if (monitor == null) {
            Log.e("ByteBench-bytemonitor", "init first");
        } else {
            ByteMonitorPort.a(monitor);
        }
        // runtimeKey comes from AppConfig.endpoint, and the decision switch comes from autoStart.
        RuntimeHolder.instance.runtime.init(this.runtimeKey);
        RuntimeHolder.instance.runtime.isOpenRuntimeDecision(this.runtimeDecisionOpen);

        Logger.debug("ByteBench", "ByteBench init");

    }

    /**
     * Returns false until StrategyState is ready and holds a config. The first call that passes
     * runs init and sets the flag; later calls return true at once.
     */
    public boolean isReady() {

        if (!StrategyState.initialized) {
            synchronized (StrategyState.class) {
            }
        }
        if (!StrategyState.initialized) {
            return false;
        }
        if (initialized.get()) {
            return true;
        }
        // Checked again under the lock, so two threads that both saw false run init only once.
        synchronized (this) {
            if (!initialized.get()) {
                AppConfig config = StrategyState.config;
                if (config == null){
                    return false;
                }
                init(config);
                initialized.set(true);
            }
        }
        return true;

    }
}

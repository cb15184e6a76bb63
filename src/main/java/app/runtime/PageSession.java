/*
 * Each instance represents one page load. The constructor records a navigate-start trace event
 * with the URL and builds the page id, metrics collector and perf reporter. It then queues a
 * PreloadTask on TaskExecutor, which later calls bindBridges and bindMetrics. Those two methods
 * resolve bridges and metrics observers against target and queue a separate task to register each
 * result.
 */
package app.runtime;

import android.content.Context;
import android.net.Uri;

import app.runtime.core.bridge.BridgeMethod2;
import app.runtime.core.resource.LoadType;
import app.runtime.api.metrics.MetricsData;
import app.runtime.core.function.Resolver;
import app.runtime.api.scene.SceneConfig;
import app.runtime.bridge.BridgeBinding;
import app.runtime.bridge.BridgeRegistry2;
import app.runtime.config.PageConfig;
import app.runtime.metrics.MetricsCollector;
import app.runtime.metrics.MetricsTask;
import app.runtime.perf.PerfReporter;
import app.runtime.perf.PerfReporterImpl;
import app.runtime.session.BaseSession;
import app.runtime.trace.EventTracer;
import app.runtime.trace.EventType2;
import app.runtime.utils.Logger2;
import app.runtime.utils.TaskExecutor;
import app.runtime.utils.UrlUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class PageSession extends BaseSession {
    public final String pageId;
    public final Uri uri;
    public final String bizId;

    public final PageConfig config;
    public final PerfReporter perfReporter;

    public final LoadType loadType;
    public final String fallbackUrl;

    public final BridgeRegistry2 bridgeHub = new BridgeRegistry2();
    public final MetricsCollector metricsCollector;

    public final EventTracer tracer = new EventTracer();

    /**
     * Static, so every session shares one value; it starts as null.
     */
    public static Context appContext = null;

    public final Object target;
    public final Map<String, ?> extras;
    public final SceneConfig sceneConfig;

    public PageSession(Uri uri, String reporterName, String bizId, Object target, LoadType loadType, SceneConfig sceneConfig, String fallbackUrl, PageConfig config, Map<String, ?> extras) {
        // The navigate-start event is created and recorded before any field is set, so it comes
        // ahead of all other setup work for this session.
        EventTracer.TraceEvent traceEvent = tracer.createEvent(EventType2.NavigateStart);
        traceEvent.data.put("url", uri.toString());
        EventTracer.record(tracer, traceEvent);

        this.config = config;
        this.bizId = bizId;
        this.uri = uri;
        this.pageId = UrlUtils.createId(uri, null, 2);

        this.target = target;
        this.loadType = loadType;
        this.sceneConfig = sceneConfig;
        this.metricsCollector = new MetricsCollector(uri.toString());


        // Hands the collector to the base session before preload work can start binding observers
        // to it.
        this.attachMetrics(metricsCollector);
        this.extras = extras;
        this.perfReporter = new PerfReporterImpl(reporterName);
        // A null fallback URL becomes an empty string, so readers of the field need no null check.
        this.fallbackUrl = (fallbackUrl == null) ? "" : fallbackUrl;

        // Bridge and metrics binding runs asynchronously, so the constructor returns before it is
        // done. The task receives bizId as the key it looks up in the settings.
        TaskExecutor.execute(new PreloadTask(this, bizId));
    }

    /**
     * A null resolver, a null result or a resolver that throws binds nothing; the error is only
     * logged. Each resolved bridge is registered through its own BridgeBinding task instead of
     * inline.
     */
    public final void bindBridges(Resolver<Set<BridgeMethod2<?, ?>>> resolver) {
        Set<BridgeMethod2<?, ?>> bridges = null;
        try {
            bridges = resolver == null ? null : resolver.resolve(this.target);
        } catch (Throwable t) {
            Logger2.log("[Runtime] create bridge method error:", t, null, 4);
        }

        if(bridges==null){
            return;
        }

        for (BridgeMethod2<?,?> method : bridges) {
            final BridgeRegistry2 registry = this.bridgeHub;
            TaskExecutor.execute(new BridgeBinding(registry, method));
        }
    }

    public final void bindMetrics(List<Resolver<MetricsData>> creators) {
        if (creators == null) {
            return;
        }

        // Each creator has its own try block, so one that throws is logged and the rest still run.
        // Creators that return null are skipped.
        for (Resolver<MetricsData> creator : creators) {
            try {
                MetricsData observer = creator.resolve(this.target);
                if (observer != null) {
                    final MetricsCollector collector = this.metricsCollector;
                    TaskExecutor.execute(new MetricsTask(collector, observer));
                }
            } catch (Throwable throwable) {
                Logger2.log("[Runtime] create MetricsObserver error:", throwable, null, 4);
            }
        }
    }
}

/*
 * Configures and starts Fresco once per process, using a static UriFilter flag to block repeats.
 * It assembles an ImagePipelineConfig from a request monitor, a HEIF decoder, a fixed-size main
 * disk cache, an optional separate CDN disk cache and memory options from a config holder. It can
 * also register debug services and a cover monitor before calling Fresco.initialize. After
 * initialize it wires memory-trim callbacks, image-monitor listeners and interceptors, and a
 * network monitor with two threshold tiers and four image hosts.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import app.launch.LaunchFlags;
import app.report2.ReportManager;
import app.image.LogUtils2;
import book.mall.cover.monitor.CoverMonitor;
import app.cdn.CdnImageCacheListener;
import app.cdn.CdnImageLoader;
import app.cdn.CdnImageSettings;
import app.image.monitor2.DraweeConfigFactory;
import app.image.monitor2.GlobalControllerListeners;
import app.image.monitor2.NetworkImageCallback;
import app.image.monitor2.PipelineConfigFactory;
import app.image.monitor2.RemoveListenerAction;
import app.image.monitor2.UriFilter;
import app.image.monitor.memory.FrescoOptimizeConfigHolder;
import app.image.monitor.memory.MemoryCacheParamsSupplier;
import app.image.monitor.memory.MemoryTrimCallback;
import app.image.monitor.memory.MemoryTrimHandler;
import app.image.monitor.memory.AppMemoryTrimmableRegistry;
import app.config.model.CdnImageConfig;
import app.config4.CacheConfig;
import app.image.monitor.Interceptor2;
import app.image.monitor.ImageMonitor;
import lib.image.monitor.ImageMonitorControllerListener;
import lib.platform.common.service.api.core.registry.ServiceRegistry;
import lib.platform.common.service.api.core.registry.ServiceWrapper;
import lib.sdk.net.dns.DnsEntries;

import com.bytedance.fresco.heif.HeifDecoder;
import com.fackbook.drawee.IDraweeConfigOutService;
import com.fackbook.imagepipeline.IImagePipelineOutService;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FrescoV2Initializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(application, "application");
        // The flag is set before any config work, so a later call returns early even if this one
        // throws further down.
        if (UriFilter.enabled) {
            LogUtils2.warnLog("FrescoInitializer", "isInit");
            return;
        }
        UriFilter.enabled = true;

        // RequestListener instances for the pipeline; the set goes to setRequestListeners below.
        Set<RequestListener> monitorListeners = new HashSet<>();
        // 图片加载监控的能力
        monitorListeners.add(new ImageMonitorControllerListener());
        // Default pool config; its pooled byte buffer factory is handed to the HEIF decoder.
        PoolFactory poolFactoryWrapper = new PoolFactory(PoolConfig.newBuilder().build());
        com.facebook.imagepipeline.decoder.ImageDecoderConfig.Builder decoderConfigBuilder = new com.facebook.imagepipeline.decoder.ImageDecoderConfig.Builder();
        com.facebook.imageformat.ImageFormat heifFormat = HeifDecoder.HEIF_FORMAT;
        HeifDecoder.a heifFormatChecker = new HeifDecoder.a();
        // HEIF support registers a format checker and maps the HEIF format to its decoder.
        HeifDecoder.HeifFormatDecoder heifDecoder = new HeifDecoder.HeifFormatDecoder(poolFactoryWrapper.getPooledByteBufferFactory());
        decoderConfigBuilder.addDecodingCapability(heifFormat, heifFormatChecker, heifDecoder);
        com.facebook.imagepipeline.decoder.ImageDecoderConfig pipelineConfig = decoderConfigBuilder.build();

        com.facebook.cache.disk.DiskCacheConfig.Builder mainDiskBuilder = com.facebook.cache.disk.DiskCacheConfig.newBuilder(application);
        mainDiskBuilder.setCacheEventListener(new CdnImageCacheListener(CdnImageCacheListener.Scene.DEFAULT));
        mainDiskBuilder.setMaxCacheSize(41943040L); // 最大40 M
        com.facebook.cache.disk.DiskCacheConfig mainDiskConf = mainDiskBuilder.build();

        ImagePipelineConfig.Builder fBuilder = ImagePipelineConfig.newBuilder(application);
        fBuilder.setMainDiskCacheConfig(mainDiskConf);
        fBuilder.setRequestListeners(monitorListeners);
        // Fresco builds cache keys through this factory, so cache lookups use its key scheme.
        fBuilder.setCacheKeyFactory(UriFilter.Base64UriFetcher.INSTANCE);
        fBuilder.setImageDecoderConfig(pipelineConfig);
        Intrinsics.checkNotNullExpressionValue(fBuilder, "builder");
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(fBuilder, "builder");

        // CDN 图片使用独立的磁盘缓存
        CdnImageSettings.enabled = CdnImageConfig.getConfig().imgCacheEnabled;
        LogUtils2.infoLog("CdnUtils", "cdn image cache enabled? " + CdnImageSettings.enabled);
        // When this is off, no small-image disk cache is set, and Fresco uses the main disk config
        // for that cache as well.
        if (CdnImageSettings.enabled) {
            CdnImageLoader cdnImageLoader = CdnImageLoader.INSTANCE;
            com.facebook.cache.disk.DiskCacheConfig.Builder cdnDiskBuilder = com.facebook.cache.disk.DiskCacheConfig.newBuilder(application);
            cdnDiskBuilder.setBaseDirectoryName("cdn_image_cache");
            long maxSize = CdnImageConfig.getConfig().defaultSize;
            long mb = 1048576;
            // Config sizes are in megabytes: a defaultSize of 100 gives 100 × 1048576 = 104857600
            // bytes, and the low and very-low limits scale the same way.
            cdnDiskBuilder.setMaxCacheSize(maxSize * mb);
            cdnDiskBuilder.setMaxCacheSizeOnLowDiskSpace(CdnImageConfig.getConfig().lowSize * mb);
            cdnDiskBuilder.setMaxCacheSizeOnVeryLowDiskSpace(CdnImageConfig.getConfig().veryLowSize * mb);
            cdnDiskBuilder.setCacheEventListener(new CdnImageCacheListener(CdnImageCacheListener.Scene.CDN));
            com.facebook.cache.disk.DiskCacheConfig cdnCacheConfig = cdnDiskBuilder.build();
            HashMap<String, com.facebook.cache.disk.DiskCacheConfig> map = new HashMap<>();
            ArrayList<String> hosts = new ArrayList<>();
            Iterator<String> iterator = CdnImageLoader.baseImageNames.iterator();
            while (iterator.hasNext()) {
                hosts.add(iterator.next());
            }
            for (String host : hosts) {
                Intrinsics.checkNotNullExpressionValue(cdnCacheConfig, "cdnCacheConfig");
                map.put(host, cdnCacheConfig);
            }
            LogUtils2.infoLog("CdnUtils", "custom disk cache map size: " + map.size());
            // The CDN cache becomes the pipeline's small-image disk cache, separate from the main
            // one.
            fBuilder.setSmallImageDiskCacheConfig(cdnCacheConfig);
        }

        // ==== 图片加载回收的控制 ====
        FrescoOptimizeConfigHolder.Companion configHolder = FrescoOptimizeConfigHolder.Companion;
        // model holds the cache switches read by the checks below.
        CacheConfig config = FrescoOptimizeConfigHolder.model;
        if (config.isAutoSizeEnable()) {
            // Lets Fresco decode images at a reduced size instead of full resolution.
            fBuilder.setDownsampleEnabled(true);
        }
        if (config.isOptMemoryCacheParams()) {  //是否开启优化cache
            // Replaces Fresco's default bitmap memory cache limits with those supplied by
            // MemoryCacheParamsSupplier.
            fBuilder.setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier());
        }
        if (configHolder.isOptimizeEnabled()) { // 注册主动回收的行为
            AppMemoryTrimmableRegistry trimmableRegistry = AppMemoryTrimmableRegistry.getInstance();
            // The same registry singleton receives MemoryTrimHandler after initialize, under the
            // same switch.
            fBuilder.setMemoryTrimmableRegistry(AppMemoryTrimmableRegistry.getInstance());
        }
        if (LaunchFlags.isDebug) {
            // 注册的服务统一包一层 ServiceWrapper
            ServiceRegistry registry = ServiceRegistry.Holder.INSTANCE;
            DraweeConfigFactory draweeConfigFactory = DraweeConfigFactory.INSTANCE;
            Objects.requireNonNull(registry);
            // Each interface's set is created on first use as a synchronised, insertion-ordered
            // set.
            Set draweeServices = registry.services.get(IDraweeConfigOutService.class);
            if (draweeServices == null) {
                Set newDraweeServices = Collections.synchronizedSet(new LinkedHashSet<>());
                newDraweeServices.add(draweeConfigFactory);
                registry.services.put(IDraweeConfigOutService.class, newDraweeServices);
            } else {
                draweeServices.add(draweeConfigFactory);
            }
            Set registeredDraweeServices = registry.services.get(IDraweeConfigOutService.class);
            // When the factory is not already a ServiceWrapper, the raw entry is removed and a
            // wrapped one is added in its place; the pipeline factory below gets the same
            // treatment.
            if (!((Object) draweeConfigFactory instanceof ServiceWrapper)) {
                registeredDraweeServices.remove(draweeConfigFactory);
                registeredDraweeServices.add(new ServiceWrapper<>(draweeConfigFactory));
            }
            PipelineConfigFactory pipelineConfigFactory = PipelineConfigFactory.INSTANCE;
            Set pipelineServices = registry.services.get(IImagePipelineOutService.class);
            if (pipelineServices == null) {
                Set newPipelineServices = Collections.synchronizedSet(new LinkedHashSet<>());
                newPipelineServices.add(pipelineConfigFactory);
                registry.services.put(IImagePipelineOutService.class, newPipelineServices);
            } else {
                pipelineServices.add(pipelineConfigFactory);
            }
            Set registeredPipelineServices = registry.services.get(IImagePipelineOutService.class);
            if (!((Object) pipelineConfigFactory instanceof ServiceWrapper)) {
                registeredPipelineServices.remove(pipelineConfigFactory);
                registeredPipelineServices.add(new ServiceWrapper<>(pipelineConfigFactory));
            }
        }

        // Holds the DraweeConfig passed to Fresco.initialize; it stays null, and initialize
        // receives null, unless a cover monitor exists. RemoveListenerAction is given this same
        // holder.
        Ref.ObjectRef<com.facebook.drawee.backends.pipeline.DraweeConfig> socketCallbackRef = new Ref.ObjectRef<>();
        CoverMonitor.Companion coverMonitorCompanion = CoverMonitor.Companion;
        RemoveListenerAction removeListenerAction = new RemoveListenerAction(socketCallbackRef);
        Intrinsics.checkNotNullParameter(removeListenerAction, "unregisterGlobalControllerListener");
        CoverMonitor coverMonitor;
        // The cover monitor exists only when the report switch for this event is on; it is a
        // lazily created singleton and is reused on later calls.
        if (!ReportManager.isReportEnabled("async_app_launch_event")) {
            coverMonitor = null;
        } else {
            coverMonitor = CoverMonitor.instance;
            if (coverMonitor == null) {
                coverMonitor = new CoverMonitor(removeListenerAction, null);
                CoverMonitor.instance = coverMonitor;
            }
        }
        if (coverMonitor != null) {
            com.facebook.drawee.backends.pipeline.DraweeConfig.Builder draweeConfigBuilder = com.facebook.drawee.backends.pipeline.DraweeConfig.newBuilder();
            // The monitor joins the global listener list before the config is built and later
            // installed.
            GlobalControllerListeners.listeners.add(coverMonitor);
            socketCallbackRef.element = draweeConfigBuilder.build();
        }
        com.facebook.drawee.backends.pipeline.Fresco.initialize(application, fBuilder.build(), socketCallbackRef.element);
        if (socketCallbackRef.element != null) {
            // Installing needs the built DraweeConfig, so it runs only when one was created.
            GlobalControllerListeners.install(application, socketCallbackRef.element);
        }

        // Checks the optimise switch again; under the same check above, the registry was set on
        // the builder before initialize.
        if (configHolder.isOptimizeEnabled()) {
            application.registerComponentCallbacks(new MemoryTrimCallback());
            AppMemoryTrimmableRegistry trimmableRegistry = AppMemoryTrimmableRegistry.getInstance();
            AppMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(MemoryTrimHandler.INSTANCE);
        }

        // 图片加载SDK：注册图片加载监控
        ImageMonitor.context = application;
        NetworkImageCallback networkImageCallback = new NetworkImageCallback();
        ImageMonitor.listeners.add(networkImageCallback);
        app.image.monitor2.ImageMonitor imageMonitorInterceptor = new app.image.monitor2.ImageMonitor();
        List<Interceptor2> interceptors = ImageMonitor.interceptors;
        // The add holds the list's own monitor, which any other code locking that list also uses.
        synchronized (interceptors) {
            interceptors.add(imageMonitorInterceptor);
        }

        // 网络监控的分档阈值与域名
        ArrayList<Integer> listOne = new ArrayList<>();
        listOne.add(3000);
        listOne.add(5000);
        listOne.add(15000);
        ArrayList<Integer> listTwo = new ArrayList<>();
        listTwo.add(5000);
        listTwo.add(10000);
        listTwo.add(20000);
        // Both threshold tiers, 3000/5000/15000 and 5000/10000/20000, pass through d with tier
        // indices 1 and 2, and each of the four hosts gets a DnsEntries entry; all of it happens
        // inside one lock on the monitor.
        b.c.m1.i networkMonitor = b.c.m1.i.f();
        synchronized (networkMonitor) {
            networkMonitor.b_4 = networkMonitor.d(listOne, 1);
            networkMonitor.c = networkMonitor.d(listTwo, 2);
            // Takes the smaller size of the two processed lists.
            networkMonitor.f = Math.min(networkMonitor.b_4.size(), networkMonitor.c.size());
            networkMonitor.h = new ArrayList<>(1);
            networkMonitor.h.add(new b.c.m1.h(networkMonitor));
            ArrayList<String> hosts = new ArrayList<>(4);
            hosts.add("p1.image-cdn.example");
            hosts.add("p3.image-cdn.example");
            hosts.add("p6.image-cdn.example");
            hosts.add("p9.image-cdn.example");
            networkMonitor.g = new HashMap<>(hosts.size());
            for (String host : hosts) {
                // Callbacks are attached to a host entry only when g() returns true; otherwise
                // null is passed.
                List callbacks = networkMonitor.g() ? networkMonitor.h : null;
                networkMonitor.g.put(host, DnsEntries.create(host, callbacks, null, null));
            }
            networkMonitor.d_3 = true;
        }
        // Same instance fetched again; e is set in a separate locked step after the setup above
        // has finished.
        b.c.m1.i monitor = b.c.m1.i.f();
        synchronized (monitor) {
            monitor.e = true;
        }
    }
}

/*
 * Builds a LynxKitView for a hybrid scheme, serving as the container provider for the LYNX engine
 * type. createKitView resolves the page URI, rejects opaque URIs, a non-LYNX template type or an
 * uninitialised LynxKitManager, and starts a render session. It then merges scheme overrides into
 * the template's LynxKitInitParams. It picks or reuses a group through LynxGroupManager's
 * process-wide groups and counts maps, and fills the builder with measure specs, thread strategy,
 * modules, screen size, plugin and URL override. Finally it constructs the view, finishes and
 * attaches the render session, registers view monitoring and reports the preparation timing.
 */
package app.lynx.provider

import android.content.Context
import android.net.Uri
import android.view.View.MeasureSpec
import android.view.WindowManager
import app.gecko.resource.ResourceUtils
import app.lynx.kit.DorveZaProvider
import app.lynx.kit.KitConfigHolder
import app.monitor.client.LynxClientListener
import app.monitor.error.ErrorReport
import app.monitor.lynx.LynxMonitorRegistry
import app.monitor.lynx.config.LynxMonitorConfig
import app.monitor.lynx.module.HybridMonitorInfo
import app.monitor.lynx.view.LynxViewMonitor
import app.monitor.settings.MonitorSettings
import app.monitor.util.MonitorLog
import b.k.j.v_2
import b.k.j.z_2
import com.bytedance.android.monitorV2.lynx.jsb.LynxViewMonitorModule
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.lynx.tasm.base.LLog
import com.lynx.tasm.base.TraceEvent
import com.lynx.tasm.navigator.NavigationModule
import dorveza.LynxKitInitParams
import dorveza.LynxKitManager
import dorveza.LynxLayoutConfig
import dorveza.chain.ChainFactory
import dorveza.context.BaseContext
import dorveza.core.AppContextProvider
import dorveza.core.LynxContainerInfo
import dorveza.core.LynxGroupManager
import dorveza.log.HybridLogger
import dorveza.log.LogLevel
import dorveza.log.PerfTracer
import dorveza.log.ScreenUtils
import dorveza.lynx.ExternalJsSource
import dorveza.lynx.I18nTextModule
import dorveza.lynx.LynxInitListener
import dorveza.plugin.PluginProvider
import dorveza.plugin.registry.DorveZaRegistry
import dorveza.view.ContainerType
import dorveza.view.KitView
import dorveza.view.LynxRenderSession
import dorveza.view.RenderCallback
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * Returned views are null whenever a precondition fails, so callers must handle a missing view.
 */
class LynxKitViewProvider : DorveZaProvider {
    val engineType = ContainerType.LYNX

    override fun kitType(): ContainerType {
        return engineType
    }

    override fun createKitView(
        scheme: HybridSchemaParam,
        hybridContext: BaseContext,
        context: Context,
        callback: RenderCallback
    ): KitView? {
        // A non-empty a_4 takes priority over T; for example, a null or "" a_4 makes T the parsed
        // URI.
        val uri = if (scheme.a_4.isNullOrEmpty()) {
            Uri.parse(scheme.T)
        } else {
            Uri.parse(scheme.a_4)
        }
        // Opaque URIs, whose part after the scheme colon does not start with '/', have no path or
        // query, so they stop creation here.
        if (uri.isOpaque) {
            HybridLogger.instance.log("$uri isn't a hierarchical URI.", LogLevel.E, "LynxKitViewProvider")
            return null
        }
        // A null templateInfo also fails this test, since null never equals LYNX; the failure is
        // reported with code 103, using empty strings for a missing scene name or biz tag.
        if (engineType != hybridContext.templateInfo?.type) {
            val sceneName = hybridContext.sceneName ?: ""
            val bizTag = hybridContext.bizTag ?: ""
            PerfTracer.report(
                null, hybridContext.containerId,
                ErrorReport(
                    103, "Type ${hybridContext.templateInfo?.type} not support",
                    sceneName, bizTag
                )
            )
            HybridLogger.e("Type ${hybridContext.templateInfo?.type} not support")
            return null
        }

        // The same startTime is passed to reportPrepareComponent at the end, so the prepare report
        // spans the whole creation.
        val startTime = System.currentTimeMillis()

        ResourceUtils.initResourceService(hybridContext, scheme, startTime)


        //create lynxView
        val createViewTime = System.currentTimeMillis()
        // The session is started before parameters are built; it is finished and attached to the
        // view only after LynxKitView is constructed.
        val renderSession = LynxRenderSession(hybridContext, callback)
        renderSession.start()
        hybridContext.recordTime(createViewTime)
        hybridContext.templateInfo?.apply {
            val containerId = hybridContext.containerId
            val originUrl = uri.toString()
            val resData = hybridContext.templateResData
            updateData(
                mapOf(
                    "containerID" to containerId,
                    "originUrl" to originUrl,
                    "templateResData" to resData
                )
            )
        }
        val usePreload = hybridContext.usePreload

        // resourceServiceType is 0 without preload and 2 with it, and is used only by the final
        // prepare report; the "usePreload" entry is written only in the preload branch, where it
        // is always "1".
        val resourceServiceType = if (!usePreload) {
            0
        } else {
            hybridContext.templateInfo?.apply {
                updateData(
                    mapOf(
                        "usePreload" to if (usePreload) "1" else "0",
                    )
                )
            }
            2
        }

        // View creation requires LynxKitManager to be initialised beforehand; otherwise it reports
        // code 101 and returns null.
        val isKitInit = LynxKitManager.isInited
        if (!isKitInit) {
            PerfTracer.report(
                null, hybridContext.containerId,
                ErrorReport(
                    101,
                    "lynxKit not inited, please trigger DorveZa.initLynxKit() at first",
                    hybridContext.sceneName ?: "",
                    hybridContext.bizTag ?: ""
                )
            )
            HybridLogger.instance.log(
                "lynxKit not inited, please trigger DorveZa.initLynxKit() at first",
                LogLevel.E,
                "LynxKitViewProvider"
            )
            return null
        }

        // Scheme values override the template's params only when set: an empty O, a null M or N,
        // and a P or Q of -1 each leave the existing value in place.
        val params = hybridContext.templateInfo as LynxKitInitParams
        if (!scheme.O.isNullOrEmpty()) {
            params.templateUrl = scheme.O
        }
        scheme.M?.let {
            params.width = it
        }
        scheme.N?.let {
            params.height = it
        }
        if (scheme.P != -1) {
            params.measureWidth = scheme.P
        }
        if (scheme.Q != -1) {
            params.measureHeight = scheme.Q
        }
        // These six are copied unconditionally; showLoading, overrideUrlEnabled and
        // cacheUrlEnabled become true only when the scheme value is exactly 1.
        params.enableCache = scheme.b0
        params.loadingEnabled = scheme.f0
        params.showLoading = scheme.g0 == 1
        params.showErrorPage = scheme.h0
        params.overrideUrlEnabled = scheme.k0 == 1
        params.cacheUrlEnabled = scheme.l0 == 1

        // A U of 0 builds no layout config, so any layoutConfig already on params is kept.
        scheme.U.takeIf { it != 0 }?.let {
            val layoutConfig = LynxLayoutConfig()
            layoutConfig.threadStrategy = it
            layoutConfig.autoFlag = scheme.R_2

            params.layoutConfig = layoutConfig
        }

        // A K of "default_lynx_group" defers to an existing params.groupName. For example, with K
        // "default_lynx_group" and a params name of "feed" the result is "feed", while a K of
        // "chat" gives "chat".
        var groupName = if (scheme.K != "default_lynx_group") {
            scheme.K
        } else {
            params.groupName ?: scheme.K
        }
        val isShared: Boolean = scheme.S
        val force = scheme.G
        val reuse = scheme.H
        val share = scheme.I

        params.groupName = groupName
        // Non-shared requests always get a fresh group that is never stored in
        // LynxGroupManager.groups.
        val group = if (!isShared) {
            LynxGroupManager.createGroup(
                groupName,
                null, force, reuse, share
            )
        } else {
            // Every shared request increments counts for the name, with a first use going from 0
            // to 1. A stored group is reused unless force is set, and a missing one is created and
            // stored.
            var res = LynxGroupManager.groups[groupName]
            if (LynxGroupManager.counts[groupName] == null) {
                LynxGroupManager.counts[groupName] = 0
            }

            var count = LynxGroupManager.counts[groupName] as Int
            LynxGroupManager.counts[groupName] = (++count)

            if (res != null) {
                // 强制创造的group不会被存储
                if (force) {
                    res = LynxGroupManager.createGroup(
                        groupName,
                        null, force, reuse, share
                    )
                }
            } else {
                res = LynxGroupManager.createGroup(
                    groupName,
                    null,
                    force,
                    reuse,
                    share
                )
                LynxGroupManager.groups[groupName] = res
            }
            res
        }

        params.group = group
        params.schema = scheme
        // When the current kit config holds a LynxContainerInfo, its behaviors are appended to
        // params.behaviors, creating the list if it is null.
        val containerInfo = KitConfigHolder.current?.containerInfo
        if (containerInfo is LynxContainerInfo) {
            val behaviors = containerInfo.behaviors
            if (params.behaviors == null) {
                params.behaviors = arrayListOf()
            }
            params.behaviors?.addAll(behaviors)
        }

        // This trace section is closed at endSection once LynxKitView has been constructed.
        TraceEvent.beginSection(0, "CreateLynxView")
        var url: String? = uri.toString()
        val lynxViewBuilder = v_2()
        val chain = ChainFactory.create(hybridContext, null)

        params.group?.let {
            lynxViewBuilder.d = it
        }
        // The test passes if either dimension is set; the missing one gets an UNSPECIFIED spec of
        // size 0. For example, width 300 and height null give q an EXACTLY spec of 300 and r an
        // UNSPECIFIED spec.
        if ((params.width ?: params.height) != null) {
            val widthMeasureSpec = if (params.width != null) {
                MeasureSpec.makeMeasureSpec(params.width!!, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            val heightMeasureSpec = if (params.height != null) {
                MeasureSpec.makeMeasureSpec(params.height!!, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }

            lynxViewBuilder.q = widthMeasureSpec
            lynxViewBuilder.r = heightMeasureSpec
        }
        // When neither measure value is -1, these raw values overwrite q and r, replacing any
        // specs set above.
        if (params.measureWidth != -1 && params.measureHeight != -1) {
            val measureWidth = params.measureWidth!!
            val measureHeight = params.measureHeight!!
            lynxViewBuilder.q = measureWidth
            lynxViewBuilder.r = measureHeight
        }
        params.layoutConfig?.let { layoutConfig ->

            lynxViewBuilder.e = layoutConfig.autoFlag ?: false

            val threadStrategy = layoutConfig.threadStrategy
            // The stored integer is matched against the id() of four z_2 constants; any other
            // value falls back to ALL_ON_UI.
            lynxViewBuilder.p = when (threadStrategy) {
                z_2.PART_ON_LAYOUT.id() -> {
                    z_2.PART_ON_LAYOUT
                }
                z_2.MOST_ON_TASM.id() -> {
                    z_2.MOST_ON_TASM
                }
                z_2.MULTI_THREADS.id() -> {
                    z_2.MULTI_THREADS
                }
                z_2.ALL_ON_UI.id() -> {
                    z_2.ALL_ON_UI
                }
                else -> {
                    z_2.ALL_ON_UI
                }
            }
        }


        //register bridge
        lynxViewBuilder.b(
            NavigationModule.NAME,
            NavigationModule::class.java,
            null
        )
        // One HybridMonitorInfo instance is both the "hybridMonitor" module argument and the
        // object registered on the context, so the module and the context share its state.
        val monitorInfo = HybridMonitorInfo()
        lynxViewBuilder.b(
            "hybridMonitor",
            LynxViewMonitorModule::class.java, monitorInfo
        )
        hybridContext.register(HybridMonitorInfo::class.java, monitorInfo)

        params.behaviors?.let { behaviors ->
            LLog.e(2,
                "LynxViewBuilder",
                "LynxViewBuilder  $lynxViewBuilder, addBehaviors count:" + behaviors.size
            )
            lynxViewBuilder.b_4.a(behaviors)
        }

        lynxViewBuilder.f =
            LynxInitListener(hybridContext)


        lynxViewBuilder.j = false

        //set screensize
        val wm = AppContextProvider.get()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Rotations 0 and 2 (ROTATION_0 and ROTATION_180) store width in s and height in t;
        // rotations 1 and 3 swap them.
        var rotate = display.rotation
        if (rotate == 0 || rotate == 2) {
            lynxViewBuilder.s =
                ScreenUtils.getScreenWidth(AppContextProvider.get(), false)
            lynxViewBuilder.t =
                ScreenUtils.getScreenHeight(AppContextProvider.get(), false)
        } else {
            lynxViewBuilder.s =
                ScreenUtils.getScreenHeight(AppContextProvider.get(), false)
            lynxViewBuilder.t =
                ScreenUtils.getScreenWidth(AppContextProvider.get(), false)
        }

        // Js bridge.
        val plugin = (DorveZaRegistry.getInstance()
            .getService(hybridContext.pluginKey, PluginProvider::class.java))?.plugin
        // Attaching the plugin requires params.extras to hold a String under "containerID",
        // because the cast fails otherwise.
        plugin?.apply {
            val containerID = params.extras.get("containerID") as String
            attach(context, lynxViewBuilder, containerID)
        }

        // params.bridge is set even when no plugin was found. Each entry in bridgeMethods is then
        // registered under its key, after the navigation and monitor modules.
        params.bridge = plugin
        if (params.bridgeMethods != null) {
            for (f in params.bridgeMethods!!) {
                lynxViewBuilder.b(
                    f.key,
                    f.value.moduleClass, f.value.moduleArg
                )
            }
        }

        // Both modules share the one chain from ChainFactory.create and are stored in the
        // builder's g map under fixed keys.
        val i18nTextModule = I18nTextModule(chain, hybridContext)
        lynxViewBuilder.g["I18N_TEXT"] = i18nTextModule

        val externalJs = ExternalJsSource(chain, hybridContext)
        lynxViewBuilder.g["EXTERNAL_JS_SOURCE"] = externalJs

        // l is written only when loading is enabled and m only when the error page is disabled, so
        // in every other case the builder keeps its own values.
        if (params.loadingEnabled) {
            lynxViewBuilder.l = params.loadingEnabled
        }
        if (!params.showErrorPage) {
            lynxViewBuilder.m = params.showErrorPage
        }

        // The template info's uri is used only when the resolved URI string is empty. If both URL
        // flags are on, the cache branch writes the same target to n and o again and also logs it.
        if (params.overrideUrlEnabled) {
            var targetUrl: String? = if (url.isNullOrEmpty()) {
                hybridContext.templateInfo?.uri?.toString()
            } else {
                url
            }
            if (!targetUrl.isNullOrEmpty()) {
                lynxViewBuilder.n = true
                lynxViewBuilder.o = targetUrl
            }
        }
        if (params.cacheUrlEnabled) {
            var overrideUrl = if (url.isNullOrEmpty()) {
                hybridContext.templateInfo?.uri?.toString()
            } else {
                url
            }
            if (!overrideUrl.isNullOrEmpty()) {
                HybridLogger.e("cacheUrl: $overrideUrl", "PreCodeCache")
                lynxViewBuilder.n = true
                lynxViewBuilder.o = overrideUrl
            }
        }

        // The view receives the builder, the merged params and the render session, and the session
        // is finished and then attached to it.
        val lynxKitView = LynxKitView(
            context,
            hybridContext, lynxViewBuilder, params, renderSession
        )

        TraceEvent.endSection(0, "CreateLynxView")
        renderSession.finish()
        renderSession.attach(lynxKitView)


        HybridLogger.instance.log(
            "createLynxView cost: ${System.currentTimeMillis() - createViewTime}",
            LogLevel.I, "LynxKitViewProvider"
        )


        //注册view监控
        var weakLynxClientRef: WeakReference<LynxClientListener>? = null
        // enabled is set to true just before the check, so the monitoring branch always runs.
        val monitorConfig = LynxMonitorConfig(hybridContext.bizTag, MonitorSettings())
        monitorConfig.enabled = true
        monitorConfig.sceneName = hybridContext.sceneName
        if (monitorConfig.enabled) {
            Objects.requireNonNull(LynxMonitorRegistry.instance)
            MonitorLog.log("LynxViewMonitor", "registerLynxViewMonitor")

            LynxViewMonitor.getOrCreate(lynxKitView).apply {
                this.config = monitorConfig
            }

            // The listener holds the view only through a WeakReference, so registering it does not
            // keep the view reachable by itself.
            val lynxClientListener = LynxClientListener(WeakReference(lynxKitView))
            lynxKitView.addLynxViewClient(lynxClientListener)

            weakLynxClientRef = WeakReference(lynxClientListener)
        }

        // The prepare report receives the preload-derived resourceServiceType and the startTime
        // taken before resource service setup.
        ResourceUtils.reportPrepareComponent(
            lynxKitView, params, hybridContext,
            resourceServiceType, startTime, scheme
        )

        return lynxKitView
    }
}

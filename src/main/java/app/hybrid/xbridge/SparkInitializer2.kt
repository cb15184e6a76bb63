/*
 * Builds the hybrid container's startup configuration and hands it to the SDK.
 * createBaseInfoConfig produces a base-info config carrying channel, debug flag, region and device
 * model. initDorveZa combines that config with several other parts: Gecko resource settings built
 * from remote ssconfig prefixes, a Lynx setting with extra element behaviors and a devtool
 * processor, a web delegate, a monitor config and a safe-host configurer. It then publishes the
 * result to static fields and HybridEnvironment before running two synchronized init calls and the
 * monitor. SparkBaseInfoConfig.c and SparkKitViewProvider read the lateinit sparkContext, so it
 * must be assigned before they are called, or access throws.
 */
package app.hybrid.xbridge

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import app.config4.GeckoConfigModel
import app.config4.JsbAuthConfigModel
import app.debug.DebugFlags
import app.lynx.elements.AudioTTBehavior
import app.lynx.elements.FoldViewBehavior
import app.lynx.elements.InputBehavior
import app.lynx.elements.LottieElementBehavior
import app.lynx.elements.OverlayBehavior
import app.lynx.elements.SvgBehavior
import app.lynx.elements.ViewPagerBehavior
import app.lynx.elements.ViewPagerItemBehavior
import app.hybrid.xbridge.context.HostSparkContext
import app.hybrid.xbridge.kit.HostKitSettings
import app.bridge.jsb.DefaultRuntimeFactory
import app.hybrid.xbridge.settings.HostSettings
import app.image.LogUtils2
import app.lifecycle2.AppInfo
import app.region.RegionManager
import app.settings.ssconfig.SsConfigManager
import app.jsbridge.JsPrivilegeChecker
import app.webview.bridge.gecko.GeckoChannelHelper
import com.bytedance.android.monitorV2.HybridMultiMonitor
import com.bytedance.lynx.hybrid.resource.config.GeckoConfig
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.bytedance.vmsdk.worker.JsWorker
import com.ss.android.common.applog.AppLog
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.hybrid.gecko.GeckoNetImplMelveRen
import com.fenrivel.novel.ssconfig.settings.IGeckoConfig
import com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig
import dorveza.plugin.HybridBridge
import modules.infra.hybrid.kit.HybridEnvironment
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * isReady is true only when initialized is set and HybridEnvironment holds a lynxConfig, which
 * initDorveZa assigns in step 4.1; initialized is volatile so a write from another thread is seen
 * by isReady.
 */
object SparkInitializer2 {
    // 初始化状态
    @JvmField
    @Volatile
    var initialized = false

    // 全局配置对象
    @JvmField
    var appSettings: HostSettings? = null

    // Kit 配置对象
    @JvmField
    var kitSettings: HostKitSettings? = null

    // 运行时上下文
    lateinit var sparkContext: HostSparkContext

    /** 引擎就绪判断：验证核心环境是否已注入 */
    val isReady: Boolean
        get() = initialized && HybridEnvironment.instance.lynxConfig != null

    /** 创建基础信息配置，并附带设备型号 */
    fun createBaseInfoConfig(channel: String, debug: Boolean): b.a.b.a.y.a {
        // The returned instance is discarded, so this line matters only for what getInstance does
        // when called with the app context.
        AppInfo.getInstance(BaseApplication.getAppContext())
        val region = RegionManager.getInstance().regionCode
        // The aid string here is repeated literally in the common map built by a(), so the two
        // copies must be changed together.
        val config = SparkBaseInfoConfig(channel, debug, region, "8481", "4.5.4")
        // Stored in addition to the constructor fields; for example, a device whose Build.MODEL is
        // "X1" gets fizzoDeviceType=X1.
        config.put("fizzoDeviceType", Build.MODEL)
        return config
    }

    /**
     * 组件设置类：SparkBaseInfoConfig
     *
     * 提供 H5 侧使用的设备信息、AID 与渠道，处理 URL 拦截并配置 WebView。
     */
    private class SparkBaseInfoConfig(channel: String, debug: Boolean, region: String, aid: String, version: String) :
        b.a.b.a.y.a(region, aid, version, channel, debug) {
        /**
         * Builds a fresh map on each call and does not read kitView; deviceId falls back to an
         * empty string when AppLog.q() returns null, because a HashMap<String, Any> value cannot
         * be null.
         */
        override fun a(kitView: b.a.b.a.y.j): HashMap<String, Any> {
            val common = HashMap<String, Any>()
            common.put("deviceId", AppLog.q() ?: "")
            // Width and height use the same nested call shape and differ only in the inner method
            // (d versus b), so keep the two lines in step when changing either.
            common.put("screenWidth", b.a.b.a.m0.a.h(b.a.b.a.m0.a.d(b.a.b.a.c0.d.a(), false), b.a.b.a.c0.d.a()))
            common.put("screenHeight", b.a.b.a.m0.a.h(b.a.b.a.m0.a.b(b.a.b.a.c0.d.a(), false), b.a.b.a.c0.d.a()))
            common.put("aid", "8481")
            // The channel is read from AppInfo on every call, not taken from the channel passed to
            // the constructor.
            common.put("channel", AppInfo.getInstance(BaseApplication.getAppContext()).channel)
            return common
        }

        /**
         * Returns false, which leaves the load to the WebView, for a null view, a null or empty
         * url, or a sparkContext without a navigator; otherwise the navigator decides.
         */
        override fun c(webView: WebView?, url: String?): Boolean {
            if (webView == null || url == null || url.length <= 0) return false
            val navigator = sparkContext.navigator ?: return false
            return navigator.shouldOverrideUrlLoading(webView, url)
        }

        /**
         * Appends "/ReaderApp" directly, with no space, to the reported agent, so "Mozilla/5.0 X"
         * becomes "Mozilla/5.0 X/ReaderApp"; a null or empty agent yields "/ReaderApp" alone.
         */
        override fun d(settings: WebSettings, webView: WebView) {
            val ua = settings.userAgentString
            settings.userAgentString = if (!ua.isNullOrEmpty()) ua + "/ReaderApp" else "/ReaderApp"
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.databaseEnabled = true
            settings.blockNetworkImage = false
            settings.loadWithOverviewMode = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Any Throwable from the zoom calls is swallowed, so the settings applied above stay
            // in place even if one of these calls fails.
            try {
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
            } catch (ignored: Throwable) {
            }

        }
    }

    /** 预取与容器初始化业务 */
    private class PrefetchInitAction(val app: Application) : Function0<Unit> {
        /**
         * initDorveZa stores an instance of this class in b.a.u.a.c.c_3; when invoked, it assigns
         * the application to a static field, initializes JsWorker and then registers an
         * AccountCallHelper under the fixed bid dorveza_default_bid.
         */
        override fun invoke() {
            LogUtils2.infoLogAlt("SparkTag", "initPrefetch")
            b.a.b.a.h0.g.d.a = app
            JsWorker.initialize()
            val prefetchConfig = AccountCallHelper()
            val prefetchConfigs = b.a.b.a.h0.b_2.a
            val oldConfig = prefetchConfigs.get("dorveza_default_bid")
            if (oldConfig != null) {
                Log.i("hybrid_prefetch", "update prefetch config, bid = dorveza_default_bid", null)
            }
            // put overwrites, so repeated invocations keep one config for this bid; the log above
            // records only that an overwrite is happening.
            prefetchConfigs.put("dorveza_default_bid", prefetchConfig)

            XBridge.registerIDLMethod(b.a.b.a.h0.f.d::class.java)
        }
    }

    /** 安全域名配置：汇总可信域名并设置给 BDXBridge */
    private class SparkSafeHostConfigurer : b.a.b.a.y.m {
        /**
         * Rebuilds the safe-host set on each call from three sources, in this order: built-in
         * online hosts, the remote suffix white list when the model and its list are present and
         * non-empty, and debug hosts only in a debug build on a debug channel. The LinkedHashSet
         * drops duplicates and keeps first-seen order, so [h1, h2] plus [h2, h3] gives {h1, h2,
         * h3}.
         */
        override fun b(context: Context, originUrl: String, hybridContext: b.a.b.a.f0.a) {
            val safeHosts = LinkedHashSet<String>()
            // The cast to a nullable type lets a null settings result simply skip the remote list,
            // while a non-null object of another type throws ClassCastException.
            val jsbAuthConfig = SsConfigManager.getSettings(IJsbAuthConfig::class.java) as JsbAuthConfigModel?
            val hosts = ArrayList<String>()

            // 线上默认可信域名
            hosts.addAll(JsPrivilegeChecker.ONLINE_PERMIT_HOST)

            // 配置下发的可信域名
            if (jsbAuthConfig != null) {
                val suffixUrls = jsbAuthConfig.getDomainSuffixWhiteList()
                if (suffixUrls != null && !suffixUrls.isEmpty()) {
                    hosts.addAll(suffixUrls)
                }
            }

            // 调试环境下追加调试域名
            if (DebugFlags.DEBUG && AppInfo.getInstance(BaseApplication.getAppContext()).isDebugChannel()) {
                hosts.addAll(JsPrivilegeChecker.DEBUG_PERMIT_HOST)
            }
            safeHosts.addAll(hosts)
            BDXBridge.setGlobalSafeHost(safeHosts)

            // Runs only after the safe hosts are installed, and it receives the same three
            // arguments.
            b.a.b.a.h0.b_2.b_4.b(context, originUrl, hybridContext)
        }
    }

    /** 为容器提供运行时 */
    private class SparkKitViewProvider : b.a.b.a.y.e_2 {
        /**
         * Creates a new runtime on every call from sparkContext.bridgeRuntime, passing null to
         * createRuntime.
         */
        override fun a(): HybridBridge {
            val runtime = sparkContext.bridgeRuntime
            return DefaultRuntimeFactory(runtime).createRuntime(null)
        }
    }

    /** Lynx 调试处理器 */
    private class SparkLynxDevtoolProcessor : b.a.b.a.b0.a

    /**
     * Order matters. The Gecko settings feed bdxRouter, the Lynx, web, monitor and safe-host parts
     * are then combined into baseConfig, and baseConfig, the HybridEnvironment fields, the
     * lifecycle callback and the prefetch action are all in place before the two synchronized init
     * calls and HybridMultiMonitor.init run.
     */
    fun initDorveZa(
        application: Application,
        baseInfoConfig: b.a.b.a.y.a,
        enableDebug: Boolean
    ) {
        // 1. get forest prefixes from ssconfig
        val forestInternalPrefixes = ArrayList<String>()

        // When the model is null, the prefix list stays empty and no fallback channels are added,
        // because the fallback exists only in the else branch.
        val geckoConfig = SsConfigManager.getSettings(IGeckoConfig::class.java) as GeckoConfigModel?
        if (geckoConfig == null) {
            LogUtils2.infoLogAlt("SparkTag", "model null, can't get gecko res")
        } else {
            forestInternalPrefixes.addAll(geckoConfig.forestInternalPrefixes)
            // 如果获取到的前缀列表是空的，使用默认的内部通道作为后备
            if (b.n.b.x.a.o.q1(forestInternalPrefixes)) {
                forestInternalPrefixes.addAll(GeckoChannelHelper.internalChannels)
            }
        }

        val geckoChannelConfig = GeckoConfig(
            GeckoChannelHelper.accessKey(),
            GeckoChannelHelper.channel(),
            false,
            false
        )
        val geckoNetImpl = GeckoNetImplMelveRen(BaseApplication.getAppContext())
        val defaultGeckoSettings = b.a.b.a.b.g0.c(
            "resource-cdn.example",
            forestInternalPrefixes, // 使用从 ssconfig 获取的前缀列表
            geckoChannelConfig,
            geckoNet = geckoNetImpl
        )

        // 2. wrap gecko settings
        val bdxRouter = b.a.b.a.j0.a(defaultGeckoSettings)

        // 3. create lynx settings
        // 3.1 create lists
        val extraProcessors = ArrayList<b.a.b.a.b0.a>()
        val extraBehaviors = ArrayList<b.k.j.i0.b_2>()
        // extraParams stays empty here but is still passed into the Lynx setting.
        val extraParams = LinkedHashMap<String, Any>()

        // 3.2 devtool options
        b.a.b.a.c0.d.a = enableDebug
        // Both flags are written before lynxSetting is built; the first follows enableDebug, and
        // this one is forced to false whatever enableDebug is.
        b.a.b.a.c0.d.b_4 = false

        // 3.3 create processors
        val sparkDevToolProcessor: b.a.b.a.b0.a = SparkLynxDevtoolProcessor()
        // The devtool processor overrides nothing, so this list carries only that one
        // default-behavior instance.
        extraProcessors.add(sparkDevToolProcessor)

        // Eight element behaviors are registered; a new custom element's behavior must be appended
        // here to reach lynxSetting through extraBehaviors.
        val behaviors: List<b.k.j.i0.b_2> = listOf(
            LottieElementBehavior(),
            SvgBehavior(),
            OverlayBehavior(),
            FoldViewBehavior(),
            ViewPagerBehavior(),
            ViewPagerItemBehavior(),
            AudioTTBehavior(),
            InputBehavior()
        )
        extraBehaviors.addAll(behaviors)

        // This same object is later stored as env.lynxConfig, which is the value isReady checks.
        val lynxSetting = b.a.b.a.c0.b_2(
            application,
            true,
            extraProcessors,
            null,
            null,
            extraBehaviors,
            extraParams,
            b.a.b.a.c0.a.a,
            false
        )
        val provider: b.a.b.a.y.e_2 = SparkKitViewProvider()
        val webConfig = b.a.b.a.n0.g.c()
        webConfig.a = SparkWebDelegate()

        // 3.4 monitor endpoint
        val monitorConfig = b.a.b.a.y.r("https://monitor-host.example")

        // 4. config host environment
        val safeHostConfigurer: b.a.b.a.y.m = SparkSafeHostConfigurer()
        // Arguments are positional in this order: base info, monitor, Lynx, router, web, provider,
        // null, safe-host configurer and null.
        val baseConfig = b.a.b.a.e_2(
            baseInfoConfig,
            monitorConfig,
            lynxSetting,
            bdxRouter,
            webConfig,
            provider,
            null,
            safeHostConfigurer,
            null
        )

        // 4.1 init sdk
        val dorveZa = b.a.b.a.h.b_4
        // baseConfig is published to this static field before the environment is filled and the
        // init calls run.
        b.a.u.a.c.a = baseConfig
        val env = HybridEnvironment.instance
        env.settings = baseInfoConfig
        env.lynxConfig = lynxSetting
        env.config.application = application
        // initConfig takes field p of the same baseInfoConfig object that also becomes
        // env.settings.
        env.initConfig = baseInfoConfig.p
        HybridEnvironment.instance.config.application = application
        // A new callback object is registered on every call, so calling initDorveZa twice
        // registers two callbacks.
        application.registerActivityLifecycleCallbacks(b.a.u.a.a())
        // The action is only stored here; its body runs only when its invoke is called.
        b.a.u.a.c.c_3 = PrefetchInitAction(application)
        // Both init calls lock on the same dorveZa object, so they do not interleave with other
        // code synchronizing on it.
        synchronized(dorveZa) { b.a.u.b.a.b_4.a() }
        synchronized(dorveZa) { b.a.u.e.a.c_3.a() }
        HybridMultiMonitor.getInstance().init(application)
    }
}

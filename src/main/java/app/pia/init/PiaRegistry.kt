/*
 * Holds one global PiaInitInfo and a config whose three factories read it on every create() call.
 * The lateinit globalInitPiaInitInfo must therefore be assigned before any factory runs, or access
 * throws. runtimeCallback refers to the very same instance as fizzoConfig.
 */
package app.pia.init

import app.image.LogUtils2
import com.bytedance.sdk.bridge.BridgeRegistry

/**
 * PIA 全局初始化配置：保存初始化信息并提供配置对象。
 */
object PiaRegistry {

    // 全局 PIA 初始化信息
    lateinit var globalInitPiaInitInfo: PiaInitInfo

    /**
     * 提供给 PIA 初始化使用的配置对象。
     */
    @JvmField
    val fizzoConfig = b.a.f.a.g.d().apply {
        a_4 = "fizzo-h5"

        // 直接绑定资源加载工厂
        b_4 = WebResourceFactory
        // 直接绑定 JSB 方法工厂
        e = BridgeMethodFactory
        // 直接绑定全局数据工厂
        f = GlobalDataFactory
    }

    /** The config above, as BridgeInitializer registers it with the runtime. */
    @JvmField
    val runtimeCallback = fizzoConfig

    // --- 内部工厂实现 ---

    private object WebResourceFactory : b.a.f.a.g.l.c {
        /**
         * Builds a new loader on each call from the action held at that moment.
         */
        override fun create() = PiaResourceLoader(globalInitPiaInitInfo.otherResourceAction)
    }

    private object BridgeMethodFactory : b.a.f.a.g.l.c {
        override fun create(): List<Any> {
            val standardList = globalInitPiaInitInfo.jsbMethods
            // Uses the same lookup as BridgeListFactory but wraps each found method in
            // StandardBridgeMethodHandler; for example, names [a, missing] yield one entry, x.a,
            // plus one warning log.
            return standardList.mapNotNull { cleanName ->
                val info = BridgeRegistry.getBridgeMethodInfoByName(cleanName)
                if (info == null) LogUtils2.warnLogAlt("PiaInitializer", "G" + "Find standard method failed: $cleanName")
                info?.let {
                    // 加上 "x." 前缀，并包装返回桥接方法
                    b.a.f.a.g.e.c("x.$cleanName", StandardBridgeMethodHandler(it))
                }
            }.toList()
        }
    }

    private object GlobalDataFactory : b.a.f.a.g.l.c {
        // 调用初始化信息中的全局属性生成逻辑
        override fun create() = globalInitPiaInitInfo.globalPropsAction()
    }
}

/*
 * Turns the names in initInfo.jsbMethods into wrapped bridge methods. Each name found in
 * BridgeRegistry becomes an entry registered as "x." plus the name, with a
 * DefaultBridgeMethodHandler, while unknown names are logged and dropped.
 */
package app.pia.init

import app.image.LogUtils2
import com.bytedance.sdk.bridge.BridgeRegistry

/**
 * 默认桥接列表工厂
 */
class BridgeListFactory(
    @JvmField val initInfo: PiaInitInfo
) : b.a.f.a.g.l.c {
    override fun create(): List<Any> {
        // 从外部注入的配置中获取 JSB 方法列表
        val standardList = initInfo.jsbMethods
        return standardList.mapNotNull { cleanName ->
            val info = BridgeRegistry.getBridgeMethodInfoByName(cleanName)
            if (info == null) LogUtils2.warnLogAlt("PiaInitializer", "G" + "Find standard method failed: $cleanName")
            info?.let {
                // 加上 "x." 前缀，并包装返回桥接方法
                b.a.f.a.g.e.c("x.$cleanName", DefaultBridgeMethodHandler(it))
            }
        }.toList()
    }
}

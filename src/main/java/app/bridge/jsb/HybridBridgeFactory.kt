/*
 * Decides, for each incoming bridge call, whether the container's UgStateProvider takes it over,
 * or whether a legacy JSB method found in BridgeRegistry should be registered on that provider.
 * The container is found by passing BridgeContext's container ID to KitViewRegistry, and the
 * provider is read from that KitView's hybridContext. Both lookups run again in the registration
 * branch.
 */
package app.bridge.jsb

import com.bytedance.sdk.bridge.BridgeRegistry
import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.handler.BridgeFactoryManager
import dorveza.KitViewRegistry
import dorveza.bridge.UgStateProvider
import dorveza.bridge.method.BridgeMethodConfig

/**
 * HybridBridgeFactory - Hybrid容器桥接方法工厂管理器
 *
 * 继承自 BridgeFactoryManager，负责为Hybrid容器注册旧版JSB桥接方法
 *
 */
class HybridBridgeFactory : BridgeFactoryManager() {

    /**
     * 检查并初始化桥接方法
     *
     * 功能：
     * 1. 通过 BridgeContext 的容器ID查找 KitView，若其 UgStateProvider 拦截了该调用则直接返回
     * 2. 否则若该方法已在 BridgeRegistry 中注册，则以 PROTECT 权限创建 JsbBridgeInvoker 并注册到 UgStateProvider
     */
    fun checkAndInitBridge(bridgeContext: BridgeContext, call: BridgeCall) {
        // 1. 通过容器ID查询 KitViewRegistry，并交给 UgStateProvider 判断是否拦截
        val containerId = bridgeContext.containerId
        // A missing link counts as not intercepted: a null container ID, no KitView, or no
        // UgStateProvider. The call then falls through to the registry check.
        val intercepted = if (containerId != null) {
            val kitView = KitViewRegistry.getKitView(containerId)
            if (kitView != null) {
                val ugStateProvider = kitView.hybridContext.get(UgStateProvider::class.java)
                ugStateProvider != null && ugStateProvider.intercept(call)
            } else {
                false
            }
        } else {
            false
        }

        if (intercepted) {
            return
        }

        // 2. 检查该桥接方法是否在 BridgeRegistry 中
        val bridgeName = call.bridgeName

        // Only names that BridgeRegistry knows get a config. An unknown name ends here with
        // nothing registered.
        val bridgeMethodInfo = BridgeRegistry.getBridgeMethodInfoByName(bridgeName)
        if (bridgeMethodInfo != null) {
            // 方法存在，创建并 register BridgeHandler
            val containerId = bridgeContext.containerId
            if (containerId != null) {
                val kitView = KitViewRegistry.getKitView(containerId)
                if (kitView != null) {
                    val hybridContext = kitView.hybridContext
                    // 创建 JsbBridgeInvoker 实例
                    val bridgeMethodConfig = BridgeMethodConfig().apply {
                        this.name = bridgeName
                        this.access = BridgeMethodConfig.Access.PROTECT
                        this.enabled = true
                        // The invoker keeps the container's hybridContext so that later
                        // invocations can build their BridgeContextImpl from it. The config is
                        // dropped if the KitView has no UgStateProvider.
                        this.handler = JsbBridgeInvoker(hybridContext)
                    }

                    val ugStateProvider = kitView.hybridContext.get(UgStateProvider::class.java)
                    if (ugStateProvider != null) {
                        ugStateProvider.register(bridgeMethodConfig)
                    }
                }
            }
        }
    }
}

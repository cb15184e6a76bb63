/*
 * Wires bridges into a container when it attaches. While no HostDependRegistry instance is set, it
 * first installs host dependencies and registers the built-in bridge classes with ServiceRegistry.
 * On every attach it then registers the given IDL XBridge classes and installs legacy JSB objects
 * if no factory manager exists yet. Finally it registers the bridges returned by
 * ServiceRegistry.lookup on the container's UgStateProvider. Each of those bridge classes is
 * instantiated, given a ServiceBinder carrying the Context, the container ID, a factory provider
 * and an event forwarder, then wrapped in a JsBridgeHandler inside a BridgeMethodConfig.
 */
package app.bridge.xbridge

import android.content.Context
import app.bridge.jsb.ArgsHolder
import app.bridge.jsb.HybridBridgeFactory
import app.bridge.host.BridgeEventForwarder
import app.bridge.depend.HostContextDepend
import app.bridge.depend.HostLogDepend
import app.bridge.depend.HostNetworkDepend
import app.bridge.depend.HostOpenDepend
import app.bridge.depend.RouterDependImpl
import app.bridge.depend.StyleUiDependImpl
import app.sdk.xbridge.core.BridgeAccessType
import app.sdk.xbridge.core.BridgeType
import bridgeservice.ServiceRegistry
import bridgeservice.binding.ProviderBinding
import bridgeservice.binding.ServiceBinder
import bridgeservice.binding.ValueBinding
import bridgeservice.common.CommonActionMethod
import bridgeservice.common.CommonEventMethod
import bridgeservice.common.CommonInfoMethod
import bridgeservice.common.CommonSettingMethod
import bridgeservice.container.BridgeHostMethod
import bridgeservice.depend.HostDependRegistry
import bridgeservice.event.BridgeEventKey
import bridgeservice.key.BridgeFactoryKey
import bridgeservice.key.ContainerIdKey
import bridgeservice.message.MessageSendMethod
import bridgeservice.message.MessageSubscribeMethod
import bridgeservice.message.MessageUnsubscribeMethod
import bridgeservice.methodlist.LegacyMethodListMethod
import bridgeservice.methodlist.MethodListMethod
import bridgeservice.query.QueryMethod
import bridgeservice.request.RequestConfigMethod
import bridgeservice.request.RequestMethod
import bridgeservice.storage.StorageConfigMethod
import bridgeservice.storage.StorageMethod
import bridgeservice.ui.UiActionMethod
import bridgeservice.ui.UiStateMethod
import bridgeservice.view.ViewCloseMethod
import bridgeservice.view.ViewOpenMethod
import bridgeservice.view.ViewQueryMethod
import bridgeservice.view.ViewUpdateMethod
import com.bytedance.sdk.bridge.BridgeRegistry
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.fenrivel.baselib.base.BaseApplication
import app.lifecycle2.AppInfo
import dorveza.bridge.UgStateProvider
import dorveza.bridge.method.BridgeMethodConfig
import dorveza.plugin.ServiceLifecycle
import dorveza.view.BottomTipsLongClickAction
import dorveza.view.KitView

/**
 * 在容器挂载时注册宿主依赖、IDL XBridge、旧版JSB以及内置桥方法
 */
class XBridgeInitializer(
    idlXbridges: List<Class<out IDLXBridgeMethod>>,
    val legacyJsbs: Array<Any>?,
) : ServiceLifecycle {

    /**
     * Kept as a property and registered with XBridge on each attach, not only the first.
     */
    val idlXbridges: List<Class<out IDLXBridgeMethod>> = idlXbridges

    val bridgeRegistry = JsBridgeUtils()

    override fun onAttach(kitView: KitView, context: Context, action: BottomTipsLongClickAction?) {
        // 空值校验：stateProvider、action、hybridContext 均需非 null，否则直接返回
        val stateProvider = kitView.hybridContext?.get(UgStateProvider::class.java) ?: return
        if (action == null) {
            return
        }
        if (kitView.hybridContext == null) {
            return
        }

        // The container ID comes from the action, not from the KitView, and reaches bridges
        // through ContainerIdProvider.
        val containerId = action.containerId

        // 首次调用时设置宿主依赖并注册内置桥方法
        if (HostDependRegistry.instance == null) {
            val hostDependRegistry = HostDependRegistry(null)
            hostDependRegistry.hostContextDepend = HostContextDepend()
            hostDependRegistry.hostRouterDepend = RouterDependImpl()
            hostDependRegistry.hostOpenDepend = HostOpenDepend()
            hostDependRegistry.hostStyleUIDepend = StyleUiDependImpl()
            hostDependRegistry.hostLogDepend = HostLogDepend()
            hostDependRegistry.hostNetworkDepend = HostNetworkDepend()
            // The inner check keeps an instance that was set in the meantime instead of replacing
            // it.
            synchronized(hostDependRegistry) {
                if (HostDependRegistry.instance == null) {
                    HostDependRegistry.instance = hostDependRegistry
                }
            }
            // 仅在该开关打开时注册的桥方法
            if (AppInfo.from(BaseApplication.getAppContext()).isEnabled()) {
                ServiceRegistry.register(RequestMethod::class.java)
                ServiceRegistry.register(RequestConfigMethod::class.java)
                ServiceRegistry.register(LegacyMethodListMethod::class.java)
            }
            ServiceRegistry.register(MethodListMethod::class.java)
            ServiceRegistry.register(QueryMethod::class.java)
            ServiceRegistry.register(StorageConfigMethod::class.java)
            ServiceRegistry.register(StorageMethod::class.java)
            ServiceRegistry.register(BridgeHostMethod::class.java)
            ServiceRegistry.register(UiStateMethod::class.java)
            ServiceRegistry.register(UiActionMethod::class.java)
            ServiceRegistry.register(ViewOpenMethod::class.java)
            ServiceRegistry.register(ViewCloseMethod::class.java)
            ServiceRegistry.register(ViewUpdateMethod::class.java)
            ServiceRegistry.register(ViewQueryMethod::class.java)
            ServiceRegistry.register(CommonInfoMethod::class.java)
            ServiceRegistry.register(CommonActionMethod::class.java)
            ServiceRegistry.register(CommonEventMethod::class.java)
            ServiceRegistry.register(CommonSettingMethod::class.java)
            ServiceRegistry.register(MessageSendMethod::class.java)
            ServiceRegistry.register(MessageSubscribeMethod::class.java)
            ServiceRegistry.register(MessageUnsubscribeMethod::class.java)
        }

        // Runs on every attach, so the same IDL class may be passed to XBridge.registerIDLMethod
        // more than once.
        for (idlXbridge in idlXbridges) {
            XBridge.registerIDLMethod(idlXbridge)
        }

        // 旧版JSB只在尚未设置 BridgeFactoryManager 时注册一次
        if (legacyJsbs != null) {
            // The factory manager doubles as a done flag. The first attach that brings legacy JSBs
            // stores the array in ArgsHolder, registers each object with BridgeRegistry and
            // installs HybridBridgeFactory; arrays from later attaches are ignored.
            if (BDXBridge.bridgeFactoryManager == null) {
                ArgsHolder.sharedArgs = legacyJsbs
                for (legacyJsb in legacyJsbs) {
                    BridgeRegistry.registerBridge(legacyJsb)
                }
                BDXBridge.bridgeFactoryManager = HybridBridgeFactory()
            }
        }

        // Context is bound as a fixed value and the other keys through providers. Every bridge
        // instance created below receives this same binder.
        val binder = ServiceBinder().apply {
            bind(Context::class.java, ValueBinding(context))
            bind(BridgeFactoryKey::class.java, ProviderBinding(BridgeFactoryProvider()))
            bind(BridgeEventKey::class.java, ProviderBinding(BridgeEventForwarder(stateProvider)))
            bind(ContainerIdKey::class.java, ProviderBinding(ContainerIdProvider(containerId)))
        }

        // A null lookup ends the attach only after the shared and legacy setup above has already
        // run.
        val bridges = ServiceRegistry.lookup(BridgeType.ALL, "DEFAULT")

        if (bridges == null) {
            return
        }

        // Only the class in each entry is used; its key is ignored.
        for ((_, bridgeClass) in bridges) {
            runCatching {
                // newInstance needs an accessible no-argument constructor, and a class that is not
                // a BridgeAccessType fails the cast. Either failure is caught by runCatching and
                // that bridge is skipped.
                val accessType = bridgeClass.newInstance() as BridgeAccessType // 构造
                accessType.bind(binder) // 注入依赖

                val config = BridgeMethodConfig().apply {
                    // 映射为 DorveZa 的 Access
                    access = when (accessType.access.ordinal) {
                        0 -> BridgeMethodConfig.Access.PUBLIC
                        1 -> BridgeMethodConfig.Access.PRIVATE
                        2 -> BridgeMethodConfig.Access.PRIVATE
                        3 -> BridgeMethodConfig.Access.SECURE
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The bridge is registered under the name the instance reports after binding.
                    name = accessType.name // 桥名

                    // 生成BridgeHandler

                    handler = JsBridgeHandler(accessType)
                }

                // 注册到 StateProvider
                stateProvider.register(config)
            }
            // 实例化或注册失败时忽略该桥
        }

    }

    /**
     * Nothing registered in onAttach is removed when the container detaches.
     */
    override fun onDetach(kitView: KitView) {}
}

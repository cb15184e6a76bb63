/*
 * Gathers a Lynx page's settings on top of the shared hybrid parameters, with the container type
 * fixed to LYNX. Each setting is a mutable property that callers fill in.
 */
package dorveza

import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.lynx.tasm.LynxGroup
import com.lynx.tasm.behavior.Behavior
import dorveza.plugin.HybridBridge
import dorveza.view.ContainerType

/** What a Lynx page is made with. */
class LynxKitInitParams : HybridKitInitParams(ContainerType.LYNX) {
    /** A module a Lynx page's scripts may call. */
    class BridgeModule(val moduleClass: Class<*>, val moduleArg: Any?)

    var templateUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    /**
     * Starts at -1, unlike width and height, which start null.
     */
    var measureWidth: Int? = -1
    var measureHeight: Int? = -1
    var enableCache = false
    var loadingEnabled = false
    var showLoading = false
    var showErrorPage = true
    var overrideUrlEnabled = false
    var cacheUrlEnabled = false
    var layoutConfig: LynxLayoutConfig? = null
    var groupName: String? = null
    var group: LynxGroup? = null
    var schema: HybridSchemaParam? = null
    var behaviors: ArrayList<Behavior>? = null
    /**
     * Keeps insertion order, like data.
     */
    val extras = LinkedHashMap<String, Any?>()
    var bridge: HybridBridge? = null
    /**
     * Keyed by string, each entry gives the module class and the argument for it.
     */
    var bridgeMethods: Map<String, BridgeModule>? = null
}

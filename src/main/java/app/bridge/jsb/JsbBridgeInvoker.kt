/*
 * Runs a legacy JSB method by name against BridgeRegistry and reports the outcome through the
 * given BridgeCallback. The callback is wrapped in a BridgeContextImpl built from the stored
 * hybridContext.
 */
package app.bridge.jsb

import com.bytedance.sdk.bridge.BridgeRegistry
import com.bytedance.sdk.bridge.model.BridgeResult
import dorveza.bridge.callback.BridgeCallback
import dorveza.bridge.method.BridgeHandler
import dorveza.context.BaseContext
import org.json.JSONObject

/**
 * JsbBridgeInvoker - JSB桥接方法调用器
 *
 * 继承自 BridgeHandler，作为HybridKit和旧版JSBridge的连接器
 *
 */
class JsbBridgeInvoker(
    val hybridContext: BaseContext
) : BridgeHandler() {

    /**
     * 调用桥接方法
     *
     * @param bridgeName 桥接方法名
     * @param params JSON格式的参数字符串
     * @param callback 回调对象
     */
    override fun invoke(
        bridgeName: String, params: String, callback: BridgeCallback
    ) {
        // Any exception inside is printed and answered by onResult with code 0 and a message
        // naming the bridge. This includes a JSONException when params is not a JSON object.
        runCatching {
            // 构建上下文
            val context = BridgeContextImpl(hybridContext, callback)

            // 解析参数
            val paramsJson = JSONObject(params)

            // 从BridgeRegistry获取方法信息
            val methodInfo = BridgeRegistry.getBridgeMethodInfoByName(bridgeName)
            if (methodInfo != null) {
                // 执行方法，返回结果不为null时立即回调
                val result = BridgeRegistry.runBridgeMethod(methodInfo, paramsJson, context)
                // When runBridgeMethod returns null, invoke sends no reply of its own.
                if (result != null) {
                    context.callback(result)
                }
            } else {
                // 方法不存在，返回错误信息
                val errorResult = BridgeResult.createErrorResult("do not has method $bridgeName")
                // Unknown names still get a reply: an error result built from the bridge name.
                context.callback(errorResult)
            }
        }.onFailure { error ->
            error.printStackTrace()
            val errorMessage = "fail to invoke JSB $bridgeName, error:${error.message}"
            callback.onResult(0, errorMessage, null)
        }
    }
}

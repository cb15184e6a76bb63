/*
 * Records timing and result data for bridge calls and then passes every lifecycle hook on to the
 * IBridgeLifeClient instances registered with it. For Web calls, onBridgeCalledStart creates the
 * call's LifeCycleMessageModel and fills the request side of the monitor builder.
 * onBridgeCallbackCallStart and onBridgeCallbackInvokeStart then stamp callback timings and report
 * resolved or rejected results to the context's monitors. onBridgeCalledEnd closes the timings,
 * sends the built monitor event and reports PV and perf. Lynx calls are reported only in
 * onBridgeCallbackInvokeStart. Each hook does its own recording first and then forwards the call
 * to the registered clients in the order they were added.
 */
package com.bytedance.sdk.xbridge.protocol

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult
import com.bytedance.sdk.xbridge.protocol.impl.lifecycle.LifeCycleMessageModel
import com.bytedance.sdk.xbridge.protocol.impl.monitor.BDXBridgeSDKMonitor
import com.bytedance.sdk.xbridge.protocol.impl.monitor.MonitorEntity
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeLifeClient
import com.bytedance.sdk.xbridge.protocol.interfaces.ShouldHandleBridgeCallResultModel
import com.bytedance.sdk.xbridge.protocol.utils.BridgeConverter
import com.lynx.react.bridge.JavaOnlyMap
import org.json.JSONObject

/**
 * 默认的 IBridgeLifeClient 实现
 */
class DefaultBridgeLifeClientImp(bridgeContext: BridgeContext) : IBridgeLifeClient() {
    /**
     * Holds clients in registration order. Duplicates are kept, so a client added twice receives
     * every forwarded hook twice.
     */
    private val bridgeLifeClients = ArrayList<IBridgeLifeClient>();

    override fun onBridgeCallbackCallStart(
        result: BridgeResult,
        call: BridgeCall,
        mContext: BridgeContext
    ) {
        // Only Web calls are recorded here. Other platforms are just forwarded.
        if (call.platform == BridgeCall.PlatForm.Web) {
            // 1. 观测埋点 ==> LifeCycleMessageModel
            val currentTimeMillis = System.currentTimeMillis()
            // Thread switch start and end get the same instant, so the recorded switch time is
            // zero. Nothing is set when onBridgeCalledStart did not create a model for this call.
            call.lifeCycleMessageModel?.apply {
                jsbCallbackThreadSwitchStart = currentTimeMillis
                jsbCallbackThreadSwitchEnd = currentTimeMillis
                jsbCallbackCallStart = currentTimeMillis
            }

            /*2. 观测埋点 ==> Monitor埋点收集*/

            //Callback
            val callbackData = result.toJSONObject()

            // 这是要给monitor的数据
            val entity = MonitorEntity()
            entity.name = call.bridgeName
            entity.url = call.url
            entity.beginTime = call.timestamp
            entity.endTime = System.currentTimeMillis()
            // The safe cast gives null when code is missing or is not stored as an Int. A null
            // code then fails the check below and is treated as a rejection.
            entity.code = callbackData.opt("code") as? Int
            entity.message = callbackData.opt("msg") as? String
            entity.rawResult = callbackData
            entity.rawRequest = JSONObject(call.rawReq)
            entity.hitBusinessHandler = call.hitBusinessHandler
            entity.nameSpace = call.nameSpace
            call.lifeCycleMessageModel?.jsbStatusCode = entity.code

            // Only code 1 counts as success. Any other value, including null, notifies
            // onBridgeRejected and files an error report.
            if (entity.code != 1) {
                mContext.getMonitor().forEach { monitor ->
                    monitor.onBridgeRejected(entity)
                }

                @Suppress("DEPRECATION")
                mContext.errorReportModel.apply {
                    jsbBridgeSdk = "BDXBridge"
                    jsbUrl = call.url
                    jsbMethodName = call.bridgeName
                    // A missing webview leaves the reported view null.
                    view = mContext.webview?.getWebView()
                    jsbErrorCode = entity.code
                    putJsbExtension("error_message", entity.message)
                }.reportJSBErrorModel()
            } else {
                mContext.getMonitor().forEach { monitor ->
                    monitor.onBridgeResolved(entity)
                }
            }
            (result.parcel as? JSONObject)?.apply {
                (opt("code") as? Int)?.let {
                    call.monitorBuilder?.code = it
                }
            }
        }


        // Forwarding runs after the recording above, so registered clients already see the updated
        // lifeCycleMessageModel fields.
        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeCallbackCallStart(result, call, mContext);
        }
    }

    override fun onBridgeCallbackInvokeStart(
        result: BridgeResult,
        call: BridgeCall
    ) {
        // Lynx results are reported here because onBridgeCallbackCallStart handles only Web.
        when (call.platform) {
            BridgeCall.PlatForm.Lynx -> {
                // With no callback map, this call is not reported at all.
                val params = call.lynxCallbackMap
                if (params != null) {
                    val entity = MonitorEntity()
                    entity.name = call.bridgeName
                    entity.url = call.url
                    entity.beginTime = call.timestamp
                    entity.endTime = System.currentTimeMillis()
                    if (params.hasKey("code")) {
                        // -1000 is the default returned when code is absent. That value is never
                        // copied, so entity.code keeps its initial value. For example, {"code":0}
                        // sets code to 0 and goes to the rejected path.
                        val code = params.getInt("code", -1000)
                        if (code != -1000) {
                            entity.code = code
                        }
                    }
                    // A missing msg becomes an empty string.
                    entity.message = params.getString("msg", "")
                    entity.rawResult = JSONObject(params)
                    if (null != call.params) {
                        // A non-null call.params must be a JavaOnlyMap, or this cast throws.
                        entity.rawRequest =
                            BridgeConverter.revertJavaOnlyMap2JSONObject(call.params as JavaOnlyMap)
                    }
                    entity.hitBusinessHandler = call.hitBusinessHandler
                    entity.nameSpace = call.nameSpace
                    // Of the entities built here, only the Lynx entity records the main-thread
                    // flag.
                    entity.runInMainThread = call.isInMainThread

                    if (entity.code != 1) {
                        call.context.getMonitor().forEach { monitor ->
                            monitor.onBridgeRejected(entity)
                        }

                        @Suppress("DEPRECATION")
                        call.context.errorReportModel.apply {
                            jsbBridgeSdk = "BDXBridge"
                            jsbUrl = call.url
                            jsbMethodName = call.bridgeName
                            view = call.context.lynxView
                            jsbErrorCode = entity.code
                            putJsbExtension("error_message", entity.message)
                        }.reportJSBErrorModel()
                    } else {
                        call.context.getMonitor().forEach { monitor ->
                            monitor.onBridgeResolved(entity)
                        }
                    }
                }
            }

            BridgeCall.PlatForm.Web -> {
                // The encode time is the span spent building the callback message. For example, a
                // begin of 100 and an end of 105 gives 5 ms.
                call.monitorBuilder?.responseEncodeDuration =
                    call.endCreateCallBaskMsgTime - call.beginCreateCallBaskMsgTime
                call.monitorBuilder?.responseSendTimestamp = call.endCreateCallBaskMsgTime
                call.lifeCycleMessageModel?.apply {
                    jsbCallbackConvertParamsStart = call.beginCreateCallBaskMsgTime
                    jsbCallbackConvertParamsEnd = call.endCreateCallBaskMsgTime
                    // Invoke start is stamped here. The matching invoke end is set in
                    // onBridgeCalledEnd.
                    jsbCallbackInvokeStart = System.currentTimeMillis()
                }
            }

            else -> {

            }
        }

        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeCallbackInvokeStart(result, call);
        }
    }

    override fun onBridgeCalledEnd(
        call: BridgeCall,
        bridgeContext: BridgeContext
    ) {
        if (call.platform == BridgeCall.PlatForm.Web) {
            // 1. 埋点 ==> 性能相关（MonitorBuilder)
            call.callbackMsg?.apply {
                // Any "null" substring, even inside a value, skips the performance event.
                // return@apply leaves only this block, so the lifecycle reporting below still
                // runs.
                if (contains("null")) {
                    return@apply
                }
                // JSON parse errors or builder errors are printed and swallowed, so lifecycle
                // reporting still happens.
                runCatching {
                    val jsonObject = JSONObject(this)
                    call.monitorBuilder?.apply {
                        // optLong yields 0 when __timestamp is missing.
                        responseReceiveTimestamp = jsonObject.optLong("__timestamp")
                        setResponseDuration()
                        setDuration()

                        call.callbackMsg?.let {
                            // This is the length in encoded bytes, not characters, so non-ASCII
                            // text counts more than once per character.
                            responseDataLength = it.toByteArray().size
                        }
                        containerType = BDXBridgeSDKMonitor.ContainerType.H5.type
                        channel = BDXBridgeSDKMonitor.channel_
                        // The event is dropped when no global monitor is set.
                        MagpieBridge.globalMonitor?.monitorEvent(build())
                    }

                }.onFailure(Throwable::printStackTrace)
            }

            // 2. 埋点 ==> 生命周期相关（LifeCycleModel）
            val currentTimeMillis = System.currentTimeMillis()
            with(call) {

                // All four end markers share one timestamp.
                lifeCycleMessageModel?.apply {
                    jsbCallbackInvokeEnd = currentTimeMillis
                    jsbFuncPlatformMethodEnd = currentTimeMillis
                    jsbCallbackCallEnd = currentTimeMillis
                    jsbFuncCallEnd = currentTimeMillis
                }

                // PV and perf are reported only for calls that got a model in onBridgeCalledStart.
                lifeCycleMessageModel?.reportPV()
                lifeCycleMessageModel?.reportPerf()
            }
        }

        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeCalledEnd(call, bridgeContext);
        }
    }

    override fun onBridgeCalledStart(
        bridgeCall: BridgeCall,
        bridgeContext: BridgeContext
    ) {
        // One timestamp is used for the end of parameter conversion, the start of the platform
        // method and the decode duration, so these values line up exactly.
        val currentTimeMillis = System.currentTimeMillis()
        if (bridgeCall.platform == BridgeCall.PlatForm.Web) {
            // A new model is created every time this hook runs and replaces any model the call
            // already had.
            bridgeCall.lifeCycleMessageModel = LifeCycleMessageModel(
                bridgeName = bridgeCall.bridgeName,
                bridgeVersion = bridgeCall.protocolVersion,
                bridgeSdk = "BDXBridge",
                view = bridgeContext.webview?.getWebView()
            )
            bridgeCall.lifeCycleMessageModel?.jsbFuncCallStart = bridgeCall.timestamp
            bridgeCall.lifeCycleMessageModel?.jsbFuncConvertParamsStart = bridgeCall.callBeginTime
            bridgeCall.lifeCycleMessageModel?.jsbFuncConvertParamsEnd = currentTimeMillis
            bridgeCall.lifeCycleMessageModel?.jsbFuncPlatformMethodStart = currentTimeMillis

            bridgeCall.monitorBuilder?.apply {
                // The decode time runs from when the call was received until now. For example, a
                // callBeginTime of 1000 and a current time of 1003 gives 3 ms.
                requestDecodeDuration = currentTimeMillis - bridgeCall.callBeginTime
                requestSendTimestamp = bridgeCall.timestamp
                requestReceiveTimestamp = bridgeCall.callBeginTime
                setRequestDuration()
                // Web calls that have a monitor builder must carry a non-null invocation, or this
                // throws.
                requestDataLength = bridgeCall.invocation!!.toByteArray().size
                method = bridgeCall.bridgeName
                url = bridgeCall.url
                appID = BDXBridgeSDKMonitor.appID
            }
        }
        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeCalledStart(bridgeCall, bridgeContext);
        }
    }

    /**
     * Event and impl-handle hooks do no recording of their own and only forward, passing values
     * such as a null bridgeCall through unchanged.
     */
    override fun onBridgeEventEnd(eventName: String, params: Any?) {
        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeEventEnd(eventName, params);
        }
    }

    override fun onBridgeEventStart(eventName: String, params: Any?) {
        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeEventStart(eventName, params);
        }
    }

    override fun onBridgeImplHandleEnd(bridgeCall: BridgeCall?, bridgeContext: BridgeContext) {
        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeImplHandleEnd(bridgeCall, bridgeContext);
        }
    }

    override fun onBridgeImplHandleStart(bridgeCall: BridgeCall?, bridgeContext: BridgeContext) {
        for (lifeClient in bridgeLifeClients) {
            lifeClient.onBridgeImplHandleStart(bridgeCall, bridgeContext);
        }
    }

    /**
     * No duplicate check is made.
     */
    fun registerIBridgeLifeClient(bridgeLifeClient: IBridgeLifeClient) {
        bridgeLifeClients.add(bridgeLifeClient);
    }

    override fun shouldHandleBridgeCall(
        call: BridgeCall,
        bridgeContext: BridgeContext
    ): ShouldHandleBridgeCallResultModel {
        // The first client that returns false decides the outcome, and later clients are not
        // consulted. That client's method is called a second time to get the model that is
        // returned.
        for (lifeClient in bridgeLifeClients) {
            if (!lifeClient.shouldHandleBridgeCall(call, bridgeContext).shouldHandleBridgeCall) {
                return lifeClient.shouldHandleBridgeCall(call, bridgeContext)
            }
        }
        // Handling is allowed when there are no clients or every client agrees.
        return ShouldHandleBridgeCallResultModel(true, null)
    }
}

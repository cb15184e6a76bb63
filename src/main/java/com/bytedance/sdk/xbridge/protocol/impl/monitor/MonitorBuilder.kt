package com.bytedance.sdk.xbridge.protocol.impl.monitor

import org.json.JSONObject

/** Collects the sizes and timings of one Web bridge call for the global monitor. */
class MonitorBuilder {
    var method: String? = null
    var url: String? = null
    var appID: String? = null
    var channel: String? = null
    var containerType: String? = null
    var code: Int = 0
    var requestSendTimestamp = 0L
    var requestReceiveTimestamp = 0L
    var requestDecodeDuration = 0L
    var requestDataLength = 0
    var responseSendTimestamp = 0L
    var responseReceiveTimestamp = 0L
    var responseEncodeDuration = 0L
    var responseDataLength = 0
    var requestDuration = 0L
        private set
    var responseDuration = 0L
        private set
    var duration = 0L
        private set

    /** From the page sending the request to the bridge taking it. */
    fun setRequestDuration() {
        requestDuration = requestReceiveTimestamp - requestSendTimestamp
    }

    /** From the bridge sending the answer to the page taking it. */
    fun setResponseDuration() {
        responseDuration = responseReceiveTimestamp - responseSendTimestamp
    }

    /** The whole round trip. */
    fun setDuration() {
        duration = responseReceiveTimestamp - requestSendTimestamp
    }

    fun build(): JSONObject = JSONObject()
        .put("method", method)
        .put("url", url)
        .put("app_id", appID)
        .put("channel", channel)
        .put("container_type", containerType)
        .put("code", code)
        .put("request_data_length", requestDataLength)
        .put("request_decode_duration", requestDecodeDuration)
        .put("request_duration", requestDuration)
        .put("response_data_length", responseDataLength)
        .put("response_encode_duration", responseEncodeDuration)
        .put("response_duration", responseDuration)
        .put("duration", duration)
}

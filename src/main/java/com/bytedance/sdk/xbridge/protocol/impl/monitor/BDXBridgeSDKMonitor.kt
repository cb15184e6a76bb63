package com.bytedance.sdk.xbridge.protocol.impl.monitor

/** What the bridge's own monitoring stamps on every event: the app, the channel, the container kind. */
object BDXBridgeSDKMonitor {
    var appID: String = ""
    var channel_: String = ""

    enum class ContainerType(val type: String) {
        H5("h5"),
        LYNX("lynx")
    }
}

package com.fenrivel.biz.rpc

/**
 * Debug-only RPC mock values handed in by the launch intent (debug and local channels).
 */
object RpcMockConfig {
    @JvmStatic
    var dyecpFdMock: String? = null

    @JvmStatic
    var mockTag: String? = null
}

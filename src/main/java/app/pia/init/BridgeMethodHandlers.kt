package app.pia.init

/** The handler of a standard bridge method the runtime config exposes. */
typealias StandardBridgeMethodHandler = BridgeMethodFactory<Any>

/** The handler of a bridge method the default bridge list exposes. */
typealias DefaultBridgeMethodHandler = BridgeMethodProvider<Any>

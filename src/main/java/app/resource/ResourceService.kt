package app.resource

/** The offline package settings of one access key. */
class AccessKeyConfig(val accessKey: String) {
    /** The host's hook for the requests of this key, if any. */
    var geckoDepender: Any? = null
}

/** The settings of all resource requests. */
class ResourceConfig(val defaultConfig: AccessKeyConfig) {
    /** How many request slots requests take in turn; 0 or less leaves them in one. */
    var poolSize = 0
    var fallbackEnabled = true
    var dependerEnabled = false
    var memoryCacheEnabled = false
    /** The URL prefixes a channel and bundle are parsed after. */
    val prefixes = mutableListOf<String>()
    val configs = mutableMapOf<String, AccessKeyConfig>()
}

/** Serves a hybrid page's resources with the given settings. */
class ResourceService(val resourceConfig: ResourceConfig)

package app.resource.config

/** The sources a request tries; locked keeps an empty list from being filled with the defaults. */
class SourceConfig {
    var sources: List<SourceType> = emptyList()
        private set
    var locked = false

    fun applySources(sources: List<SourceType>) {
        this.sources = sources.toList()
    }
}

/** What a loader's context offers: services by type. */
interface LoaderContext {
    fun <T> getService(clazz: Class<T>): T?
}

/** Where one resource request reads from: offline package key, channel, bundle and path. */
class LoaderConfig(var scene: String = "") {
    var accessKey = ""
        private set
    var channel = ""
        private set
    var bundle = ""
        private set
    /** The bundle path, as the resource's path inside its channel. */
    val path: String
        get() = bundle
    var useFallback = false
    var context: LoaderContext? = null
    val sourceConfig = SourceConfig()

    fun updateAccessKey(accessKey: String) {
        this.accessKey = accessKey
    }

    fun updateChannel(channel: String) {
        this.channel = channel
    }

    fun updateBundle(bundle: String) {
        this.bundle = bundle
    }
}

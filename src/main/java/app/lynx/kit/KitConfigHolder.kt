package app.lynx.kit

/** The kit settings the host app set, if any: what it adds to every container. */
object KitConfigHolder {
    /** The host's additions to every container, e.g. a LynxContainerInfo. */
    class KitConfig(val containerInfo: Any?)

    @Volatile
    var current: KitConfig? = null
}

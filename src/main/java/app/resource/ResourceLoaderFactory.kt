package app.resource

/** Hands out the settings a resource service runs with. */
class ResourceLoaderFactory private constructor() {
    fun getConfig(resourceService: ResourceService): ResourceConfig = resourceService.resourceConfig

    object Holder {
        val instance = ResourceLoaderFactory()
    }
}

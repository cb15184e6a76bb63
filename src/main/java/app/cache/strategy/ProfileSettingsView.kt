package app.cache.strategy

import app.resource.ResourceService

/** The loaders a resource request tries, in order, with the service that runs them. */
class ProfileSettingsView(
    val loaders: List<Class<out ResourceLoader>>,
    val resourceService: ResourceService
)

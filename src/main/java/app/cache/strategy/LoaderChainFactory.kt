/*
 * Builds the ordered list of loader classes for one load task and wraps it with the resource
 * service in a ProfileSettingsView: default leading loaders, an optional ForceLoader, one loader
 * per configured source in order, then default trailing loaders. An empty, unlocked source list is
 * filled with defaults in the task's own config.
 */
package app.cache.strategy

import app.resource.DefaultLoaders
import app.resource.ProfileSettingsViewModel
import app.resource.ResourceService
import app.resource.config.SourceType
import app.resource.loader.BuiltinLoader
import app.resource.loader.CdnLoader
import app.resource.loader.ForceLoader
import app.resource.loader.GeckoLoader
import app.resource.task.ResourceLoadTask

object LoaderChainFactory {

    val defaultSources = listOf(SourceType.GECKO, SourceType.BUILTIN, SourceType.CDN)

    fun createLoaderChain(
        resourceService: ResourceService,
        resourceLoadTask: ResourceLoadTask
    ): ProfileSettingsView {
        val config = resourceLoadTask.config
        val loaders = mutableListOf<Class<out ResourceLoader>>()
        config.sourceConfig.let {
            loaders.addAll(DefaultLoaders.leadingLoaders)
        }
        val info = resourceLoadTask.info
        // ForceLoader is added only for ProfileSettingsViewModel info with memory caching on,
        // which places it after the leading loaders and before any source loader.
        if (info is ProfileSettingsViewModel && info.memoryCache) {
            loaders.add(ForceLoader::class.java)
        }
        // A locked config keeps its empty list, so only the leading and trailing loaders remain.
        if (config.sourceConfig.sources.isEmpty() && !config.sourceConfig.locked) {
            config.sourceConfig.applySources(defaultSources)
        }
        config.sourceConfig.sources.forEach {
            when (it) {
                SourceType.GECKO -> {
                    loaders.add(GeckoLoader::class.java)
                }
                SourceType.BUILTIN -> {
                    loaders.add(BuiltinLoader::class.java)
                }
                SourceType.CDN -> {
                    loaders.add(CdnLoader::class.java)
                }
            }
        }
        config.sourceConfig.let {
            loaders.addAll(DefaultLoaders.trailingLoaders)
        }
        return ProfileSettingsView(
            loaders,
            resourceService
        )
    }
}

package app.resource

import app.cache.strategy.ResourceLoader

/** Loaders every chain runs before and after its source loaders; the app may add to them. */
object DefaultLoaders {
    val leadingLoaders = mutableListOf<Class<out ResourceLoader>>()
    val trailingLoaders = mutableListOf<Class<out ResourceLoader>>()
}

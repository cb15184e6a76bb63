package app.resource.loader

import app.cache.strategy.ResourceLoader

/** Reads a resource from the memory cache, ahead of every source. */
class ForceLoader : ResourceLoader

/** Reads a resource from a downloaded offline package. */
class GeckoLoader : ResourceLoader

/** Reads a resource from the packages built into the app. */
class BuiltinLoader : ResourceLoader

/** Reads a resource from the network. */
class CdnLoader : ResourceLoader

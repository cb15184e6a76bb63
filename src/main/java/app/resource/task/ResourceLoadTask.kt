package app.resource.task

import app.resource.config.LoaderConfig

/** One resource request: its URL, what it was made with, where it reads from, whether it preloads. */
class ResourceLoadTask(
    val url: String,
    val info: Any,
    val config: LoaderConfig,
    val isPreload: Boolean
)

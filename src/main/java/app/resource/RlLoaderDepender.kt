package app.resource

import android.net.Uri
import app.resource.config.LoaderConfig

/** Lets the host rewrite where a request reads from. */
interface RlLoaderDepender {
    fun resolveConfig(src: Uri, config: LoaderConfig): LoaderConfig
}

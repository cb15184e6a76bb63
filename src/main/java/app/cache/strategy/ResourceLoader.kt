package app.cache.strategy

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader

/** One step of a loader chain: a source a hybrid page's resource may be read from. */
typealias ResourceLoader = IHybridResourceLoader

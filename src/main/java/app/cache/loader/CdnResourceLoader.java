package app.cache.loader;

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader;

/** Reads a hybrid page's resource from the network. */
public class CdnResourceLoader implements IHybridResourceLoader {
}

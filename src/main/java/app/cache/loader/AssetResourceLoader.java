package app.cache.loader;

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader;

/** Reads a hybrid page's resource from the app's assets. */
public class AssetResourceLoader implements IHybridResourceLoader {
}

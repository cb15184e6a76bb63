package app.cache.loader;

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader;

/** Reads a hybrid page's resource from the packages built into the app. */
public class BuiltinResourceLoader implements IHybridResourceLoader {
}

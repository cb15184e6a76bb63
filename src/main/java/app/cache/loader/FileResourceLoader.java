package app.cache.loader;

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader;

/** Reads a hybrid page's resource from a file on the device. */
public class FileResourceLoader implements IHybridResourceLoader {
}

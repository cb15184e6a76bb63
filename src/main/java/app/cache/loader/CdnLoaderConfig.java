package app.cache.loader;

import java.util.ArrayList;
import java.util.List;

import app.cache.api.LoaderConfig;

/**
 * Loading from the CDN: whether to skip the cached copy, and the hosts to try in turn when
 * hostSwitchMode is 1.
 */
public class CdnLoaderConfig extends LoaderConfig {
    public boolean ignoreCache;
    public int hostSwitchMode;
    public List<String> hosts = new ArrayList<>();
}

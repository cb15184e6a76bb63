package app.hybrid.webkit.loader;

import app.hybrid.plugin.resource.ResourceService;

/**
 * The resource loader DorveZaCore gives the PIA runtime for a page: the page's resource service
 * and the context it was made for.
 */
public final class HybridResourceLoader {
    public final ResourceService resourceService;
    public final LoaderContext loaderContext;

    public HybridResourceLoader(ResourceService resourceService, LoaderContext loaderContext) {
        this.resourceService = resourceService;
        this.loaderContext = loaderContext;
    }
}

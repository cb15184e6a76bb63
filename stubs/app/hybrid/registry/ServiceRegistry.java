// Stand-in for the hybrid kit's registry of a page's services (app.hybrid.registry). No kit runtime
// runs here and registers them, so a page has none.
package app.hybrid.registry;

import app.hybrid.plugin.resource.ResourceService;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private ServiceRegistry() {
    }

    /** The resource service of the page of hybridContext, or null. */
    public ResourceService getResourceService(Object hybridContext, Object bid) {
        return null;
    }
}

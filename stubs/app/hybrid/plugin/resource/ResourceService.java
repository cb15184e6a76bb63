// Stand-in for the hybrid kit's resource service of a page (app.hybrid.plugin.resource), written from its callers, which only hand it on.
package app.hybrid.plugin.resource;

public interface ResourceService {
}

// Stand-in for the xbridge SDK's namespace setting of a container (app.security.bridge.core.config), written from its callers.
package app.security.bridge.core.config;

public interface NameSpaceConfig {
    String getNameSpace();
}

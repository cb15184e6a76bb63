package app.sdk.xbridge.core.provider;

/**
 * Names the bridge namespace that a container's methods are registered under.
 */
public interface NamespaceProvider {
    String getNameSpace();
}

/*
 * Supplies a factory and a loader that override nothing from their base types; both are built once
 * per provider, so each getter returns the same instance on every call.
 */
package app.hybrid.webkit.extension;

public final class DefaultExtensionProvider extends ExtensionProvider {
    public final ExtensionProvider.Factory defaultFactory = new ExtensionProvider.Factory() {};
    public final ExtensionProvider.Loader defaultLoader = new ExtensionProvider.Loader() {};

    @Override
    public ExtensionProvider.Loader getLoader() {
        return this.defaultLoader;
    }

    @Override
    public ExtensionProvider.Factory getFactory() {
        return this.defaultFactory;
    }
}

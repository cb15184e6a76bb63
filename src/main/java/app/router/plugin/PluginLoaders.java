/*
 * createClassLoader ignores both of its arguments and returns null on every call.
 */
package app.router.plugin;

public final class PluginLoaders {
    public static ClassLoader createClassLoader(final PluginRegistry registry, final String dependence) {
        return null;
    }
}

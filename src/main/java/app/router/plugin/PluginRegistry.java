/*
 * Plugin registry contract: registers plugins with a dependence, lists them and finds a class
 * loader by root name.
 */
package app.router.plugin;

import java.util.List;

public interface PluginRegistry {
    ClassLoader findClassLoader(String rootName);

    List<PluginHolder> getPlugins();

    void register(PluginHolder holder, String dependence);
}

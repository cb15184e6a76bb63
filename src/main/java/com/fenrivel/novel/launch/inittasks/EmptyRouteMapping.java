/*
 * Plugin registry with no plugins: getPlugins returns a new empty list on each call, register
 * ignores its arguments, and findClassLoader creates a loader through PluginLoaders for the
 * requested name.
 */
package com.fenrivel.novel.launch.inittasks;

import java.util.ArrayList;
import java.util.List;

import app.router.plugin.PluginHolder;
import app.router.plugin.PluginLoaders;
import app.router.plugin.PluginRegistry;

public final class EmptyRouteMapping implements PluginRegistry {
    @Override
    public List<PluginHolder> getPlugins() {
        return new ArrayList<>();
    }

    @Override
    public void register(PluginHolder pluginHolder, String name) {
    }

    @Override
    public ClassLoader findClassLoader(String name) {
        return PluginLoaders.createClassLoader(this, name);
    }
}

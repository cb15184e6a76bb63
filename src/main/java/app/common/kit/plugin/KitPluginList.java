package app.common.kit.plugin;

import java.util.List;

/** The plugins installed in a hybrid container. */
public class KitPluginList {
    private final List<Object> plugins;

    public KitPluginList(List<Object> plugins) {
        this.plugins = plugins;
    }

    public List<Object> getPlugins() {
        return plugins;
    }
}

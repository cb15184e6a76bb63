// Stand-in for the Godzilla crash-protection SDK's quicken-engine plugin (godzilla.plugin), written
// from its callers: a named plugin that does nothing.
package godzilla.plugin;

import app.base.crash.guard.plugin.BasePlugin;

public class QuickenEnginePlugin extends BasePlugin {
    public final String engineName;

    public QuickenEnginePlugin(String engineName) {
        this.engineName = engineName;
    }

    @Override
    public String getName() {
        return "QuickenEnginePlugin";
    }
}

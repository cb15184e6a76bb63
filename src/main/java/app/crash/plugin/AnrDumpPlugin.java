/*
 * A crash-guard plugin that keeps the Application passed to prepare and, when executed, hands it
 * to ArtOptimizer.disableDumpOatFileForANR. prepare must run first, because execute does nothing
 * while no application is stored.
 */
package app.crash.plugin;

import android.app.Application;

import app.base.crash.guard.plugin.BasePlugin;
import app.base.crash.guard.plugin.PluginState;

import com.bytedance.sysoptimizer.ArtOptimizer;

public final class AnrDumpPlugin extends BasePlugin {
    public Application application;

    @Override
    public String getName() {
        return "AnrDumpPlugin";
    }

    @Override
    public void prepare(Application application) {
        PluginState state = PluginState.INITIALIZED;
        this.application = application;
    }

    @Override
    public void execute() {
        Application application = this.application;
        if (application != null) {
            ArtOptimizer.disableDumpOatFileForANR(application);
        }
    }
}

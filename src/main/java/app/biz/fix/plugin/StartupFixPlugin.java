package app.biz.fix.plugin;

import app.base.crash.guard.plugin.BasePlugin;

/**
 * The crash-guard plugin added last at start; it is registered under its name and has no fix of
 * its own here.
 */
public class StartupFixPlugin extends BasePlugin {
    @Override
    public String getName() {
        return "StartupFixPlugin";
    }
}

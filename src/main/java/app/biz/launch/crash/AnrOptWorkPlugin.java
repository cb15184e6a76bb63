package app.biz.launch.crash;

import app.base.crash.guard.plugin.BasePlugin;

/**
 * A crash-guard plugin the app adds at start; it is registered under its name and has no fix of
 * its own here.
 */
public class AnrOptWorkPlugin extends BasePlugin {
    @Override
    public String getName() {
        return "AnrOptWorkPlugin";
    }
}

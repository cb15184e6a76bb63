// Stand-in for the Godzilla crash-protection SDK's built-in DefaultExceptionPlugin (godzilla.crash), written from
// its callers: a named plugin that does nothing.
package godzilla.crash;

import app.base.crash.guard.plugin.BasePlugin;

public class DefaultExceptionPlugin extends BasePlugin {
    @Override
    public String getName() {
        return "DefaultExceptionPlugin";
    }
}

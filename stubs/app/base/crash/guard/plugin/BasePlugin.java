// Stand-in for the crash-guard SDK's plugin base (app.base.crash.guard.plugin), written from its
// callers: a named plugin that is prepared with the application and then executed.
package app.base.crash.guard.plugin;

import android.app.Application;

public abstract class BasePlugin {

    public abstract String getName();

    public void prepare(Application application) {
    }

    public void execute() {
    }
}

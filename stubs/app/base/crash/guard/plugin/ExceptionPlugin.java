// Stand-in for the crash-guard SDK's exception plugin (app.base.crash.guard.plugin), written from
// its callers: while enabled, it is asked whether it swallows an uncaught exception.
package app.base.crash.guard.plugin;

public abstract class ExceptionPlugin extends BasePlugin {

    public boolean isEnabled() {
        return true;
    }

    /** True when the exception thrown on thread is handled here and must not crash the app. */
    public abstract boolean intercept(Thread thread, Throwable throwable) throws Throwable;
}

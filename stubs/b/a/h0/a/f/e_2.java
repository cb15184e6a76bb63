// Stand-in for the crash-protection SDK's uncaught-exception plugin base (known to the code only by
// its shortened name b.a.h0.a.f.e_2), written from its one subclass, SuperUncaughtExceptionPlugin:
// the SDK asks an enabled plugin about each uncaught exception. The SDK does not run here
// (godzilla.Godzilla only keeps its plugins), so nothing calls these.
package b.a.h0.a.f;

public abstract class e_2 {

    /** Whether the plugin takes the uncaught exception thrown on the thread. */
    public abstract boolean a(Thread thread, Throwable throwable);

    /** The plugin's name. */
    public abstract String b();

    /** Whether the plugin is enabled. */
    public boolean f() {
        return false;
    }
}

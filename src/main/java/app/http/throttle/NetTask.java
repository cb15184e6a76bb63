/*
 * Wraps a ThrottledTask in a named runnable, so running it just calls the wrapped task's execute
 * method.
 */
package app.http.throttle;

import app.concurrent.NamedRunnable;

public class NetTask extends NamedRunnable {
    public final ThrottledTask base;

    public NetTask(ThrottledTask base, String name) {
        super(name);
        this.base = base;
    }

    @Override
    public void run() {
        base.execute();
    }
}

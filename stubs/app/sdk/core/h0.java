// Stands in for the Facebook SDK's entry point under the shortened name UgImpl imports: e gives
// the executor the SDK runs its background tasks on.
package app.sdk.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class h0 {
    private static volatile Executor executor;

    private h0() {
    }

    public static Executor e() {
        if (executor == null) {
            synchronized (h0.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool(runnable -> {
                        Thread thread = new Thread(runnable, "sdk-executor");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
        }
        return executor;
    }
}

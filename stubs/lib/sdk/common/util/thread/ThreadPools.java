// Stand-in for lib.sdk.common.util.thread.ThreadPools, the maker's SDKs' shared executor, written
// from its callers.
package lib.sdk.common.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}

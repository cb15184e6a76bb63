// Stand-in for lib.sdk.bytesync.ByteSyncSdk, the sync SDK's entry, written from its callers: it
// keeps the application, config and client it is set up with; requests made before then wait in
// the task pool.
package lib.sdk.bytesync;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import lib.sdk.bytesync.client.ByteSyncClient;

public final class ByteSyncSdk {
    public static volatile ByteSyncClient instance;
    public static volatile Application application;
    public static volatile ByteSyncConfig config;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ByteSyncNotifier notifier = new ByteSyncNotifier();
    public static final ByteSyncTaskPool taskPool = new ByteSyncTaskPool();

    private ByteSyncSdk() {
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static void register(ByteSyncRequest request) {
        ByteSyncClient client = instance;
        if (client == null) {
            taskPool.tasks.items.add(request);
        } else {
            client.register(request);
        }
    }
}

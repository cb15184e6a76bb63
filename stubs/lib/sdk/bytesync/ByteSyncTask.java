// Stand-in for lib.sdk.bytesync.ByteSyncTask, which hands the pool's waiting requests to the set-up
// client, written from its callers.
package lib.sdk.bytesync;

public final class ByteSyncTask implements Runnable {
    public final ByteSyncTaskPool pool;

    public ByteSyncTask(ByteSyncTaskPool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
        for (ByteSyncRequest request : pool.tasks.items) {
            pool.tasks.items.remove(request);
            ByteSyncSdk.register(request);
        }
    }
}

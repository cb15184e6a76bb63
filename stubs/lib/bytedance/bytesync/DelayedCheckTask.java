// Stand-in for lib.bytedance.bytesync.DelayedCheckTask, which checks the channel connection again
// some time after the sync SDK started.
package lib.bytedance.bytesync;

import lib.bytedance.bytesync.connection.ConnectionChecker;

public final class DelayedCheckTask implements Runnable {
    public final SyncServiceImpl service;

    public DelayedCheckTask(SyncServiceImpl service) {
        this.service = service;
    }

    @Override
    public void run() {
        ConnectionChecker checker = service.checker;
        if (checker != null) {
            checker.start();
        }
    }
}

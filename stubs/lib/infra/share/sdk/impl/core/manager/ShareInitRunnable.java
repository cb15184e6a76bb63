package lib.infra.share.sdk.impl.core.manager;

import share.manager.token.ShareSdkManager;

/**
 * Stand-in for the share SDK's background init step: runs the manager's init (the app's share SDK manager, share.manager.token.ShareSdkManager).
 */
public class ShareInitRunnable implements Runnable {
    public final ShareSdkManager manager;

    public ShareInitRunnable(ShareSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.init();
    }
}

package lib.infra.share.sdk.impl.core.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the share SDK's manager: holds the context and the init flag; prepare and init
 * only log a line (no share channels are set up).
 */
public class ShareSdkManager {
    public Context appContext;
    public volatile boolean initialized;

    public void prepare() {
        Log.i("ShareSdkManager", "prepare");
    }

    public void init() {
        Log.i("ShareSdkManager", "init");
    }

    public static class ManagerHolder {
        public static final ShareSdkManager instance = new ShareSdkManager();
    }
}

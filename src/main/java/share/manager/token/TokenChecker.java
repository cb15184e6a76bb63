/*
 * Starts token checks through one shared instance. Each call first drops any earlier result
 * callback. If the manager's init is incomplete, it only leaves its listener on the manager.
 * Otherwise it submits a TokenParseTask, which sets tokenFound on this instance when the clipboard
 * holds a token.
 */
package share.manager.token;

import app.callback2.Tag;
import app.callback2.ToggleCallback;
import share.manager.network.executor.BackgroundExecutor;
import share.sdk.util.Logger2;

/**
 * Token解析类
 */
public class TokenChecker {

    public ToggleCallback tokenCallback;
    public boolean tokenFound = false;
    public boolean albumFound = false;


    public static class CheckerHolder {
        public static TokenChecker instance = new TokenChecker();
    }

    public Tag listener = new TokenListenerAdapter(this);

    public void handleToken2() {

        tokenCallback = null;

        // 初始化返回时才能解析token
        if (!ShareSdkManager.ManagerHolder.instance.initComplete) {
            Logger2.info("TokenCheckerManager", "share init did not complete");
            ShareSdkManager.ManagerHolder.instance.pendingListener = listener;
            return;
        }

        Logger2.info("TokenCheckerManager", "handleToken() is called");

        BackgroundExecutor.executor.submit(new TokenParseTask(this));
    }


}

/*
 * Main-thread idle hook that starts one token check; returning false removes it from the queue.
 */
package share.manager.token;

import android.os.MessageQueue;

public class TokenCheckIdleHandler implements MessageQueue.IdleHandler {
    public TokenCheckIdleHandler(ShareSdkManager manager) {
    }

    @Override
    public boolean queueIdle() {
        TokenChecker.CheckerHolder.instance.handleToken2();
        return false;
    }
}

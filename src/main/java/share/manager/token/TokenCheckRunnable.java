/*
 * Runnable that starts a token check on whatever thread runs it.
 */
package share.manager.token;

public class TokenCheckRunnable implements Runnable {
    public TokenCheckRunnable(ShareSdkManager manager) {
    }

    @Override
    public void run() {
        TokenChecker.CheckerHolder.instance.handleToken2();
    }
}

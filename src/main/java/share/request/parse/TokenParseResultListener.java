package share.request.parse;

import app.share.callback.ParseCallback;
import share.request.task.TokenFetchTask;
import share.sdk.util.Logger2;

/**
 * Takes a token request's result. Mode 0 is a clipboard token.
 */
public class TokenParseResultListener implements TokenFetchTask.TokenFetchCallback {
    public final TokenParseManager parseManager;
    public final int mode;
    public final ParseCallback parseCallback;

    public TokenParseResultListener(TokenParseManager parseManager, int mode, ParseCallback parseCallback) {
        this.parseManager = parseManager;
        this.mode = mode;
        this.parseCallback = parseCallback;
    }

    /** The request failed: the lock is released so a later pass may try again. */
    public void onFailed(int errorType) {
        Logger2.info("TokenParseManager", "parse token failed, error type is " + errorType);
        parseManager.parsing = false;
    }
}

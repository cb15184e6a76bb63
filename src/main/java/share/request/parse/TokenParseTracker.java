package share.request.parse;

import app.share.callback.ParseCallback;

/**
 * Follows one parsed token: the token text and the manager that resolves its result.
 */
public class TokenParseTracker implements ParseCallback {
    public final TokenParseManager resolver;
    public final String token;

    public TokenParseTracker(TokenParseManager resolver, String token) {
        this.resolver = resolver;
        this.token = token;
    }
}

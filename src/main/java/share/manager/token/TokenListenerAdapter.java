/*
 * Tag that keeps the token checker it was created for.
 */
package share.manager.token;

import app.callback2.Tag;

public class TokenListenerAdapter implements Tag {

    public final TokenChecker checker;

    public TokenListenerAdapter(TokenChecker checker) {
        this.checker = checker;
    }
}

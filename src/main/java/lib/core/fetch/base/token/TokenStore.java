package lib.core.fetch.base.token;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the tokens fetched for each key, with the value each one stands for.
 */
public class TokenStore {
    public final ConcurrentHashMap<String, CachedToken> tokens = new ConcurrentHashMap<>();

    public CachedToken get(String key) {
        return key == null ? null : tokens.get(key);
    }

    public void put(String key, CachedToken token) {
        if (key != null && token != null) {
            tokens.put(key, token);
        }
    }

    /**
     * A token as the server gave it: its type and when it expires, in epoch milliseconds.
     */
    public static class Token {
        public String tokenType;
        public Long expireTime;

        public Token(String tokenType, Long expireTime) {
            this.tokenType = tokenType;
            this.expireTime = expireTime;
        }

        public String getTokenType() {
            return tokenType;
        }

        public Long getExpireTime() {
            return expireTime;
        }
    }

    /**
     * A stored token and the value it was fetched with.
     */
    public static class CachedToken implements Validatable {
        public final Token token;
        public final String value;

        public CachedToken(Token token, String value) {
            this.token = token;
            this.value = value;
        }
    }
}

// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the token SDK's TokenServiceImpl, made with the host's config; it keeps the config and no token.
package bundled.account.sdk.core;

public class TokenServiceImpl {
    public final AccountHostConfig config;

    public TokenServiceImpl(AccountHostConfig config) {
        this.config = config;
    }
}

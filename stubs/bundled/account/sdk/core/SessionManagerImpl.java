// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the token SDK's SessionManagerImpl, made with the host's config; it keeps the config and no token.
package bundled.account.sdk.core;

public class SessionManagerImpl {
    public final AccountHostConfig config;

    public SessionManagerImpl(AccountHostConfig config) {
        this.config = config;
    }
}

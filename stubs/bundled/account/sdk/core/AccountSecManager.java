// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: keeps the security extras the host set.
package bundled.account.sdk.core;

import bundled.account.sdk.core.security.AccountSec;

public class AccountSecManager {
    private static final AccountSecManager INSTANCE = new AccountSecManager();

    public volatile AccountSec sec;

    public static AccountSecManager instance() {
        return INSTANCE;
    }
}

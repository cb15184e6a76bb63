// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: keeps the verification dispatcher the host set.
package bundled.account.sdk.core;

import bundled.account.sdk.core.turing.BdTuring;

public class BdTuringManager {
    private static final BdTuringManager INSTANCE = new BdTuringManager();

    public volatile BdTuring turing;

    public static BdTuringManager instance() {
        return INSTANCE;
    }
}

// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its callers: what the host app hands the account SDK (app.passport.NetConfig is it, with the
// app's own types); getIMonitor gives the host's monitor.
package bundled.account.sdk.core;

import android.content.Context;

import com.bytedance.sdk.account.utils.IMonitor;

import bundled.account.sdk.core.security.AccountSec;
import bundled.account.sdk.core.turing.BdTuring;

public interface AccountHostConfig {
    Context getApplicationContext();

    boolean isLocalTest();

    IMonitor createMonitor();

    BdTuring createDispatcher();

    AccountSec createExtras();

    default IMonitor getIMonitor() {
        return createMonitor();
    }
}

// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: createDefault gives the SDK's default account service; nobody is signed in.
package bundled.account.sdk.core;

import bundled.account.sdk.service.locator.api.AccountServiceApi;

public class AuthConfigs implements AccountServiceApi {
    public static AuthConfigs createDefault() {
        return new AuthConfigs();
    }
}

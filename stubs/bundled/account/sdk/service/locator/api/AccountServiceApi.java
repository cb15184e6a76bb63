// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its callers: the account service registered with the service locator.
package bundled.account.sdk.service.locator.api;

public interface AccountServiceApi {
}

// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the security extras the host hands the SDK (app.auth.marker.AuthMarker is one).
package bundled.account.sdk.core.security;

public interface AccountSec {
}

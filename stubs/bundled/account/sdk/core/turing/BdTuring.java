// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the verification dispatcher the host hands the SDK (app.auth.callback.AuthListener is one).
package bundled.account.sdk.core.turing;

public interface BdTuring {
}

// Stands in for the account provider of the verification (Turing) SDK's config, under the name
// MonitorUtils casts it to; written from that caller. The host's callback (sdk.core.network.Callback,
// which app.account.callback.AccountCallback implements) is one.
package app.host.business.verify.impl;

/**
 * Gives the verification module the host app's signed-in account.
 */
public interface HostAccountProvider {
}

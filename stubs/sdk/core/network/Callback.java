// Stand-in for sdk.core.network.Callback, the callback that the maker's verification (Turing) SDK
// takes from the host app, written from its one implementer, app.account.callback.AccountCallback,
// which adds nothing to it; no member of it is called. It is the account provider of the SDK's config.
package sdk.core.network;

public interface Callback extends app.host.business.verify.impl.HostAccountProvider {
}

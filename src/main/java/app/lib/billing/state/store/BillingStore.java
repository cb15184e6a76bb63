package app.lib.billing.state.store;

/** app.billing.state.store.BillingStore under the name StateContext imports. */
public interface BillingStore extends app.billing.state.store.BillingStore {
}

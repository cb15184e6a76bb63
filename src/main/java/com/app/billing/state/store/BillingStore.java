package com.app.billing.state.store;

/** app.billing.state.store.BillingStore under the name BillingStateMachine imports. */
public interface BillingStore extends app.lib.billing.state.store.BillingStore {
}

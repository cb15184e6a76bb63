package com.app.billing.state.store;

/** app.billing.state.store.MemoryCache under the name BillingStateMachine imports. */
public class MemoryCache extends app.lib.billing.state.store.MemoryCache {
}

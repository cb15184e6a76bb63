package app.lib.billing.state.store;

/** app.billing.state.store.MemoryCache under the name StateContext imports. */
public class MemoryCache extends app.billing.state.store.MemoryCache {
}

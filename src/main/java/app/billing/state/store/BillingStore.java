package app.billing.state.store;

/** Where the billing machine reads the orders already handled for a user token. */
public interface BillingStore {

    /** The cached orders of the token, or null when none are kept. */
    CacheOrder getCacheOrder(String token);
}

package app.billing.state.store;

import billing.PurchaseSubEntity;

import java.util.HashMap;

/** The purchases the billing machine keeps in memory while a flow runs, by key. */
public class MemoryCache {

    public final HashMap<String, PurchaseSubEntity> cache = new HashMap<>();

    public final PurchaseSubEntity remove(String key) {
        return cache.remove(key);
    }
}

// Stand-in for com.bytedance.reading.bytebillingapi.IByteBilling (the maker's billing service), written from its callers.
package com.bytedance.reading.bytebillingapi;

public interface IByteBilling {
    /** Restores the user's subscriptions. */
    void restoreSubProduct();
}

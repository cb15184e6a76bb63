/*
 * Adds no behaviour: the only member is a constructor that hands every argument, in order, to
 * VerificationState, so all the work comes from that superclass.
 */
package app.billing.state;

import app.billing.state.store.BillingStore;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

/** VerificationState (the order check) under the name BillingStateMachine's VerificationState uses. */
public class VerifyOrderAction extends VerificationState {

    /**
     * The store, memory cache and retry interval list are passed as references and shared with the
     * superclass.
     */
    public VerifyOrderAction(BillingApi businessAction, BillingClient billingClient, BillingStateMachine sm, BillingStore store, MemoryCache memoryCache, ArrayList<Long> retryAfterOrderCompletionInterval) {
        super(businessAction, billingClient, sm, store, memoryCache, retryAfterOrderCompletionInterval);
    }
}

/*
 * Adds no behaviour: the only member is a constructor that hands its seven arguments, in the same
 * order, to PurchasedState, so all the work comes from that superclass.
 */
package app.billing.state;

import app.billing.state.store.BillingStore;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

/** PurchasedState (the purchased-order work) under the name BillingStateMachine's PurchasedState uses. */
public class PurchasedAction extends PurchasedState {

    /**
     * The store, memory cache, retry list and purchases listener are passed as references, so the
     * superclass shares them with whoever built this action.
     */
    public PurchasedAction(BillingApi businessAction, BillingClient billingClient, BillingStateMachine stateMachine, BillingStore localStore, MemoryCache memoryCache, ArrayList<Long> retryAfterOrderCompletionInterval, PurchasesUpdatedListenerImpl purchasesUpdatedListenerImpl) {
        super(businessAction, billingClient, stateMachine, localStore, memoryCache, retryAfterOrderCompletionInterval, purchasesUpdatedListenerImpl);
    }
}

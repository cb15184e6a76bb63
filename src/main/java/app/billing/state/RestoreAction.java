/*
 * Adds no behaviour: the only member is a constructor that hands every argument, in order, to
 * RestoreState, so all the work comes from that superclass.
 */
package app.billing.state;

import app.billing.state.store.BillingStore;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

/** RestoreState (the restore work) under the name BillingStateMachine's RestoreState uses. */
public class RestoreAction extends RestoreState {

    /**
     * This one takes the retry intervals used before an order completes, unlike the
     * after-completion list the other actions take.
     */
    public RestoreAction(BillingApi businessAction, BillingClient billingClient, BillingStateMachine sm, BillingStore store, MemoryCache memoryCache, ArrayList<Long> retryBeforeOrderCompletionInterval) {
        super(businessAction, billingClient, sm, store, memoryCache, retryBeforeOrderCompletionInterval);
    }
}

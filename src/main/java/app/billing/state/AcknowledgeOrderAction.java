/*
 * Adds no behaviour: the only member is a constructor that hands every argument, including the
 * retry intervals, to AcknowledgeOrderState unchanged.
 */
package app.billing.state;

import app.lib.billing.state.store.BillingStore;
import billing.BillingApi;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

/** AcknowledgeOrderState (the acknowledge work) under the name BillingStateMachine's AcknowledgeOrderState uses. */
public class AcknowledgeOrderAction extends AcknowledgeOrderState {

    /**
     * The retry interval list is passed on as the same object, so later changes to it are seen by
     * the superclass.
     */
    public AcknowledgeOrderAction(BillingApi businessAction, BillingClient billingClient, BillingStateMachine sm, BillingStore store, ArrayList<Long> retryAfterOrderCompletionInterval) {
        super(businessAction, billingClient, sm, store, retryAfterOrderCompletionInterval);
    }
}

/*
 * Bundles the billing API, state machine, store and retry intervals for states to share, plus a
 * mutable retryCount that starts at zero.
 */
package app.billing.state;

import billing.BillingApi;
import app.lib.billing.state.store.BillingStore;
import app.lib.billing.state.store.MemoryCache;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

final public class StateContext {
    public final BillingApi businessAction;
    public final BillingStateMachine stateMachine;
    public final BillingStore store;
    public final ArrayList<Long> retryIntervals;

    /**
     * Nothing in this class reads or changes it; any bounds check against retryIntervals is up to
     * its users.
     */
    public int retryCount;

    public StateContext(
            BillingApi businessAction,
            BillingClient billingClient,
            BillingStateMachine sm,
            BillingStore store,
            MemoryCache memoryCache,
            ArrayList<Long> retryAfterOrderCompletionInterval) {
        super();
        this.businessAction = businessAction;
        this.stateMachine = sm;
        this.store = store;
        this.retryIntervals = retryAfterOrderCompletionInterval;
    }


}

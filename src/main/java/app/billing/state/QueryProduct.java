/*
 * Offers two queries. The product query goes to the business server, and its result or error is
 * handed to consumers holding the listener and, on success, the billing client. The subscription
 * purchase query goes straight to the billing library, and QueryPurchasesCallback relays the
 * answer.
 */
package app.billing.state;

import android.util.Log;


import org.jetbrains.annotations.NotNull;

import billing.BillingApi;
import billing.PurchaseUpdateListener;
import billing.QueryCallback;
import com.android.billingclient.api.BillingClient;

public final class QueryProduct {

    private static final String TAG = "byte_billing";

    public final void queryProductDetailsAsync(
            @NotNull BillingClient billingClient,
            @NotNull final BillingApi businessAction,
            @NotNull final QueryCallback listener
    ) {
        Log.i(TAG, "IdleState,QueryProduct.queryProductDetailsAsync: query from business server ");
        // The error consumer gets only the listener, not the billing client.
        businessAction.queryProducts().subscribe(
                new IdleQueryProductConsumer(listener, billingClient),
                new IdleQueryProductErrorConsumer(listener)
        );
    }

    /**
     * Every outcome, a failure to reach the billing service too, reaches listener through
     * QueryPurchasesCallback.
     */
    public final void querySubPurchasesAsync(
            @NotNull BillingClient billingClient,
            @NotNull final BillingApi businessAction,
            @NotNull final PurchaseUpdateListener listener
    ) {
        Log.i(TAG, "QueryProduct.querySubPurchasesAsync: 83 ");

        QueryPurchasesCallback callback = new QueryPurchasesCallback(listener);

        // "subs" is the billing library's product type for subscriptions, so one-time purchases
        // are not returned here.
        billingClient.queryPurchasesAsync("subs", callback);
    }
}

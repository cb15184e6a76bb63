/*
 * Adapts the billing library's purchase-query callback to the business PurchaseUpdateListener,
 * such as ByteBillingStore, and passes the result and the list through unchanged after logging
 * them.
 */
package app.billing.state;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

import billing.PurchaseUpdateListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class QueryPurchasesCallback implements PurchasesResponseListener {

    private static final String TAG = "byte_billing";

    @NotNull
    public final PurchaseUpdateListener listener;

    public QueryPurchasesCallback(@NotNull PurchaseUpdateListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onQueryPurchasesResponse(
            @NotNull com.android.billingclient.api.BillingResult result,
            @NotNull List<Purchase> purchaseList
    ) {
        Log.i(TAG, "IdleState,QueryProduct.onQueryPurchasesResponse: " +
                "billingResult=" + result + "  ***purchaseList=" + purchaseList);
        // The response code is not checked here, so a failed query reaches the listener as well,
        // together with whatever list the library returned.
        listener.onPurchaseUpdated(result, purchaseList);
    }
}

package billing;


import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Purchase Listener
 */
public interface PurchaseUpdateListener {

    /**
     * Receives the billing library's own BillingResult along with the updated purchases, unlike
     * PurchaseCallback's app-level result.
     */
    void onPurchaseUpdated(com.android.billingclient.api.BillingResult result, List<? extends Purchase> list);

}

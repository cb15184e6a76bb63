/*
 * Lets the inherited PurchasesUpdatedListenerImpl handle each purchase update first, then logs the
 * result and purchase list; if the superclass throws, nothing is logged.
 */
package app.billing.state;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

final public class StartupState extends PurchasesUpdatedListenerImpl {

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> data) {
        super.onPurchasesUpdated(result, data);
        String msg = "StartupState.onPurchasesUpdated: result=" + result + " data=" + data;
        Log.i("byte_billing", msg);
    }
}

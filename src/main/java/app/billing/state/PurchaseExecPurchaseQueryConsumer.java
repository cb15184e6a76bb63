/*
 * Receives the ProductSpec found by the product query during execPurchase and logs it under the
 * billing tag. The method then ends by throwing a NullPointerException, from requireNonNull for a
 * null spec and from the closing throw otherwise. The held purchase and action are not read.
 */
package app.billing.state;

import android.util.Log;

import billing.ProductSpec;
import billing.PurchaseSubEntity;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class PurchaseExecPurchaseQueryConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final PurchaseAction mPushMessage;

    public PurchaseExecPurchaseQueryConsumer(PurchaseSubEntity purchaseSubEntity, PurchaseAction purchaseAction) {
        this.mQueryDeviceBindBefore = purchaseSubEntity;
        this.mPushMessage = purchaseAction;
    }

    @Override
    public final void accept(Object object) {
        ProductSpec productSpec = (ProductSpec) object;
        String message = "PurchaseAction.execPurchase: onQueryProduct result==" + productSpec + " ";
        Log.i("byte_billing", message);
        Objects.requireNonNull(productSpec);
        throw null;
    }
}

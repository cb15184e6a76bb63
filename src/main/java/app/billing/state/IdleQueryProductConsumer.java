/*
 * Receives a ProductSpec from the idle-state product-details query and logs it under the billing
 * tag. The method then ends by throwing a NullPointerException, from requireNonNull when the spec
 * is null and from the closing throw otherwise. The BillingClient and QueryCallback it holds are
 * not read here.
 */
package app.billing.state;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import billing.ProductSpec;
import billing.QueryCallback;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class IdleQueryProductConsumer
implements Consumer {
    public final BillingClient mPushMessage;
    public final QueryCallback mUserEventSender;

    public IdleQueryProductConsumer(QueryCallback queryCallback, BillingClient billingClient) {
        this.mUserEventSender = queryCallback;
        this.mPushMessage = billingClient;
    }

    @Override
    public final void accept(Object object) {
        ProductSpec productSpec = (ProductSpec) object;
        String message = "IdleState QueryProduct.queryProductDetailsAsync: it=" + productSpec + " ";
        Log.i("byte_billing", message);
        Objects.requireNonNull(productSpec);
        throw null;
    }
}

// Stand-in for the pay SDK's payment service (the store's billing flow): no payment is ever made
// here. pay answers that the order was not paid; an activity result is never the SDK's.
package core.sdk.pay.api;

import android.app.Activity;
import android.content.Intent;

import core.sdk.pay.api.model.PayRequest;

public class PayService {
    /** Starts the payment of request; true only when it was paid, which this stand-in never is. */
    public boolean pay(Activity activity, PayRequest request) {
        return false;
    }

    /** Hands on a result the payment flow started; true when it was the SDK's. */
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}

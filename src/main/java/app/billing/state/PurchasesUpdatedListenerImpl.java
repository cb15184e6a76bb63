/*
 * Receives purchase updates from the billing library, turns the library's integer response code
 * into the business ResponseCode and forwards the result with the purchase list to callback. The
 * class is abstract, and callback is a public field that must be set from outside. Until it is
 * set, updates are dropped before they are logged.
 */
package app.billing.state;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import billing.BillingResult;
import billing.PurchaseCallback;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

// 统一接收购买列表回调
public abstract class PurchasesUpdatedListenerImpl implements PurchasesUpdatedListener {

    private static final String TAG = "byte_billing";

    /**
     * Must be set before the billing library delivers updates; any update that arrives while it is
     * null is lost.
     */
    public PurchaseCallback callback;

    @Override
    public void onPurchasesUpdated(@NotNull com.android.billingclient.api.BillingResult result, @Nullable List<Purchase> purchases) {
        // Returns before logging, so a dropped update leaves no log line.
        if (callback == null) return;

        Log.i(TAG, "PurchasesUpdatedListenerImpl.onPurchasesUpdated: " +
                "result=" + result + " Purchase data=" + purchases);
        if (callback != null) {
            // 将结算库返回的响应码转换为业务侧的响应码
            int responseCode = result.getResponseCode();
            // Only the debug message and the mapped code reach the callback; other parts of the
            // library result are not passed on.
            String debugMessage = result.getDebugMessage();
            BillingResult.ResponseCode code;
            // Maps the response code onto the business ResponseCode by value. Any unlisted
            // value, such as 9, falls to RESPONSE_CODE_UNSPECIFIED, the same as -999. A new code
            // must be added here to reach the callback as itself.
            switch (responseCode) {
                case -999:
                    code = BillingResult.ResponseCode.RESPONSE_CODE_UNSPECIFIED;
                    break;
                case 11:
                    code = BillingResult.ResponseCode.EXPIRED_OFFER_TOKEN;
                    break;
                case -3:
                    code = BillingResult.ResponseCode.SERVICE_TIMEOUT;
                    break;
                case -2:
                    code = BillingResult.ResponseCode.FEATURE_NOT_SUPPORTED;
                    break;
                case -1:
                    code = BillingResult.ResponseCode.SERVICE_DISCONNECTED;
                    break;
                case 0:
                    // For example, a result with code 0 and two purchases reaches the callback as
                    // OK with the same two-item list.
                    code = BillingResult.ResponseCode.OK;
                    break;
                case 1:
                    code = BillingResult.ResponseCode.USER_CANCELED;
                    break;
                case 2:
                    code = BillingResult.ResponseCode.SERVICE_UNAVAILABLE;
                    break;
                case 3:
                    code = BillingResult.ResponseCode.BILLING_UNAVAILABLE;
                    break;
                case 4:
                    code = BillingResult.ResponseCode.ITEM_UNAVAILABLE;
                    break;
                case 5:
                    code = BillingResult.ResponseCode.DEVELOPER_ERROR;
                    break;
                case 6:
                    code = BillingResult.ResponseCode.ERROR;
                    break;
                case 7:
                    code = BillingResult.ResponseCode.ITEM_ALREADY_OWNED;
                    break;
                case 8:
                    code = BillingResult.ResponseCode.ITEM_NOT_OWNED;
                    break;
                default:
                    code = BillingResult.ResponseCode.RESPONSE_CODE_UNSPECIFIED;
                    break;
            }
            // purchases is passed through unchanged and may be null. The BillingResult carries the
            // text from the result's debug message.
            callback.onPurchases(new BillingResult(code, debugMessage), purchases);
        }
    }
}

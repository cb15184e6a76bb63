package billing;


import java.util.List;

/**
 * Receives the library's BillingResult, a query list and a ProductInfo.
 */
public interface QueryCallback {

    void onQueried(final com.android.billingclient.api.BillingResult result, final List<?> list, final ProductSpec.ProductInfo productInfo);
}

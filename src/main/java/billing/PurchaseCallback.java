package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives a purchase outcome: a non-null BillingResult with a possibly null purchase list, or an
 * error result.
 */
public interface PurchaseCallback {

    void onPurchases(@NonNull BillingResult billingResult, @Nullable List<? extends Purchase> purchases);

    void onError(final BillingResult result);
}

/*
 * On each purchase update it builds one analytics record under the event
 * "dev_bytebilling_all_order", logs it, then clears it. The record holds the server purchase list
 * as text and, when an order is cached for the current business token, that order's items as text.
 * Nothing is kept between calls, so each update is reported on its own.
 */
package app.billing.state;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

import app.billing.state.analytics.Analytics;
import app.billing.state.store.BillingStore;
import app.billing.state.store.CacheOrder;
import billing.BillingApi;
import billing.PurchaseUpdateListener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ByteBillingStore implements PurchaseUpdateListener {
    private static final String TAG = "byte_billing";

    public final BillingStore localStore;
    public final BillingApi businessAction;

    public ByteBillingStore(@NotNull BillingStore localStore, @NotNull BillingApi businessAction) {
        this.localStore = localStore;
        this.businessAction = businessAction;
    }

    @Override
    public void onPurchaseUpdated(@NotNull com.android.billingclient.api.BillingResult billingResult, @NotNull List<? extends Purchase> purchases) {
        Log.i(TAG, "ByteBillingStore.reportOrder: onQueryPurchasesResponse ");

        Analytics al = Analytics.INSTANCE;
        al.putString("dev_bytebilling_all_order", "server_order_json", purchases.toString());
        // The cache is looked up by the business token, so an order cached under another token is
        // not reported; with no cached order, only server_order_json is recorded.
        CacheOrder cacheOrder = localStore.getCacheOrder(businessAction.getToken());
        if (cacheOrder != null) {
            al.putString("dev_bytebilling_all_order", "cache_order_json", String.valueOf(cacheOrder.getItems()));
        }

        // Params are read back after both puts and logged only when the event has any.
        ConcurrentHashMap<String, Object> params = al.getParams("dev_bytebilling_all_order");
        if (params != null) {
            Log.i(TAG, "STATISTICS event=dev_bytebilling_all_order params=" + params);
        }

        // Clearing runs last, after the params have been read and logged.
        al.clear("dev_bytebilling_all_order");
    }
}

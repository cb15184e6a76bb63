/*
 * Resumes an interrupted subscription purchase for the billing state machine. restoreBilling first
 * looks in the memory cache for a pending launch-flow entity and hands it straight to the machine.
 * Only when none is cached does it ask BillingClient for the user's subscription purchases. The
 * async listener drops purchases the BillingStore cache order already records as empowered, then
 * ones that are acknowledged or not in PURCHASED state, and posts the rest as message 151, or
 * message 8 when none remain. A failed query is re-posted as message 7 after a delay taken in turn
 * from retryIntervals, and retryCount carries the position across calls.
 */
package app.billing.state;

import android.util.Log;

import app.billing.state.analytics.Analytics;
import app.billing.state.store.BillingStore;
import app.billing.state.store.CacheOrder;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import billing.BillingResult;
import billing.PurchaseSubEntity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RestoreState {
    public final BillingApi businessAction;

    public final BillingClient billingClient;

    public final BillingStateMachine stateMachine;

    public final BillingStore store;

    /**
     * Delays, one per retry, used when re-posting message 7 after a failed purchase query; its
     * size caps how many retries are made.
     */
    public final ArrayList<Long> retryIntervals;

    public final MemoryCache memoryCache;

    /**
     * Index of the next delay in retryIntervals; this class only increments it, so every
     * restoreBilling call on one instance draws on the same retry budget.
     */
    public int retryCount;

    public RestoreState(BillingApi businessAction, BillingClient billingClient, BillingStateMachine sm, BillingStore store, MemoryCache memoryCache, ArrayList<Long> retryBeforeOrderCompletionInterval) {
        this.businessAction = businessAction;
        this.billingClient = billingClient;
        this.stateMachine = sm;
        this.store = store;
        this.memoryCache = memoryCache;
        this.retryIntervals = retryBeforeOrderCompletionInterval;
    }

    public final void restoreBilling() {
        // An entity under this key takes priority: when present, the method returns without
        // querying BillingClient at all.
        PurchaseSubEntity launchBillingData = this.memoryCache.cache.get("cache_key_launch_billing_flow");
        String str = "RestoreState.restoreBillingInMemoryCache: data=" + launchBillingData + " ";
        Log.i("byte_billing", str);
        if (launchBillingData != null) {
            this.stateMachine.sendMessage(9, launchBillingData);
            Analytics analytics = Analytics.INSTANCE;
            analytics.newEvent("dev_bytebilling_restore_subscribe");
            // restore_type 0 marks a restore from the memory cache; the query path below records 1
            // instead.
            analytics.put("restore_type", 0);
            analytics.send();
            return;
        }
        Log.i("byte_billing", "RestoreState.restoreBilling: call billingClient.queryPurchasesAsync now ");
        BillingClient billingClient = this.billingClient;
        PurchasesResponseListener purchaseResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchaseList) {
                // Purchase(String, String) declares a checked exception; it is passed on unchecked
                try {
                    RestoreState state = RestoreState.this;
                    String resultMsg = "RestoreState.onQueryPurchasesResponse: billingResult=" + billingResult + " purchaseList=" + purchaseList;
                    Log.i("byte_billing", resultMsg);
                    // 0 is BillingClient's OK response code; any other code skips the list
                    // handling and goes to the retry path.
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == 0) {
                        if (purchaseList.size() > 0) {
                            List<Purchase> netPurchaseList = purchaseList;
                            Log.i("byte_billing", "RestoreState.handlePurchasedList: 588 ");
                            ArrayList<Purchase> handledList = new ArrayList<>(8);
                            // The cached order is looked up by the business token, so items cached
                            // under another token never mark a live purchase as handled.
                            CacheOrder orderResponse = state.store.getCacheOrder(state.businessAction.getToken());
                            if (orderResponse != null) {
                                Iterable<CacheOrder.CacheItem> items = orderResponse.getItems();
                                if (items != null) {
                                    for (CacheOrder.CacheItem item : items) {
                                        String json = item.getJson();
                                        String signature = item.getSignature();
                                        if (json != null && signature != null) {
                                            // Rebuilding a Purchase from the cached json and
                                            // signature yields the purchase token to compare
                                            // against each live purchase.
                                            Purchase purchase = new Purchase(json, signature);
                                            for (Purchase netPurchase : netPurchaseList) {
                                                // A purchase counts as handled only if its token matches a
                                                // cached item whose response code is the empowerment
                                                // success code; a matching item with any other code
                                                // leaves the purchase to be restored.
                                                if (Objects.equals(purchase.getPurchaseToken(), netPurchase.getPurchaseToken()) && item.getResponseCode() == BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_EMPOWER_SUCCESS) {
                                                    String matchMsg = "RestoreState.handlePurchasedList: purchase=" + purchase + "===netPurchase=" + netPurchase;
                                                    Log.i("byte_billing", matchMsg);
                                                    handledList.add(netPurchase);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Drops every handled purchase from the live list; for example, three
                            // live purchases where one token matches an empowered cached item
                            // leave two.
                            netPurchaseList.removeAll(handledList);
                            if (netPurchaseList.size() > 0) {
                                List<Purchase> acknowledgedList = new ArrayList<>(8);
                                for (Purchase purchase2 : netPurchaseList) {
                                    // A purchase lands in acknowledgedList if it is acknowledged
                                    // or not PURCHASED; one meeting both conditions is added
                                    // twice, and removeAll still removes it just once from the
                                    // live list.
                                    if (purchase2.isAcknowledged()) {
                                        acknowledgedList.add(purchase2);
                                    }
                                    if (purchase2.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                        acknowledgedList.add(purchase2);
                                    }
                                }
                                String acknowledgedMsg = "RestoreState.handlePurchasedList: has Acknowledged purchase  acknowledgedList=" + acknowledgedList;
                                Log.i("byte_billing", acknowledgedMsg);
                                netPurchaseList.removeAll(acknowledgedList);
                            }
                            // Only unacknowledged purchases in PURCHASED state reach here; the
                            // whole list goes to the machine in one message 151, while analytics
                            // gets one restore_type 1 event per purchase carrying its order id,
                            // token and JSON.
                            if (netPurchaseList.size() > 0) {
                                Log.i("byte_billing", "RestoreState.handlePurchasedList: has Purchased .sendMessage( EVENT_RESTORE_PURCHASED,purchaseList) ");
                                state.stateMachine.sendMessage(151, netPurchaseList);
                                for (Purchase restored : netPurchaseList) {
                                    Analytics analytics = Analytics.INSTANCE;
                                    analytics.newEvent("dev_bytebilling_restore_subscribe");
                                    analytics.put("restore_type", 1);
                                    analytics.put("order_id", restored.getOrderId());
                                    analytics.put("purchase_token", restored.getPurchaseToken());
                                    analytics.put("original_json", restored.getOriginalJson());
                                    analytics.send();
                                }
                                return;
                            }
                            Log.i("byte_billing", "RestoreState.handlePurchasedList: no need restore purchase sendMessage(EVENT_ACTION_DONE)");
                            // Every live purchase was filtered out, so message 8, which the log
                            // names EVENT_ACTION_DONE, is sent instead of a restore.
                            state.stateMachine.sendEmptyMessage(8);
                            return;
                        }
                        Log.i("byte_billing", "RestoreState.onQueryPurchasesResponse:no Purchased. sendMessage(EVENT_ACTION_DONE) ");
                        // An OK response with an empty list also ends with message 8.
                        state.stateMachine.sendEmptyMessage(8);
                        return;
                    }
                    String retryMsg = "RestoreState.onQueryPurchasesResponse: error retry.sendMessage(EVENT_EXEC_RESTORE retryCount=" + state.retryCount + ' ';
                    Log.i("byte_billing", retryMsg);
                    // With intervals [1000, 3000], the first failure posts message 7 after 1000
                    // and sets retryCount to 1, the second posts after 3000 and sets it to 2, and
                    // the third fails this check.
                    if (state.retryCount < state.retryIntervals.size()) {
                        BillingStateMachine billingStateMachine = state.stateMachine;
                        Long interval = state.retryIntervals.get(state.retryCount);
                        billingStateMachine.sendMessageDelayed(7, interval.longValue());
                        state.retryCount++;
                        return;
                    }
                    // Retries are used up, so the action ends with message 8 rather than another
                    // query.
                    state.stateMachine.sendEmptyMessage(8);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Because the generic cast is erased, the original throwable is thrown unchanged and
            // unwrapped; the return type only lets callers write throw rethrow(...).
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // "subs" limits the query to subscription purchases; the result arrives later in the
        // listener above, so on this path restoreBilling returns before any message is sent.
        billingClient.queryPurchasesAsync("subs", purchaseResponseListener);
    }
}

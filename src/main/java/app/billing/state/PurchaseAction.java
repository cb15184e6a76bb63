/*
 * Runs the purchase and order-restore steps for the billing state machine. Both entry points first
 * call isPurchasedInCache. On a hit they report EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE
 * to the entity's listener, record an analytics event keyed by entity.toString() and send
 * EVENT_ACTION_DONE to stateMachine. On a miss they query products from the business server and
 * pass the result or error to consumer classes, which receive the entity and this action. The
 * cache check rebuilds each cached order as a Purchase and matches it by purchase token.
 */
package app.billing.state;

import android.annotation.SuppressLint;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

import app.billing.state.analytics.Analytics;
import app.billing.state.store.BillingStore;
import app.billing.state.store.CacheOrder;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import billing.BillingResult;
import billing.PurchaseSubEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PurchaseAction {

    private static final String TAG = "byte_billing";
    /**
     * Message sent to stateMachine when an action ends from the cache without querying the
     * business server.
     */
    private static final int EVENT_ACTION_DONE = 8;

    public final BillingApi businessAction;
    public final BillingClient billingClient;
    public final BillingStateMachine stateMachine;
    public final BillingStore localStore;
    public final PurchasesUpdatedListenerImpl purchasesListener;
    public final ArrayList<Long> retryBeforeOrderCompletionInterval;
    public int retryIndex;
    public final IdleState actionState;

    public PurchaseAction(@NotNull BillingApi businessAction,
                          @NotNull BillingClient billingClient,
                          @NotNull BillingStateMachine stateMachine,
                          @NotNull BillingStore localStore,
                          @NotNull MemoryCache memoryCache,
                          @NotNull ArrayList<Long> retryBeforeOrderCompletionInterval,
                          @NotNull PurchasesUpdatedListenerImpl purchasesUpdatedListenerImpl) {
        this.businessAction = businessAction;
        this.billingClient = billingClient;
        this.stateMachine = stateMachine;
        this.localStore = localStore;
        this.retryBeforeOrderCompletionInterval = retryBeforeOrderCompletionInterval;
        this.purchasesListener = purchasesUpdatedListenerImpl;
        // Each PurchaseAction creates its own IdleState.
        actionState = new IdleState();
    }


    /**
     * 收款：发起购买请求
     */
    @SuppressLint("CheckResult")
    public final void execPurchase(@NotNull PurchaseSubEntity entity) {
        Log.i(TAG, "PurchaseAction.execPurchase: " +
                "query from business server entity=" + entity);
        // A hit skips the business server entirely, so an order already granted is not bought
        // again.
        if (isPurchasedInCache(entity)) {
            // The listener is optional, so each callback is guarded; with no listener only
            // analytics and the state machine message happen.
            if (entity.listener != null) {
                //在本地订单信息中，回调订阅结果
                entity.listener.onError(new BillingResult(
                        BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE, null, 2));
            }
            // onPurchases gets the same in-cache code and a null purchase list, so listeners must
            // accept null here.
            if (entity.listener != null) {
                //因为是已经购买在，回调订单列表
                entity.listener.onPurchases(new BillingResult
                        (BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE,
                                null, 2), null);
            }
            //记录统计事件
            Analytics.INSTANCE.start(entity.toString());
            // start must come before the puts and finish after them, all keyed by the same
            // entity.toString() text.
            Analytics.INSTANCE.put(entity.toString(),
                    "subscribe_result",
                    BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE.getValue()
            );
            Analytics.INSTANCE.put(entity.toString(),
                    "isrestore",
                    entity.isRestore
            );
            Analytics.INSTANCE.finish(entity.toString());
            //结束本状态机
            Log.i(TAG, "PurchaseAction.execPurchase: hasPurchased " +
                    " EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE  " +
                    "  sendMessage(EVENT_ACTION_DONE) ");
            // Sent last, after the listener and analytics have run, so the state machine moves on
            // only once the result is reported.
            stateMachine.sendMessage(EVENT_ACTION_DONE);
        } else {
            //没有支付过，发起购买请求
            businessAction.queryProducts().subscribe(
                    new PurchaseExecPurchaseQueryConsumer(entity, this),
                    new PurchaseExecPurchaseQueryErrorConsumer(this, entity)
            );
        }
    }

    /**
     * 补单：业务服务器补单
     */
    @SuppressLint("CheckResult")
    public final void execPurchasedOrder(@NotNull PurchaseSubEntity entity) {
        Log.i(TAG, "PurchaseAction.execPurchased: query from " +
                "business server ");
        // Same cache check as execPurchase, so an order already granted is reported as in cache
        // and not restored twice.
        if (isPurchasedInCache(entity)) {
            // 已经在本地上加过了，就不加了
            //在本地订单信息中，回调订阅结果
            if (entity.listener != null) {
                entity.listener.onError(new BillingResult(
                        BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE, null, 2));
            }
            //因为已经补过单了，所以回调订阅结果
            if (entity.listener != null) {
                entity.listener.onPurchases(new BillingResult
                        (BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE,
                                null, 2), null);
            }
            //记录统计事件
            Analytics.INSTANCE.start(entity.toString());
            Analytics.INSTANCE.put(entity.toString(),
                    "subscribe_result",
                    BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE.getValue()
            );
            Analytics.INSTANCE.put(entity.toString(),
                    "isrestore",
                    entity.isRestore
            );
            Analytics.INSTANCE.finish(entity.toString());
            //结束本状态机
            Log.i(TAG, "PurchaseAction.execPurchased: hasPurchased " +
                    " EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE  " +
                    "  sendMessage(EVENT_ACTION_DONE) ");
            stateMachine.sendMessage(EVENT_ACTION_DONE);
        } else {
            // On a miss the restore consumers take over, and they receive the entity and this
            // action.
            businessAction.queryProducts().subscribe(
                    new PurchaseExecPurchasedQueryConsumer(entity, this),
                    new PurchaseExecPurchasedQueryErrorConsumer(this, entity)
            );
        }
    }


    /**
     * True only when the entity's Purchase has a non-null token and a cached item for the current
     * business token rebuilds to a Purchase with the same token and EMPOWER_SUCCESS. A null
     * purchase, cache or item list gives false.
     */
    public final boolean isPurchasedInCache(@NotNull PurchaseSubEntity purchaseOrderBean) {
        try {
            Purchase purchase = purchaseOrderBean.purchase;
            // A null purchase gives a null token, which makes the method return false without
            // reading the cache.
            String purchaseToken = (purchase != null) ? purchase.getPurchaseToken() : null;
            if (purchaseToken != null) {
                // The cache is keyed by the business token, so orders cached under another token
                // never match.
                CacheOrder cacheOrder = localStore.getCacheOrder(businessAction.getToken());
                if (cacheOrder != null) {
                    Iterable<CacheOrder.CacheItem> items = cacheOrder.getItems();
                    if (items != null) {
                        for (CacheOrder.CacheItem it : items) {
                            String json = it.getJson();
                            String signature = it.getSignature();
                            // Items missing their json or signature are skipped rather than
                            // rebuilt.
                            if (json == null) continue;
                            if (signature == null) continue;
                            // The Purchase constructor parses the json and can throw
                            // JSONException; that is not caught per item, so one malformed entry
                            // ends the whole check.
                            Purchase bean = new Purchase(json, signature);
                            // Both the token and EMPOWER_SUCCESS must match: for example, an item
                            // with the same token but another response code is passed over, and
                            // the loop goes on to later items.
                            if (Intrinsics.areEqual(bean.getPurchaseToken(), purchaseToken) && it.getResponseCode() == BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_EMPOWER_SUCCESS)
                                return true;
                        }
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            // Any failure, including the checked JSONException, reaches the caller unchanged
            // instead of counting as false.
            throw sneakyThrow(e);
        }
    }

    // 原样抛出异常（包括受检异常），不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Runs a billing client's connection and subscription purchase flow as a set of states that react
 * to integer message codes, using the handler from DelayedMessageSender. StartupState builds the
 * BillingClient and asks for a connection, and ConnectFinishState sorts the result into success,
 * failure or disconnect. Success leads through RestoreState into IdleState, and purchase events
 * then travel PurchaseState, PurchasedState, VerificationState, AcknowledgeOrderState and
 * EmpowerState, each handing work to an action object built in its enter(). States move with
 * transitionTo, which only records handler.destState, and with deferMessage, which queues a copy
 * of the current message. All states share billingClient, localCache, subscriptionSupport and the
 * retry delay lists.
 */
package app.billing.state;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import billing.BillingApi;
import billing.BillingResult;
import billing.BillingResult.ResponseCode;
import billing.BillingState;
import billing.FeatureListener;
import billing.FeatureListener.FeatureSupport;
import billing.PurchaseSubEntity;
import billing.PurchaseUpdateListener;
import billing.QueryCallback;
import billing.StateListener;
import com.app.billing.state.analytics.Analytics;
import com.app.billing.state.machine.AbstractState;
import com.app.billing.state.machine.DelayedMessageSender;
import com.app.billing.state.machine.State;
import com.app.billing.state.store.BillingStore;
import com.app.billing.state.store.MemoryCache;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 * 功能描述 :
 *        计费状态机
 *        1. ConnectFailState 处理Google服务连接失败后的重连
 *        2. 收到EVENT_ACTION_DONE 重回IDLE
 * </pre>
 *
 */
public final class BillingStateMachine extends DelayedMessageSender {
    /**
     * Tag for nearly every Log call in this class; it is also the first argument passed to the
     * superclass constructor.
     */
    private static final String TAG= "byte_billing";
    /**
     * Read only in StartupState.enter. A null value makes that method throw
     * IllegalArgumentException, which its catch turns into EVENT_SDK_CONNECT_FAIL, so the machine
     * goes to ConnectFailState instead of building a client.
     */
    public final Context context;
    /**
     * Handed to every action object built in enter() and to the IdleState queries. EmpowerState
     * reaches it again through StateContext to call empowerPrivilege.
     */
    public final BillingApi businessAction;
    /**
     * May be null. Every state that reports a BillingState checks it first, so a null listener
     * only silences those notifications.
     */
    public final StateListener listener;
    /**
     * Passed to each action object and, in IdleState, wrapped in a ByteBillingStore that receives
     * the purchase query on every entry.
     */
    public final BillingStore store;
    // 状态机:
    public final DefaultState defaultState = new DefaultState();
    public final StartupState startupState= new StartupState();         // 启动
    public final ConnectingState connectingState = new ConnectingState();//连接中
    public final DisconnectState disconnectState = new DisconnectState();//断开
    public final ConnectFinishState connectFinishState =  new ConnectFinishState();// 连接 完成
    public final ConnectSuccessState connectSuccessState = new ConnectSuccessState();
    /**
     * Its retryEntity and connectResult persist across visits, so the two-minute retry window
     * spans repeated connection failures rather than restarting on each entry.
     */
    public final ConnectFailState connectFailState = new ConnectFailState();//    等待重试
    public final RestoreState restoreState = new RestoreState();
    public final IdleState idleState = new IdleState();
    public final PurchaseState purchaseState = new PurchaseState();
    public final PurchasePendingState purchasePendingState= new PurchasePendingState();
    public final PurchasedState purchasedState = new PurchasedState();
    public final VerificationState verificationState = new VerificationState();
    public final AcknowledgeOrderState acknowledgeOrderState = new AcknowledgeOrderState();
    public final PurchaseUnspecifiedState purchaseUnspecifiedState= new PurchaseUnspecifiedState();
    public final EmpowerState empowerState = new EmpowerState();
    /**
     * One cache shared by the whole machine. It is passed to the restore, purchase, purchased,
     * verification and empower actions; the states in this class only remove the
     * cache_key_launch_billing_flow entry from it.
     */
    public final MemoryCache localCache = new MemoryCache();
    /**
     * Holds the current FeatureSupport and an optional FeatureListener. ConnectFailState writes
     * UNSUPPORTED and IdleState writes SUPPORTED on each entry, and each write calls the listener
     * when one is set.
     */
    public final PurchaseStateHolder subscriptionSupport = new PurchaseStateHolder();
    /**
     * Five entries summing to 6850, passed to RestoreAction and PurchaseAction. This class hands
     * over the list object itself, and the field is public and mutable, so changing it affects
     * actions built afterwards.
     */
    public ArrayList<Long> shortRetryDelays = new ArrayList<>(Arrays.asList(50L, 600L, 1200L, 2000L, 3000L));
    /**
     * Fifteen entries: the same five as the short list followed by ten of 5000, for a total of
     * 56850. It is given to PurchasedAction, VerifyOrderAction, AcknowledgeOrderAction and
     * StateContext.
     */
    public ArrayList<Long> longRetryDelays = new ArrayList<>(Arrays.asList(50L, 600L, 1200L, 2000L, 3000L, 5000L, 5000L,
            5000L, 5000L, 5000L, 5000L, 5000L, 5000L, 5000L, 5000L));


    /**
     * Builds the state tree and picks the initial state; the constructor itself sends no message.
     * The parent chain is one deep path: default, connecting, connectFinish, connectSuccess,
     * restore, idle, purchase, purchased, verification, acknowledgeOrder, empower. Off it hang
     * startup under default, disconnect under connecting, connectFail under connectFinish,
     * purchasePending under purchase and purchaseUnspecified under purchased.
     */
    public BillingStateMachine(Looper looper, Context applicationContext, BillingApi businessAction, StateListener listener, BillingStore store) {
        super(TAG, looper);
        this.context = applicationContext;
        this.businessAction = businessAction;
        this.listener = listener;
        this.store = store;

        // Registered with a null parent, making defaultState the only root; every other addState
        // names an already registered parent.
        handler.addState(defaultState,null);
        handler.addState(startupState, defaultState);
        handler.addState(connectingState, defaultState);

        handler.addState(connectFinishState, connectingState);
        handler.addState(disconnectState, connectingState);

        handler.addState(connectSuccessState, connectFinishState);
        handler.addState(connectFailState, connectFinishState);

        handler.addState(restoreState, connectSuccessState);
        handler.addState(idleState, restoreState);

        handler.addState(purchaseState, idleState);

        handler.addState(purchasePendingState, purchaseState);
        handler.addState(purchasedState, purchaseState);

        handler.addState(verificationState, purchasedState);
        handler.addState(acknowledgeOrderState, verificationState);
        handler.addState(purchaseUnspecifiedState, purchasedState);
        handler.addState(empowerState,acknowledgeOrderState);
        // StartupState.enter is where billingClient and purchasesUpdatedListener are first
        // assigned. Every other state reaches them through getBillingClient or
        // getPurchasesUpdatedListener, which throw IllegalStateException until that has happened.
        handler.initialState = startupState;
    }

    // -- State definitions.




    public final class DefaultState extends BillingBaseState{

        @Override
        public void enter() {
            Log.i(TAG, "DefaultState enter: ");
        }

        @Override
        public void exit() {
            Log.i(TAG, "DefaultState exit: ");
        }

        /**
         * Overrides processMessage without calling super, so none of BillingBaseState's routing
         * applies here. It is the only state in this class that returns false; every other
         * processMessage returns true.
         */
        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "DefaultState.processMessage: msg=" + messageToString(msg) + " ");
            return false;
        }
    }
    /**
     * Shared fallback routing: each concrete state calls super.processMessage from its default
     * branch, so codes that a state does not claim land here. Connection, startup and disconnect
     * codes switch state and requeue the message, queries and purchases are only requeued,
     * EVENT_ACTION_DONE returns to idle, and every other code is dropped. Any exception is logged
     * and the method still returns true.
     */
    public class BillingBaseState extends AbstractState {
        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "BaseState.processMessage: msg=" + messageToString(msg) + " " );
            try {
                switch (msg.what) {
                    // The copy is requeued after the move so that ConnectingState, whose own case
                    // 2 runs doConnect, is the state that handles it.
                    case 2: {// EVENT_EXEC_SDK_CONNECT
                        Log.i(TAG, "BaseState.processMessage:  transitionTo(mConnectingState) defer EVENT_EXEC_SDK_CONNECT" );
                        transitionTo(connectingState);
                        deferMessage(msg);
                        break;
                    }

                    // Any state that forwards EVENT_ACTION_DONE here ends the current work by
                    // going back to idle. IdleState catches code 8 itself, so a late
                    // EVENT_ACTION_DONE, such as the delayed one from PurchasePendingState, does
                    // not ask idle to transition to itself.
                    case 8: {// EVENT_ACTION_DONE
                        Log.i(TAG, "BaseState.processMessage: transitionTo(mIdleState) " );
                        transitionTo(idleState);
                        break;
                    }

                    // Requeued without a state change. RestoreState, IdleState, PurchaseState and
                    // ConnectFailState are the states that act on code 9 themselves.
                    case 9:// EVENT_EXEC_PURCHASE
                        Log.i(TAG, "BaseState.processMessage: deferMessage EVENT_EXEC_PURCHASE" );
                        deferMessage(msg);
                        break;

                    // StartupState's own case 1 does nothing, so the copy requeued here is
                    // consumed there instead of bouncing back into this branch.
                    case 1:// EVENT_STARTUP
                        transitionTo(startupState);
                        deferMessage(msg);
                        break;

                    // Only IdleState, which runs the queries, and ConnectFailState, which answers
                    // or retries them, act on these codes. Every other state requeues them
                    // unchanged.
                    case 101://查询已购 EVENT_QUERY_PURCHASED_SUBSCRIBE
                    case 100: {// EVENT_QUERY_SUBSCRIBE_PRODUCT
                        Log.i(TAG, "BaseState.processMessage: deferMessage msg=" + messageToString(msg) + " ");
                        deferMessage(msg);
                        break;
                    }

                    // The requeued EVENT_SDK_DISCONNECT is what DisconnectState acts on to start a
                    // new connection.
                    case 4: {// EVENT_SDK_DISCONNECT
                        Log.i(TAG, "BaseState.processMessage: transitionTo(mDisConnectState) deferMessage EVENT_SDK_DISCONNECT");
                        transitionTo(disconnectState);
                        deferMessage(msg);
                        break;
                    }


                    // Unknown codes are dropped; returning true below means they are still
                    // reported as handled.
                    default: {
                        Log.i(TAG, "BaseState.processMessage: else BLOCK.return true ");
                        break;
                    }
                }

            }catch (final Exception tr) {
                Log.e(TAG, "DefaultState.processMessage: 1556 ", tr);
            }
            return true;
        }
    }

    public final class StartupState extends BillingBaseState {
        @Override
        public void enter() {
            Log.i(TAG, "StartupState enter: ");
            Log.i(TAG, "StartupState.doSdkInit: 160 ");
            purchasesUpdatedListener = new app.billing.state.StartupState();
            try {
                PurchasesUpdatedListenerImpl updatedListener = getPurchasesUpdatedListener();
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                // Registers the updated listener on the client, so purchase updates from the
                // billing library are delivered to the object stored in purchasesUpdatedListener.
                billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(updatedListener).build();
                sendEvent(2);// EVENT_EXEC_SDK_CONNECT
            } catch (final Throwable thr) {
                Log.e(TAG, "StartupState.doSdkInit", thr);
                // No BillingResult is attached, so ConnectFailState records a null connectResult
                // and later answers callers with its default connect-error results.
                sendEvent(6);// EVENT_SDK_CONNECT_FAIL
            }
            if (listener != null) {
                listener.onStateChanged(BillingState.STARTUP_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "StartupState exit: ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "StartupState processMessage: msg=" + messageToString(msg));
            try {
                switch (msg.what) {
                    // The requeue lets ConnectFailState's case 6 store msg.obj as connectResult
                    // after entering that state.
                    case 6: {// EVENT_SDK_CONNECT_FAIL
                        transitionTo(connectFailState);
                        deferMessage(msg);
                        break;
                    }
                    // Swallowed here so that the copy requeued by BillingBaseState's EVENT_STARTUP
                    // branch ends its journey in this state.
                    case 1: {// EVENT_STARTUP
                        break;
                    }
                    default: //父类处理其他事件
                        super.processMessage(msg);
                        break;
                }
            }catch (final Exception tr) {
                Log.e(TAG, "CompletedState ", tr);
            }
            return true;
        }
    }

    /**
     * 1.连接失败状态
     *      来自启动状态或连接完成状态
     */
    public final class ConnectFailState extends BillingBaseState {

        /**
         * Null until the first doRetry or a stored EVENT_SDK_RECONNECT_FAIL. Its retryTime anchors
         * the two-minute window checked by needRetry.
         */
        public RetryEntity retryEntity;//重试实体
        /**
         * Last failure result, or null. It becomes the error passed to purchase listeners and the
         * debug message sent to query callbacks.
         */
        public BillingResult connectResult;//连接结果

        /**
         * 进入此状态
         * 如果listener != null , 通知状态变化
         * 设置 订阅支持状态为:不支持
         */
        @Override
        public void enter() {
            Log.i(TAG, "ConnectFailState.enter: 658 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.CONNECT_FAIL_STATE);
            }
            // This runs on every entry, so a FeatureListener hears UNSUPPORTED after each failed
            // connection and hears SUPPORTED again only when IdleState is entered.
            FeatureSupport support = FeatureSupport.UNSUPPORTED;
            subscriptionSupport.support = support;//订阅支持状态:不支持
            FeatureListener featureListener = subscriptionSupport.featureListener;
            if (featureListener != null) {
                featureListener.onSupportChanged(support);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "ConnectFailState.exit: 664 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "ConnectFailState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // Because this state catches connect and disconnect itself, BillingBaseState's
                    // move to ConnectingState never happens from here. Inside the retry window
                    // these events are simply ignored and the machine stays failed. When a retry
                    // is allowed, no message is deferred, since doRetry itself sends the
                    // reconnect.
                    case 2:// EVENT_EXEC_SDK_CONNECT
                    case 4:{// EVENT_SDK_DISCONNECT
                        boolean needRetry = needRetry();
                        Log.i(TAG, "ConnectFailState.processMessage: EVENT_EXEC_SDK_CONNECT  needRetry="+needRetry);
                        if (needRetry) {//距上次重试超过2分钟, 重新连接
                            doRetry(null);
                        }
                        break;
                    }
                    // Only records the result. No retry starts until another connect, purchase or
                    // query event arrives.
                    case 6: {// EVENT_SDK_CONNECT_FAIL
                        connectResult = (BillingResult) msg.obj;
                        break;
                    }
                    // A purchase either starts a retry with the request requeued for after the
                    // reconnect, or is failed at once. A failure is reported to analytics and,
                    // when the entity has a listener, through onError followed by onPurchases.
                    case 9:{// EVENT_EXEC_PURCHASE
                        //判断是否重试
                        boolean needRetry = needRetry();
                        if(needRetry){
                            doRetry(msg);
                        }else{
                            // 回调错误
                            PurchaseSubEntity entity = (PurchaseSubEntity) msg.obj;
                            Analytics.INSTANCE.reportMessage(msg.toString());
                            Analytics.INSTANCE.putParam(msg.toString(), "subscribe_result",
                                    ResponseCode.EXECUTE_PURCHASE_RESPONSE_BILLING_CONNECT_ERROR.getValue());
                            Analytics.INSTANCE.putParam(msg.toString(),"err_tips","connect fail");
                            Analytics.INSTANCE.putParam(msg.toString(),"isrestore",entity == null?null:Boolean.valueOf(entity.isRestore));
                            Analytics.INSTANCE.endEvent(msg.toString());
                            // onError gets connectResult when one was recorded and otherwise a
                            // freshly built connect-error result. onPurchases always gets a new
                            // connect-error result and an empty list, whatever connectResult
                            // holds.
                            if((entity == null?null:entity.listener) != null){
                                if(connectResult == null){
                                    if(entity.listener != null) {
                                        entity.listener.onError(new BillingResult(ResponseCode.EXECUTE_PURCHASE_RESPONSE_BILLING_CONNECT_ERROR, null, 2));
                                    }
                                }else {
                                    if(entity.listener != null) {
                                        entity.listener.onError(connectResult);
                                    }
                                }
                                if(entity != null){
                                    if(entity.listener != null) {
                                        entity.listener.onPurchases(new BillingResult(ResponseCode.EXECUTE_PURCHASE_RESPONSE_BILLING_CONNECT_ERROR, null, 2), new ArrayList<Purchase>());
                                    }
                                }
                            }else{
                                Log.i(TAG, "ConnectFailState.processMessage: EVENT_EXEC_PURCHASE   listener is null");
                            }

                        }
                        break;
                    }



                    // Outside the window, the caller gets a billing-library result with response
                    // code 11000 and an empty purchase list. Its debug message is connectResult's
                    // string form, or a fixed text when connectResult is null.
                    case 101: {// EVENT_QUERY_PURCHASED_SUBSCRIBE
                        //判断是否重试
                        boolean needRetry = needRetry();
                        if(needRetry){
                            doRetry(msg);
                        }else{
                            PurchaseUpdateListener listener = (PurchaseUpdateListener) msg.obj;
                            if(listener != null) {
                                Log.i(TAG, "ConnectFailState.processMessage: EVENT_QUERY_PURCHASED_SUBSCRIBE  call listener");
                                String message = connectResult==null?"QUERY_PURCHASE_RESPONSE_BILLING_CONNECT_ERROR" : String.valueOf(connectResult);
                                com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResult.newBuilder()
                                        .setResponseCode(11000).setDebugMessage(message).build();
                                listener.onPurchaseUpdated(result, new ArrayList<Purchase>());
                            }else{
                                Log.i(TAG, "ConnectFailState.processMessage: EVENT_QUERY_PURCHASED_SUBSCRIBE   listener is null");
                            }
                        }
                        break;
                    }


                    // Same pattern as the purchased-subscriptions query, but with response code
                    // 10002, an empty product list and a null third argument to onQueried.
                    case 100: {// EVENT_QUERY_SUBSCRIBE_PRODUCT
                        //判断是否重试
                        boolean needRetry = needRetry();
                        if(needRetry){
                            doRetry(msg);
                        }else{
                            QueryCallback listener = (QueryCallback) msg.obj;
                            if(listener != null) {
                                String message = connectResult==null?"QUERY_DETAILS_RESPONSE_BILLING_CONNECT_ERROR" : String.valueOf(connectResult);
                                Log.i(TAG, "ConnectFailState.processMessage: EVENT_QUERY_SUBSCRIBE_PRODUCT  call listener");
                                com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResult.newBuilder()
                                        .setResponseCode(10002).setDebugMessage(message).build();
                                listener.onQueried(result, new ArrayList<>(),null);
                            }else{
                                Log.i(TAG, "ConnectFailState.processMessage: EVENT_QUERY_SUBSCRIBE_PRODUCT   listener is null");
                            }
                        }
                        break;
                    }

                    // Sent by ConnectFinishState after reconnect attempts run out or fail. A null
                    // obj clears retryEntity, so the next request passes needRetry at once; an
                    // entity keeps the wait going from its restamped retryTime. If the cast
                    // throws, the empty catch leaves both fields as they were.
                    case 60: {// EVENT_SDK_RECONNECT_FAIL
                        try{
                            retryEntity = (RetryEntity) msg.obj;
                            connectResult = retryEntity != null ? retryEntity.result : null;
                        }catch (final Throwable tr) {
                        }
                        break;
                    }
                    default:
                        super.processMessage(msg);
                        break;
                }
            }catch (final Exception  tr) {
                Log.e(TAG, "ConnectFailState.processMessage: 661 ", tr);
            }
            return true;
        }

        /**
         * The order matters: the move to connecting comes first, then a fresh RetryEntity stamped
         * now with three attempts is stored and sent as EVENT_EXEC_SDK_RECONNECT, and finally the
         * original request is requeued. Storing the entity here closes the retry window for the
         * next 120000 ms even before any attempt runs.
         */
        public final void doRetry(final Message msg) {
            String message = "ConnectFailState.doRetry: msg=" + messageToString(msg) + " ";
            Log.d(TAG, message );
            transitionTo(connectingState);
            retryEntity = new RetryEntity(System.currentTimeMillis(), 3, null);
            sendEvent(20, retryEntity);// EVENT_EXEC_SDK_RECONNECT
            if (msg != null) {
                deferMessage(msg);
            }
        }
        // 未重试过或距上次重试超过2分钟时才重试
        public final boolean needRetry() {
            // Example: retryTime 1,000,000 gives false up to and including 1,120,000 and true from
            // 1,120,001, because the comparison is strict.
            return (retryEntity != null && (retryEntity.retryTime + 120000) < System.currentTimeMillis()) ||
                    retryEntity == null;
        }



    }
    /**
     * Runs connection attempts. EVENT_EXEC_SDK_CONNECT goes to doConnect, EVENT_EXEC_SDK_RECONNECT
     * goes to doReconnect, and the finish events for either path are requeued into
     * ConnectFinishState.
     */
    public final class ConnectingState extends BillingBaseState {
        @Override
        public void enter() {
            Log.i(TAG, "ConnectingState enter: ");
            if (listener != null) {
                listener.onStateChanged(BillingState.CONNECTING_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "ConnectingState exit: ");
        }

        @Override
        public boolean processMessage(Message msg) {
             Log.i(TAG, "ConnectingState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // Moves without requeueing, so StartupState.enter rebuilds the client and
                    // sends EVENT_EXEC_SDK_CONNECT again. This is how the failure branches of
                    // doConnect and doReconnect loop back to a fresh client.
                    case 1:{// EVENT_STARTUP
                        Log.i(TAG, "ConnectingState.processMessage: transitionTo(mStartupState) ");
                        transitionTo(startupState);
                        break;
                    }
                    case 2: {// EVENT_EXEC_SDK_CONNECT
                        doConnect();
                        break;
                    }

                    case 3: {// EVENT_SDK_CONNECT_FINISH
                        Log.i(TAG, "ConnectingState.processMessage:  transitionTo(mConnectFinishState) ");
                        transitionTo(connectFinishState);
                        deferMessage(msg);
                        break;
                    }
                    // A reconnect with no entity goes straight to ConnectFailState without sending
                    // anything, so that state keeps whatever retryEntity it already had.
                    case 20: {// EVENT_EXEC_SDK_RECONNECT
                        RetryEntity retryEntity = (RetryEntity) msg.obj;
                        if (retryEntity == null)
                        {
                            transitionTo(connectFailState);
                            break;
                        }
                        doReconnect(retryEntity);
                        break;
                    }
                    case 30: {// EVENT_SDK_RECONNECT_FINISH
                        Log.i(TAG, "ConnectingState.processMessage:  transitionTo(mConnectFinishState) ");
                        transitionTo(connectFinishState);
                        deferMessage(msg);
                        break;
                    }

                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "ConnectingState ", tr);
            }
            return true;
        }

        /**
         * The current time as a string is both the analytics event key and the id passed to
         * ConnectingListener. Analytics starts only when a client exists; without a client,
         * EVENT_STARTUP is sent so that a client gets built.
         */
        public final void doConnect() {
            Log.i(TAG, "ConnectingState.doConnect: 157 ");
            String timeStamp = String.valueOf(System.currentTimeMillis());
            if(billingClient != null){
                // 各统计事件：：
                Analytics.INSTANCE.startEvent(timeStamp);
                Analytics.INSTANCE.recordTiming(timeStamp, "duration", System.currentTimeMillis());
                try {
                    // Only a connection state of 0 or 3 starts a connection with a ConnectingListener. At 1 the method
                    // returns without sending anything. At 2 it reports OK at once as
                    // EVENT_SDK_CONNECT_FINISH. Any other value, or any exception (including the
                    // IllegalStateException from getBillingClient), restarts from EVENT_STARTUP.
                    if(getBillingClient().getConnectionState() == 1){
                        Log.i(TAG, "ConnectingState.doConnect: is connecting ");
                        return;
                    }else if(getBillingClient().getConnectionState() == 2){
                        Log.i(TAG, "ConnectingState.doConnect: is CONNECTED ");
                        // An already connected client is treated as a completed connection: an OK
                        // result is built here and sent as EVENT_SDK_CONNECT_FINISH without
                        // starting a connection.
                        sendEvent(3, new BillingResult(ResponseCode.OK, null, 2));
                        return;
                    } else if ((getBillingClient().getConnectionState() == 0) || (getBillingClient().getConnectionState() == 3)){
                        getBillingClient().startConnection(new ConnectingListener(BillingStateMachine.this,timeStamp));
                    }else{
                        sendEvent(1);
                    }
                } catch (final Throwable thr) {
                    Log.e(TAG, "ConnectingState.doConnect:"+"billingClient  send EVENT_STARTUP", thr);
                    sendEvent(1);
                }
            }else {
                Log.i(TAG, "ConnectingState.doConnect:billingClient no inited . send EVENT_STARTUP ");
                sendEvent(1);
            }
        }

        /**
         * Works like doConnect, with two differences: each startConnection spends one of the
         * entity's attempts, and once none remain it sends EVENT_SDK_RECONNECT_FINISH with the
         * entity. ConnectFinishState then judges the outcome from entity.result. Analytics starts
         * only when an attempt is actually made.
         */
        public final void doReconnect(final RetryEntity entity) {
            String message = "ConnectingState.doReConnect: entity=" + entity + " ";
            Log.i(TAG, message);
            String timeStamp = String.valueOf(System.currentTimeMillis());
            if(billingClient != null){
                // These two checks sit outside the try, so an exception from them reaches
                // ConnectingState.processMessage's catch. That catch only logs, so in that case no
                // follow-up event is sent.
                if(getBillingClient().getConnectionState() == 1){
                    Log.i(TAG, "ConnectingState.doReConnect: is connecting ");
                    return;
                }else if(getBillingClient().getConnectionState() == 2) {
                    Log.i(TAG, "ConnectingState.doReConnect: is CONNECTED ");
                    sendEvent(3, new BillingResult(ResponseCode.OK, null, 2));
                    return;
                }else {

                    // retryCount is decremented before startConnection is called, so an exception still spends
                    // an attempt. Example: starting at 3, calls run with 2, 1 and 0 left, and the
                    // next call sends EVENT_SDK_RECONNECT_FINISH with the entity. The early
                    // returns for a connection state of 1 or 2 spend nothing.
                    if (Integer.valueOf(entity.retryCount) != null && entity.retryCount > 0) {
                        Analytics.INSTANCE.startEvent(timeStamp);
                        Analytics.INSTANCE.recordTiming(timeStamp, "duration", System.currentTimeMillis());
                        try {
                            entity.retryCount--;
                            if (getBillingClient().getConnectionState() == 0 || (getBillingClient().getConnectionState() == 3)) {
                                getBillingClient().startConnection(new ReconnectListener(BillingStateMachine.this, timeStamp, entity));
                            } else {
                                // A connection state read as neither 0 nor 3 at this point
                                // restarts through EVENT_STARTUP, after the attempt has already
                                // been counted.
                                sendEvent(1);
                            }
                        } catch (final Throwable thr) {
                            Log.e(TAG, "ConnectingState.doReConnect:" + "billingClient  send EVENT_STARTUP", thr);
                            sendEvent(1);
                        }
                    } else {
                        sendEvent(30, entity);// EVENT_SDK_RECONNECT_FINISH
                        String message2 = "ConnectingState.doReConnect: Retry condition not met";
                        Log.i(TAG, message2);
                    }
                }
            }else {
                Log.i(TAG, "ConnectingState.doReConnect:billingClient no inited . send EVENT_STARTUP ");
                sendEvent(1);
            }
        }
    }
    public final class DisconnectState extends BillingBaseState {
        @Override
        public void enter() {
            Log.i(TAG, "DisConnectState.enter: 326 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.DISCONNECT_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "DisConnectState.exit: 334 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "DisConnectState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // Code 4 reaches here requeued by BillingBaseState, either after
                    // ConnectFinishState saw SERVICE_DISCONNECTED or from a disconnect elsewhere.
                    // Reconnection uses the plain connect path, not the counted reconnect path, so
                    // no retry count or two-minute window applies.
                    case 4:{// EVENT_SDK_DISCONNECT
                        transitionTo(connectingState);
                        sendEvent(2);// EVENT_EXEC_SDK_CONNECT
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "DisConnectState.processMessage: 415 ", tr);
            }
            return true;
        }
    }
    public final class ConnectFinishState extends BillingBaseState {
        @Override
        public void enter() {
            Log.i(TAG, "ConnectFinishState.enter: 367 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.CONNECT_FINISH_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "ConnectFinishState exit: ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "ConnectFinishState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // A null result or null code leaves the machine in ConnectFinishState with
                    // nothing sent. OK leads on to success. The four unavailable or timeout codes
                    // lead to failure with the result as connectResult. SERVICE_DISCONNECTED leads
                    // to DisconnectState.
                    case 3:{// EVENT_SDK_CONNECT_FINISH
                        BillingResult result = (BillingResult) msg.obj;
                        ResponseCode code = result==null?null:result.responseCode;
                        if (code != null) {
                            switch (code){
                                case OK:{
                                    transitionTo(connectSuccessState);
                                    sendEvent(5,result);// EVENT_SDK_CONNECT_SUCCESS
                                    break;
                                }
                                case BILLING_UNAVAILABLE:
                                case FEATURE_NOT_SUPPORTED:
                                case SERVICE_TIMEOUT:
                                case SERVICE_UNAVAILABLE:{
                                    transitionTo(connectFailState);
                                    sendEvent(6,result);// EVENT_SDK_CONNECT_FAIL
                                    break;
                                }
                                case SERVICE_DISCONNECTED:{
                                    transitionTo(disconnectState);
                                    sendEvent(4,result);// EVENT_SDK_DISCONNECT
                                    break;
                                }
                                // Any other response code changes nothing, so the machine waits in
                                // ConnectFinishState for another event.
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    case 30:{// EVENT_SDK_RECONNECT_FINISH
                        RetryEntity entity = (RetryEntity) msg.obj;
                        // With no entity, EVENT_SDK_RECONNECT_FAIL carries a null obj, which
                        // clears ConnectFailState.retryEntity so the next request retries
                        // immediately.
                        if(entity == null){
                            transitionTo(connectFailState);
                            sendEvent(60);// EVENT_SDK_RECONNECT_FAIL
                            break;
                        }
                        // An entity whose result is still null has no code, so nothing happens,
                        // just as with a null result in the direct connect branch.
                        ResponseCode code = entity.result == null?null:entity.result.responseCode;
                        if (code != null) {
                            switch (code){
                                case OK:{
                                    transitionTo(connectSuccessState);
                                    sendEvent(5,entity.result);
                                    break;
                                }
                                case BILLING_UNAVAILABLE:
                                case FEATURE_NOT_SUPPORTED:
                                case SERVICE_TIMEOUT:
                                case SERVICE_UNAVAILABLE:{
                                    transitionTo(connectFailState);
                                    // Restamping moves the two-minute window to this failure
                                    // rather than the doRetry call. Example: doRetry at 0 ms and a
                                    // failed finish at 9000 ms give retryTime 9000, so needRetry
                                    // stays false until the clock passes 129000.
                                    entity.retryTime = System.currentTimeMillis();
                                    sendEvent(60,entity);
                                    break;
                                }
                                case SERVICE_DISCONNECTED:{
                                    transitionTo(disconnectState);
                                    sendEvent(4,entity.result);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        break;
                    }

                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "ConnectFinishState.processMessage: 489 ", tr);
            }
            return true;
        }
    }
    /**
     * On EVENT_SDK_CONNECT_SUCCESS it moves to RestoreState and immediately asks it to restore;
     * the BillingResult carried by the event is not read here.
     */
    public final class ConnectSuccessState extends BillingBaseState {
        @Override
        public void enter() {
            Log.i(TAG, "ConnectSuccessState.enter: 555 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.CONNECT_SUCCESS_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "ConnectSuccessState.exit: 561 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "ConnectSuccessState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    case 5:{// EVENT_SDK_CONNECT_SUCCESS
                        transitionTo(restoreState);
                        sendEvent(7);// EVENT_EXEC_RESTORE
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "ConnectSuccessState.processMessage: 544 ", tr);
            }
            return true;
        }
    }
    public final class RestoreState extends BillingBaseState {
        /**
         * Null until the first entry, and rebuilt on each entry with the current client.
         * EVENT_EXEC_RESTORE is therefore only acted on after enter() has run; before that, the
         * call fails and the catch below logs it.
         */
        public RestoreAction restoreAction;

        @Override
        public void enter() {
            Log.i(TAG, "RestoreState.enter: 564 ");
            // getBillingClient throws IllegalStateException when no client exists, and enter has
            // no catch, so this state depends on StartupState having built one.
            restoreAction = new RestoreAction(businessAction,getBillingClient(),BillingStateMachine.this,store,localCache,shortRetryDelays);
            if (listener != null) {
                listener.onStateChanged(BillingState.RESTORE_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "RestoreState.exit: 570 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "RestoreState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    case 7:{// EVENT_EXEC_RESTORE
                        restoreAction.restoreBilling();
                        break;
                    }
                    // Both restored purchases and new purchase requests are handled by
                    // PurchaseState, so they are requeued there after the move.
                    case 151:// EVENT_RESTORE_PURCHASED
                    case 9: {// EVENT_EXEC_PURCHASE
                        transitionTo(purchaseState);
                        deferMessage(msg);
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "RestoreState.processMessage: 765 ", tr);
            }
            return true;
        }
    }
    public final class IdleState extends BillingBaseState {
        /**
         * Created once with the state and reused on every entry, unlike the action objects that
         * other states rebuild in enter().
         */
        public final QueryProduct reportOrderAction = new QueryProduct();
        @Override
        public void enter() {
            Log.i(TAG, "IdleState.enter: 624 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.IDLE_STATE);
            }
            // Marks subscriptions as supported and notifies the feature listener, reversing what
            // ConnectFailState.enter set.
            FeatureSupport support = FeatureSupport.SUPPORTED;
            subscriptionSupport.support = support;//订阅支持状态: 支持
            FeatureListener featureListener = subscriptionSupport.featureListener;
            if (featureListener != null) {
                featureListener.onSupportChanged(support);
            }
            // Every entry to idle, including each return through EVENT_ACTION_DONE, starts the
            // dev_bytebilling_all_order analytics event. It then queries subscription purchases
            // with a ByteBillingStore over store as the result listener.
            BillingClient client = getBillingClient();
            Log.i(TAG, "ByteBillingStore.reportOrder:  ");
            Analytics.INSTANCE.startEvent("dev_bytebilling_all_order");
            reportOrderAction.querySubPurchasesAsync(client, businessAction, new ByteBillingStore(store, businessAction));
        }

        @Override
        public void exit() {
            Log.i(TAG, "IdleState.exit: 631 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "IdleState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // Uses the caller's listener instead of the store wrapper used in enter(). A
                    // null listener is only logged, with no query made.
                    case 101: {// EVENT_QUERY_PURCHASED_SUBSCRIBE
                        PurchaseUpdateListener listener = (PurchaseUpdateListener) msg.obj;
                        if(listener != null){
                            reportOrderAction.querySubPurchasesAsync(getBillingClient(), businessAction,listener);
                        }else{
                            Log.i(TAG, "IdleState.processMessage:  EVENT_QUERY_PURCHASED_SUBSCRIBE listener is null  ");
                        }
                        break;
                    }
                    case 100: {//查询商品 EVENT_QUERY_SUBSCRIBE_PRODUCT
                        QueryCallback listener = (QueryCallback) msg.obj;
                        if(listener != null){
                            reportOrderAction.queryProductDetailsAsync(getBillingClient(), businessAction,listener);
                        }else{
                            Log.i(TAG, "IdleState.processMessage:  EVENT_QUERY_SUBSCRIBE_PRODUCT listener is null ");
                        }
                        break;
                    }
                    // Restore requests go back up to RestoreState, which is idle's parent in the
                    // tree, and are handled there.
                    case 7:// EVENT_EXEC_RESTORE
                    case 151: {// EVENT_RESTORE_PURCHASED
                        transitionTo(restoreState);
                        deferMessage(msg);
                        break;
                    }
                    // EVENT_PURCHASE_RESULT_PURCHASED goes through PurchaseState, whose own case
                    // 11 then forwards it to PurchasedState.
                    case 9:// EVENT_EXEC_PURCHASE
                    case 11: {// EVENT_PURCHASE_RESULT_PURCHASED
                        transitionTo(purchaseState);
                        deferMessage(msg);
                        break;
                    }
                    // Already idle, so the event is absorbed here instead of letting
                    // BillingBaseState request a transition to this same state.
                    case 8: {// EVENT_ACTION_DONE
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "IdleState.processMessage: 834 ", tr);
            }
            return true;
        }
    }
    public final class PurchaseState extends  BillingBaseState {
        /**
         * Rebuilt on each entry with shortRetryDelays and the current purchases-updated listener.
         * getPurchasesUpdatedListener throws IllegalStateException if StartupState never assigned
         * one.
         */
        public PurchaseAction purchaseAction;
        @Override
        public void enter() {
           purchaseAction = new PurchaseAction(businessAction,
                   getBillingClient(),
                   BillingStateMachine.this,
                   store,
                   localCache,
                   shortRetryDelays,
                   getPurchasesUpdatedListener());
            Log.i(TAG, "PurchaseState.enter: 993 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.PURCHASE_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "PurchaseState.exit: 1000 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "PurchaseState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    case 151:{// EVENT_RESTORE_PURCHASED
                        localCache.remove("cache_key_launch_billing_flow");
                        List<Purchase> purchases = (List<Purchase>) msg.obj;
                        // Each restored purchase is marked with the restore flag true. UNSPECIFIED
                        // and PENDING purchases are posted as events that move the machine to the
                        // matching state, while PURCHASED ones go straight to execPurchasedOrder
                        // within this handling; any other purchase state is skipped. Example: a
                        // list of one PENDING and one PURCHASED purchase sends
                        // EVENT_PURCHASE_RESULT_PENDING and calls execPurchasedOrder for the
                        // second before the pending event is handled.
                        if (purchases != null && purchases.size() >0) {
                            DelayedMessageSender sender = BillingStateMachine.this;
                            for (Purchase purchase : purchases) {
                                switch (purchase.getPurchaseState()) {
                                    case Purchase.PurchaseState.UNSPECIFIED_STATE: {
                                        sender.sendEvent(12,new PurchaseSubEntity(null,null,null,null,purchase, true, 63));
                                        break;
                                    }
                                    case Purchase.PurchaseState.PENDING: {
                                        sender.sendEvent(10,new PurchaseSubEntity(null,null,null,null,purchase, true, 63));
                                        break;
                                    }
                                    case Purchase.PurchaseState.PURCHASED: {
                                        PurchaseSubEntity entity = new PurchaseSubEntity(null,null,null,null,purchase, true, 63);
                                        purchaseAction.execPurchasedOrder(entity);
                                        break;
                                    }
                                }
                            }
                        } else {
                            Log.i("TAG", "PurchaseState.processMessage: EVENT_RESTORE_PURCHASED data is null ,to idle ");
                            // An empty or null list ends the restore through EVENT_ACTION_DONE,
                            // which BillingBaseState turns into a move back to idle.
                            sendEvent(8);// EVENT_ACTION_DONE
                        }
                        break;
                    }
                    case 12: {// EVENT_PURCHASE_RESULT_UNSPECIFIED
                        transitionTo(purchaseUnspecifiedState);
                        deferMessage(msg);
                        break;
                    }
                    // A request without a PurchaseSubEntity returns to idle and clears the launch
                    // flow cache entry; otherwise the purchase action takes over.
                    case 9:{// EVENT_EXEC_PURCHASE
                        PurchaseSubEntity data = (PurchaseSubEntity) msg.obj;
                        if (data != null) {
                            purchaseAction.execPurchase(data);
                        } else {
                            Log.i(TAG, "PurchaseState.processMessage: data is null ");
                            transitionTo(idleState);
                            localCache.remove("cache_key_launch_billing_flow");
                        }
                        break;
                    }
                    case 10: {// EVENT_PURCHASE_RESULT_PENDING
                        transitionTo(purchasePendingState);
                        deferMessage(msg);
                        break;
                    }
                    case 11: {// EVENT_PURCHASE_RESULT_PURCHASED
                        transitionTo(purchasedState);
                        deferMessage(msg);
                        break;
                    }
                    // An already-owned product starts a hand-off chain: PurchasedState,
                    // VerificationState and AcknowledgeOrderState each move on and requeue code
                    // 160 until EmpowerState acts on it. Verification and acknowledgement are
                    // skipped on this path.
                    case 160: {// EVENT_PRODUCT_ALREADY_OWNED
                        transitionTo(purchasedState);
                        deferMessage(msg);
                        localCache.remove("cache_key_launch_billing_flow");
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "PurchaseState.processMessage: 1053 ", tr);
            }
            return true;
        }
    }
    public final class PurchasePendingState extends BillingBaseState {
        /**
         * Delay for the EVENT_ACTION_DONE scheduled by each EVENT_PURCHASE_RESULT_PENDING, in the
         * milliseconds that sendEventDelayed receives.
         */
        public final long pendingTimeoutMillis = 60000L;//购买等待1分钟 回到idle
        @Override
        public void enter() {
            Log.i(TAG, "PurchasePendingState.enter: 752 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.PURCHASE_PENDING_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "PurchasePendingState.exit: 759 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "PurchasePendingState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // No transition happens here. The return to idle comes only when the delayed
                    // EVENT_ACTION_DONE arrives, and whichever state is current then decides:
                    // BillingBaseState moves to idle, while IdleState absorbs it. Each pending
                    // event schedules its own delayed EVENT_ACTION_DONE.
                    case 10:{// EVENT_PURCHASE_RESULT_PENDING
                        Log.i(TAG, "PurchasePendingState.processMessage:  transitionTo(mIdleState) ");
                        sendEventDelayed(8,pendingTimeoutMillis);// EVENT_ACTION_DONE
                        break;
                    }
                    // A purchase that completes while pending takes two hops: PurchaseState first,
                    // whose case 11 then moves it on to PurchasedState.
                    case 11:{// EVENT_PURCHASE_RESULT_PURCHASED
                        transitionTo(purchaseState);
                        deferMessage(msg);
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "PurchasePendingState.processMessage: 1103 ", tr);
            }
            return true;
        }
    }
    public final class PurchaseUnspecifiedState extends BillingBaseState {
        @Override
        public void enter() {
            Log.i(TAG, "PurchaseUnspecifiedState.enter: 881 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.PURCHASE_UNSPECIFIED_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "PurchaseUnspecifiedState.exit: 888 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "PurchaseUnspecifiedState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // An unspecified purchase ends at once with a move to idle; this state makes
                    // no callback.
                    case 12: {// EVENT_PURCHASE_RESULT_UNSPECIFIED
                        Log.i(TAG, "PurchaseUnspecifiedState.processMessage:  transitionTo(mIdleState) ");
                        transitionTo(idleState);
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "PurchaseUnspecifiedState.processMessage: 1306 ", tr);
            }
            return true;
        }
    }
    public final class PurchasedState extends BillingBaseState {

        /**
         * Rebuilt on each entry with longRetryDelays. getPurchasesUpdatedListener throws if
         * StartupState never assigned the listener.
         */
        public PurchasedAction purchasedAction ;
        @Override
        public void enter() {
            purchasedAction = new PurchasedAction(businessAction,
                    getBillingClient(),
                    BillingStateMachine.this,
                    store,
                    localCache,
                    longRetryDelays,
                    getPurchasesUpdatedListener());
            Log.i(TAG, "PurchasedState.enter: 1238 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.PURCHASED_STATE);
            }
        }

        @Override
        public void exit() {
            Log.i(TAG, "PurchasedState.exit: 1245 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "PurchasedState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // Both codes are acted on by VerificationState: 170 is verified there, and 160
                    // passes on toward acknowledgement and empowerment.
                    case 160:// EVENT_PRODUCT_ALREADY_OWNED
                    case 170: {// EVENT_VERIFY_ORDER
                        transitionTo(verificationState);
                        deferMessage(msg);
                        break;
                    }
                    // The launch flow cache entry is removed before the null check, so it is
                    // cleared whether the order is sent to the business server or dropped with a
                    // return to idle.
                    case 11:{// EVENT_PURCHASE_RESULT_PURCHASED
                        localCache.remove("cache_key_launch_billing_flow");
                        PurchaseSubEntity data = (PurchaseSubEntity) msg.obj;
                        if (data != null) {
                            purchasedAction.updateBillToBusinessServer(data);
                        } else {
                            Log.i(TAG, "PurchasedState.processMessage: data is null  ");
                            transitionTo(idleState);
                        }
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }
                }

            }catch (final Exception   tr) {
                Log.e(TAG, "PurchasedState.processMessage: 1253 ", tr);
            }
            return true;
        }

    }
    public final class VerificationState extends BillingBaseState {
        public VerifyOrderAction verifyOrderAction;
        @Override
        public void enter() {
            Log.i(TAG, "VerificationState.enter: 1423 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.VERIFICATION_STATE);
            }
            // Built after the state listener is notified, so that listener runs before
            // verifyOrderAction exists. A requeued EVENT_VERIFY_ORDER is handled only after
            // enter() completes.
            verifyOrderAction = new VerifyOrderAction(businessAction,
                    getBillingClient(),
                    BillingStateMachine.this,
                    store,
                    localCache,
                    longRetryDelays);
        }

        @Override
        public void exit() {
            Log.i(TAG, "VerificationState.exit: 1429 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "VerificationState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // An already-owned product skips verifyOrder and continues toward
                    // AcknowledgeOrderState.
                    case 160:{// EVENT_PRODUCT_ALREADY_OWNED
                        transitionTo(acknowledgeOrderState);
                        deferMessage(msg);
                        break;
                    }
                    case 170:{// EVENT_VERIFY_ORDER
                        PurchaseSubEntity data = (PurchaseSubEntity) msg.obj;
                        if (data != null) {
                            verifyOrderAction.verifyOrder(data);
                        } else {
                            Log.i(TAG, "VerificationState.processMessage: data is null transitionTo(mIdleState) ");
                            transitionTo(idleState);
                        }
                        break;
                    }
                    // Acknowledgement requests are requeued for AcknowledgeOrderState, which runs
                    // acknowledgeOrder on them.
                    case 180: {// EVENT_ACKNOWLEDGE_PURCHASE
                        transitionTo(acknowledgeOrderState);
                        deferMessage(msg);
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }

                }

            }catch (final Exception   tr) {
                Log.e(TAG, "VerificationState.processMessage: 1447 ", tr);
            }
            return true;
        }
    }
    public final class AcknowledgeOrderState extends BillingBaseState {
        public AcknowledgeOrderAction acknowledgeOrderAction;
        @Override
        public void enter() {
            Log.i(TAG, "AcknowledgeOrderState.enter: 1423 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.ACKNOWLEDGE_ORDER_STATE);
            }
            // Unlike the other action objects in this class, this one is not given localCache.
            acknowledgeOrderAction = new AcknowledgeOrderAction(businessAction,
                    getBillingClient(),
                    BillingStateMachine.this,
                    store,
                    longRetryDelays);
        }

        @Override
        public void exit() {
            Log.i(TAG, "AcknowledgeOrderState.exit: 1429 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "AcknowledgeOrderState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    // An already-owned product skips acknowledgeOrder and continues to
                    // EmpowerState.
                    case 160:{// EVENT_PRODUCT_ALREADY_OWNED
                        transitionTo(empowerState);
                        deferMessage(msg);
                        break;
                    }
                    case 180:{// EVENT_ACKNOWLEDGE_PURCHASE
                        PurchaseSubEntity data = (PurchaseSubEntity) msg.obj;
                        if (data != null) {
                            acknowledgeOrderAction.acknowledgeOrder(data);
                        } else {
                            Log.i(TAG, "AcknowledgeOrderState.processMessage: EVENT_ACKNOWLEDGE_PURCHASE data is null ");
                            transitionTo(idleState);
                        }
                        break;
                    }
                    case 13:{// EVENT_EXEC_EMPOWER
                        transitionTo(empowerState);
                        deferMessage(msg);
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }

                }

            }catch (final Exception   tr) {
                Log.e(TAG, "AcknowledgeOrderState.processMessage: 1447 ", tr);
            }
            return true;
        }
    }
    public final class EmpowerState extends BillingBaseState {
        /**
         * Rebuilt on each entry. Its businessAction is the machine's BillingApi, which
         * processMessage reaches through this object.
         */
        public StateContext empowerPrivilegeAction;
        @Override
        public void enter() {
            Log.i(TAG, "EmpowerState.enter: 925 ");
            if (listener != null) {
                listener.onStateChanged(BillingState.EMPOWER_STATE);
            }
            empowerPrivilegeAction = new StateContext(businessAction,
                    getBillingClient(),
                    BillingStateMachine.this,
                    store,
                    localCache,
                    longRetryDelays);
        }

        @Override
        public void exit() {
            Log.i(TAG, "EmpowerState.exit: 932 ");
        }

        @Override
        public boolean processMessage(Message msg) {
            Log.i(TAG, "EmpowerState.processMessage: msg=" + messageToString(msg) + " ");
            try {
                switch (msg.what) {
                    case 160:// EVENT_PRODUCT_ALREADY_OWNED
                    // Both an already-owned product and a normal EVENT_EXEC_EMPOWER end here. The
                    // outcome goes to EmpowerUpdateSubscribeConsumer on success and
                    // EmpowerUpdateErrorConsumer on error, each given this state's StateContext
                    // and the entity. A missing entity returns to idle.
                    case 13:{// EVENT_EXEC_EMPOWER
                        PurchaseSubEntity data = (PurchaseSubEntity) msg.obj;
                        if (data != null) {
                            empowerPrivilegeAction.businessAction.empowerPrivilege().subscribe(
                                    new EmpowerUpdateSubscribeConsumer(empowerPrivilegeAction, data),
                                    new EmpowerUpdateErrorConsumer(empowerPrivilegeAction, data));
                        } else {
                            Log.i(TAG, "EmpowerState.processMessage:: EVENT_EXEC_EMPOWER data is null ");
                            transitionTo(idleState);
                        }
                        break;
                    }
                    default: {
                        super.processMessage(msg);
                        break;
                    }

                }

            }catch (final Exception   tr) {
                Log.e(TAG, "EmpowerState.processMessage: 1381 ", tr);
            }
            return true;
        }
    }

    /**
     * Carries a reconnect attempt from doRetry through doReconnect to ConnectFinishState and back
     * into ConnectFailState. Both retryTime and retryCount are changed in place along the way.
     */
    public static final class RetryEntity {
        /**
         * Set by doRetry and restamped by ConnectFinishState on failure; needRetry measures its
         * 120000 ms window from this value.
         */
        public long retryTime;
        /**
         * Starts at 3 in doRetry; doReconnect decrements it before each startConnection and stops
         * calling once it reaches 0.
         */
        public int retryCount;
        /**
         * Always null after construction. ConnectFinishState reads it to choose success, failure
         * or disconnect, and ConnectFailState copies it into connectResult.
         */
        public BillingResult result;

        public RetryEntity(long retryTime, int retryCount, BillingResult result) {
            this.retryTime = retryTime;
            this.retryCount = retryCount;
            // 初始不带结果
            this.result = null;
        }

        /**
         * Compares all three fields. Because retryTime and retryCount change during reconnects,
         * two entities can be equal at one moment and unequal later.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RetryEntity)) {
                return false;
            }
            RetryEntity entity = (RetryEntity) other;
            if (retryTime != entity.retryTime) {
                return false;
            }
            if (retryCount != entity.retryCount) {
                return false;
            }
            if (!Objects.equals(result, entity.result)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields as ((hash(retryTime) * 31) + retryCount) * 31 + hash(result).
         * Example: retryTime 0, retryCount 3 and a null result give (0 * 31 + 3) * 31 + 0 = 93.
         * Since the fields are mutated, the hash moves with them, so an entity should not sit in a
         * hash-based collection across those updates.
         */
        @Override
        public int hashCode() {
            int hash = (Long.hashCode(retryTime) * 31 + retryCount) * 31;
            return hash + (result == null ? 0 : result.hashCode());
        }

        /**
         * Appears in logs through doReconnect and through messageToString whenever an entity is a
         * message's obj.
         */
        @Override
        public String toString() {
            return "RetryEntity(retryTime=" + retryTime + ", retryCount=" + retryCount
                    + ", result=" + result + ')';
        }
    }



    /**
     * Copies into a new handler Message because the Message being processed belongs to the Looper
     * dispatch and is recycled afterwards. Message.copyFrom carries what, arg1, arg2, obj and data
     * into the copy.
     */
    protected void deferMessage(final Message msg) {
        Message deferredMessage = handler.obtainMessage();
        deferredMessage.copyFrom(msg);
        handler.deferredMessages.add(deferredMessage);
    }
    /**
     * Only records the destination. The rest of the current branch still runs in the present
     * state, which is why deferMessage and sendEvent calls can follow it, and a later call in the
     * same handling overwrites an earlier one.
     */
    protected void transitionTo(final State state) {
        handler.destState = (AbstractState) state;
    }




    /**
     * Assigned in StartupState.enter and replaced on every entry there; read through
     * getPurchasesUpdatedListener by StartupState, PurchaseState and PurchasedState.
     */
    public PurchasesUpdatedListenerImpl purchasesUpdatedListener;
    /**
     * Assigned in StartupState.enter. The connect code tests it for null before using
     * getBillingClient, while other states call getBillingClient directly.
     */
    public BillingClient billingClient;

    /**
     * Builds a log string from the code's event name, or the raw number for unknown codes,
     * followed by arg1, arg2 and obj when present. Example: what 20 with a fresh RetryEntity gives
     * "msg={what= EVENT_EXEC_SDK_RECONNECT; arg1=0; arg2=0; obj=RetryEntity(retryTime=...,
     * retryCount=3, result=null)}".
     */
    public final String messageToString(Message msg) {
        StringBuilder builder = new StringBuilder();
        if (msg == null){
            builder.append("msg is null");
            return builder.toString();
        }else { // msg非空
            builder.append("msg={");
            try {
                switch (msg.what) {
                    case 1:
                        builder.append("what= EVENT_STARTUP");
                        break;
                    case 2:
                        builder.append("what= EVENT_EXEC_SDK_CONNECT");
                        break;
                    case 3:
                        builder.append("what= EVENT_SDK_CONNECT_FINISH");
                        break;
                    case 4:
                        builder.append("what= EVENT_SDK_DISCONNECT");
                        break;
                    case 10:
                        builder.append("what= EVENT_PURCHASE_RESULT_PENDING");
                        break;
                    case 11:
                        builder.append("what= EVENT_PURCHASE_RESULT_PURCHASED");
                        break;
                    case 12:
                        builder.append("what= EVENT_PURCHASE_RESULT_UNSPECIFIED");
                        break;
                    case 9:
                        builder.append("what= EVENT_EXEC_PURCHASE");
                        break;
                    case 170:
                        builder.append("what= EVENT_VERIFY_ORDER");
                        break;
                    case 180:
                        builder.append("what= EVENT_ACKNOWLEDGE_PURCHASE");
                        break;
                    case 13:
                        builder.append("what= "+" EVENT_EXEC_EMPOWER");
                        break;
                    case 5:
                        builder.append("what= EVENT_SDK_CONNECT_SUCCESS ");
                        break;
                    case 6:
                        builder.append("what= EVENT_SDK_CONNECT_FAIL");
                        break;
                    case 7:
                        builder.append("what= EVENT_EXEC_RESTORE");
                        break;
                    case 8:
                        builder.append("what= EVENT_ACTION_DONE");
                        break;
                    case 100:
                        builder.append("what= "+" EVENT_QUERY_SUBSCRIBE_PRODUCT");
                        break;
                    case 101:
                        builder.append("what= "+" EVENT_QUERY_PURCHASED_SUBSCRIBE");
                        break;


                    case 160:
                        builder.append("what= EVENT_PRODUCT_ALREADY_OWNED");
                        break;
                    case 151:
                        builder.append("what= "+" EVENT_RESTORE_PURCHASED");
                        break;
                    case 20:
                        builder.append("what= EVENT_EXEC_SDK_RECONNECT");
                        break;
                    case 60:
                        builder.append("what= EVENT_SDK_RECONNECT_FAIL");
                        break;
                    case 30:
                        builder.append("what= EVENT_SDK_RECONNECT_FINISH");
                        break;

                    // Unlisted codes are shown by number, so new event codes still appear readably
                    // in logs.
                    default:
                        builder.append(msg.what);
                        break;
                }
            }catch (Exception e){
            }
            builder.append("; arg1=" + msg.arg1);
            builder.append("; arg2=" + msg.arg2);
            // obj is appended only when present and is rendered with its own toString.
            if (msg.obj != null) {//拼接上 msg.obj
                builder.append("; obj=" + msg.obj + '}');
            }
            return builder.toString();
        }

    }

    /**
     * Throws IllegalStateException until StartupState.enter has built a client. doConnect's catch
     * turns that into EVENT_STARTUP, but enter() methods that call this have no catch of their
     * own.
     */
    public final BillingClient getBillingClient() {
        if (billingClient != null) {
            return billingClient;
        }else {
            throw new IllegalStateException("billingClient has not been initialized");
        }
    }

    /**
     * Throws IllegalStateException until StartupState.enter has assigned the listener;
     * PurchaseState.enter and PurchasedState.enter call it without a catch.
     */
    public final PurchasesUpdatedListenerImpl getPurchasesUpdatedListener() {
        if (purchasesUpdatedListener != null) {
            return purchasesUpdatedListener;
        }else {
            throw new IllegalStateException("purchasesUpdatedListenerImpl has not been initialized");
        }
    }




}

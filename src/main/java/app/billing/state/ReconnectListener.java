/*
 * Handles the result of a reconnection attempt tied to a RetryEntity. Every setup result is
 * translated into a BillingResponse and stored on the entity. A non-OK result sends message 20
 * with that entity after a delay of 1000, while OK sends message 30 at once. A dropped service
 * sends message 4. Both callbacks then write connection analytics under dataString and finish that
 * record.
 */
package app.billing.state;

import android.util.Log;

import app.lib.billing.api.BillingResponse;
import app.lib.billing.state.report.Analytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

final public class ReconnectListener implements BillingClientStateListener {

    public final BillingStateMachine stateMachine;
    public final String dataString;
    /**
     * Shared with the state machine: this listener writes result into it and passes the same
     * object back in messages 20 and 30.
     */
    public final BillingStateMachine.RetryEntity retryEntity;

    public ReconnectListener(BillingStateMachine stateMachine, String dataString,
            BillingStateMachine.RetryEntity entity) {
        this.stateMachine = stateMachine;
        this.dataString = dataString;
        this.retryEntity = entity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult p0) {
        String msg = "ConnectingState.doReConnect,onBillingSetupFinished: p0=" + p0 + " ";
        Log.i("byte_billing", msg);

        // result is set identically on both branches, so the receiver of either message can read
        // the translated code from the entity.
        if (p0.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            retryEntity.result = toResponse(p0);
            // Message 20 goes out again after 1000 with the same entity; nothing in this class
            // counts or caps those repeats.
            stateMachine.sendMessageDelayed(20, retryEntity, 1000L);
        } else {
            retryEntity.result = toResponse(p0);
            stateMachine.sendMessage(30, retryEntity);
        }

        Analytics analytics = Analytics.INSTANCE;
        String key = dataString;
        // Adding 10000 puts reconnect codes in their own range apart from ConnectingListener's raw
        // codes: OK becomes 10000, SERVICE_UNAVAILABLE (2) becomes 10002, and -1 becomes 9999.
        analytics.recordConnectValue(key, "connect_result", p0.getResponseCode() + 10000);
        analytics.recordConnectValue(key, "err_tips", p0.getDebugMessage());
        analytics.recordFinish(key);
    }

    @Override
    public void onBillingServiceDisconnected() {
        String msg = "ConnectingState.doReConnect,onBillingServiceDisconnected: 121 ";
        Log.i("byte_billing", msg);

        // Unlike a failed setup, a disconnect does not touch retryEntity and sends message 4 with
        // no payload.
        stateMachine.sendEmptyMessage(4);

        String key = dataString;
        Analytics analytics = Analytics.INSTANCE;
        // 11111 marks a disconnect during reconnection, where ConnectingListener records -1; no
        // err_tips is written.
        analytics.recordConnectValue(key, "connect_result", 11111);
        analytics.recordFinish(key);
    }

    // Maps a Play Billing result to this library's response
    private static BillingResponse toResponse(BillingResult billingResult) {
        // Same mapping as ConnectingListener's: -3 through 8 one-to-one, 11 to
        // EXPIRED_OFFER_TOKEN, everything else including -999 to RESPONSE_CODE_UNSPECIFIED; for
        // example -3 gives SERVICE_TIMEOUT.
        int code = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        BillingResponse.ResponseCode responseCode;
        if (code != -999) {
            if (code != 11) {
                switch (code) {
                    case -3:
                        responseCode = BillingResponse.ResponseCode.SERVICE_TIMEOUT;
                        break;
                    case -2:
                        responseCode = BillingResponse.ResponseCode.FEATURE_NOT_SUPPORTED;
                        break;
                    case -1:
                        responseCode = BillingResponse.ResponseCode.SERVICE_DISCONNECTED;
                        break;
                    case 0:
                        responseCode = BillingResponse.ResponseCode.OK;
                        break;
                    case 1:
                        responseCode = BillingResponse.ResponseCode.USER_CANCELED;
                        break;
                    case 2:
                        responseCode = BillingResponse.ResponseCode.SERVICE_UNAVAILABLE;
                        break;
                    case 3:
                        responseCode = BillingResponse.ResponseCode.BILLING_UNAVAILABLE;
                        break;
                    case 4:
                        responseCode = BillingResponse.ResponseCode.ITEM_UNAVAILABLE;
                        break;
                    case 5:
                        responseCode = BillingResponse.ResponseCode.DEVELOPER_ERROR;
                        break;
                    case 6:
                        responseCode = BillingResponse.ResponseCode.ERROR;
                        break;
                    case 7:
                        responseCode = BillingResponse.ResponseCode.ITEM_ALREADY_OWNED;
                        break;
                    case 8:
                        responseCode = BillingResponse.ResponseCode.ITEM_NOT_OWNED;
                        break;
                    default:
                        responseCode = BillingResponse.ResponseCode.RESPONSE_CODE_UNSPECIFIED;
                        break;
                }
            } else {
                responseCode = BillingResponse.ResponseCode.EXPIRED_OFFER_TOKEN;
            }
        } else {
            responseCode = BillingResponse.ResponseCode.RESPONSE_CODE_UNSPECIFIED;
        }
        return new BillingResponse(responseCode, debugMessage);
    }
}

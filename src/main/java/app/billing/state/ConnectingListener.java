/*
 * Relays the outcome of the initial Play Billing connection to the state machine and to Analytics.
 * A finished setup sends message 3 with the result translated into a BillingResponse, and a
 * dropped service sends message 4. Each callback then writes its connection values under
 * dataString and closes that record with recordFinish.
 */
package app.billing.state;

import android.util.Log;

import app.lib.billing.api.BillingResponse;
import app.lib.billing.state.report.Analytics;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

final public class ConnectingListener implements BillingClientStateListener {

    public final BillingStateMachine stateMachine;
    /**
     * Key under which every Analytics call in this listener writes.
     */
    public final String dataString;

    public ConnectingListener(BillingStateMachine stateMachine, String dataString) {
        this.stateMachine = stateMachine;
        this.dataString = dataString;
    }

    @Override
    public void onBillingSetupFinished(BillingResult p0) {
        String msg = "ConnectingState.onBillingSetupFinished: p0=" + p0 + " ";
        Log.i("byte_billing", msg);

        // The state machine is told before analytics are written, and it gets every result, OK or
        // not; telling them apart is left to the message's receiver.
        stateMachine.sendMessage(3, toResponse(p0));

        Analytics analytics = Analytics.INSTANCE;
        // connect_result records Play's raw response code, for example 0 for OK, unlike the offset
        // codes ReconnectListener writes.
        analytics.recordConnectValue(dataString, "connect_result", p0.getResponseCode());
        analytics.recordConnectValue(dataString, "err_tips", p0.getDebugMessage());
        analytics.recordFinish(dataString);
    }

    @Override
    public void onBillingServiceDisconnected() {
        String msg = "ConnectingState.onBillingServiceDisconnected: 121 ";
        Log.i("byte_billing", msg);

        // Message 4 carries no payload, unlike the setup result.
        stateMachine.sendEmptyMessage(4);

        Analytics analytics = Analytics.INSTANCE;
        // With no BillingResult to read, connect_result is recorded as -1 and err_tips is skipped.
        analytics.recordConnectValue(dataString, "connect_result", -1);
        analytics.recordFinish(dataString);
    }

    // Maps a Play Billing result to this library's response
    private static BillingResponse toResponse(BillingResult billingResult) {
        // Codes -3 through 8 map one-to-one; 11 maps to EXPIRED_OFFER_TOKEN; -999 or any other
        // unlisted code, for example 12, falls to RESPONSE_CODE_UNSPECIFIED. The debug message is
        // carried over unchanged.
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
        // The two-argument BillingResponse constructor is used here, unlike the three-argument
        // form in AcknowledgeOrderState.
        return new BillingResponse(responseCode, debugMessage);
    }
}

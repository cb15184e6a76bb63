/*
 * Gates a pull on a client intelligence check, polling through its own handler until the client
 * reports high CTR or the check count passes a configured maximum. Settings and the intelligence
 * service are captured once at construction. tryCheckTimes carries the retry count between handler
 * messages and returns to 0 after every pull this class triggers.
 */
package app.pull.impl;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.push.client.intelligence.IClientIntelligenceService;

import app.base.sdk.settings.model.intelligence.ClientIntelligenceSettings;
import app.push.pull.PullLog;
import push.pull.provider.PushServiceProvider;
import app.push.core.pull.service.contract.LocalPushService;
import app.push.thread.HandlerFactory;
import app.util2.AppUtils;

/**
 * Requests local push once the client is in a high CTR state, or once the retry limit is exceeded.
 */
public class LocalPushServiceImpl implements LocalPushService, Handler.Callback {

    private static final String TAG = "ClientIntelligenceLocalPushServiceImpl";

    public ClientIntelligenceSettings localPushSettings;
    public IClientIntelligenceService clientIntelligenceService;
    public Handler handler;
    /**
     * Count of rechecks scheduled since the last pull this class triggered.
     */
    public int tryCheckTimes;

    /**
     * Reads the provider's settings, so the push service configuration must already be available
     * when this is constructed.
     */
    public LocalPushServiceImpl() {
        localPushSettings = PushServiceProvider.getInstance().getSettings().clientIntelligenceSettings;
        clientIntelligenceService = PushServiceManager.get().getPushExternalService().getClientIntelligenceService();
        handler = HandlerFactory.getInstance().createHandler(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 2091561:
                if (clientIntelligenceService.curIsHighCtr()) {
                    PullLog.info(TAG, "start request local push because cur is High Ctr");
                    ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).triggerPull();
                    tryCheckTimes = 0;
                } else {
                    // The comparison is strictly greater. With maxTryPullTimes 3 the counter
                    // climbs 0, 1, 2, 3, 4 over four rechecks, and the fifth check (4 > 3) pulls
                    // even though the client is not high CTR.
                    if (tryCheckTimes > localPushSettings.maxTryPullTimes) {
                        PullLog.info(TAG, AppUtils.newBuilderWithText("failed request local push with client "
                                + "intelligence because mHasTryCheckClientStatusTimes is to max:"
                                + "mHasTryCheckClientStatusTimes is ").append(tryCheckTimes)
                                .append(" maxTryPullTimes is ").append(localPushSettings.maxTryPullTimes)
                                .append(" request local push now").toString());
                        ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).triggerPull();
                        tryCheckTimes = 0;
                    } else {
                        tryCheckTimes++;
                        PullLog.info(TAG, AppUtils.newBuilderWithText("not allow request local push because cur " +
                                "is not High Ctr and mHasTryCheckClientStatusTimes is not to " +
                                "maxTryPullTimes, check client status after ").append(localPushSettings.checkIntervalMillis)
                                .append(" mill").toString());
                        // Clearing pending copies first keeps one scheduled recheck, so
                        // overlapping triggers cannot multiply the polling.
                        handler.removeMessages(2091561);
                        handler.sendEmptyMessageDelayed(2091561, localPushSettings.checkIntervalMillis);
                    }
                }
                // Returning true marks the message as consumed; other codes fall through to the
                // handler's default handling.
                return true;
            default:
                return false;
        }
    }
}

/*
 * Receives the Play Install Referrer connection result. On OK it reads the referrer details and
 * hands them to InstallReferrerReporter together with the stored callback; for any other result it
 * only logs. The connection is ended after every setup result, so one listener serves one read.
 */
package app.attribution2;

import app.image.LogUtils2;
import push.util.PushUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final InstallReferrerReporter startCallback;

    public InstallReferrerListener(InstallReferrerClient client, InstallReferrerReporter startCallback) {
        this.client = client;
        this.startCallback = startCallback;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        LogUtils2.infoLogAlt("googleRefer","onInstallReferrerServiceDisconnected");
    }

    @Override
    public void onInstallReferrerSetupFinished(int result) {
        // Result codes not matched by any case fall through the switch without logging and still
        // reach endConnection.
        switch (result) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                LogUtils2.infoLogAlt("googleRefer","onInstallReferrerSetupFinished OK");
                // Connection established.
                try {
                    ReferrerDetails response = client.getInstallReferrer();
                    InstallReferrerReporter.reportInstallReferrer(startCallback, response);
                } catch (Exception e) {
                    PushUtils.reportThrowable(e);
                    LogUtils2.infoLogAlt("googleRefer","onInstallReferrerSetupFinished exception " + e.getMessage());
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                LogUtils2.infoLogAlt("googleRefer","onInstallReferrerSetupFinished F_N_S");
                // API not available on the current Play Store app.
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                LogUtils2.infoLogAlt("googleRefer","onInstallReferrerSetupFinished SERVICE_UNAVAILABLE");
                // Connection couldn't be established.
                break;
        }
        // A disconnect callback only logs; the connection is ended here and nowhere else.
        client.endConnection();
    }
}

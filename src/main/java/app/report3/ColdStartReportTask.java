/*
 * Runs the cold start report for one device id: hands the id to the manager if one exists, reports
 * the cold_start scene, reports a login when logged in, then logs the result.
 */
package app.report3;

import app.account.AccountManager2;
import app.device.id.DeviceIdPair;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.util2.AppUtils;

import msmanager.MsManager;
import msmanager.MsManagerProvider;

public final class ColdStartReportTask extends FallbackObserver<String> {
    public final DeviceIdPair mssdk;

    public ColdStartReportTask(DeviceIdPair deviceIdPair) {
        super("mssdk_report_cold_start");
        this.mssdk = deviceIdPair;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        // Without a manager only the id handoff is skipped, since reportScene and reportLogin look
        // it up and check for null themselves.
        MsManager msManager = MsManagerProvider.get("8481");
        if (msManager != null) {
            msManager.client.setDeviceId(this.mssdk.deviceId);
        }
        CollectModeReporter.reportScene("cold_start");
        if (AccountManager2.getInstance().isLoggedIn()) {
            CollectModeReporter.reportLogin();
        }
        LogUtils2.infoLog("mssdk", AppUtils.newBuilderWithText("report cold_start did:").append(this.mssdk.deviceId).append(" mgr:").append(msManager).toString());
    }
}

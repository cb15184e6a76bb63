/*
 * Sends analytics events for feature installs. df_install_result carries the feature name,
 * first-request flag, result code and device score. The module-listener callback forwards the
 * installed-features list string.
 */
package feature.install;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import analytics.event.Params;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import b.t.b.m.care.module.CareModuleListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports feature installation results and the list of installed features to analytics.
 */
public final class FeatureInstallReporter implements CareModuleListener {
    /**
     * 各模块安装结果上报
     *
     * @param code   上报的结果码
     * @param msg    需要额外描述的信息，为空时不上报
     */
    public final void reportInstallResult(String featureName, boolean isFirstRequest, int code, @Nullable String msg) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Params params = new Params();
        params.put("feature_name", featureName);
        params.put("is_first", isFirstRequest);
        params.put("code", code);
        params.put("grad", AppUtilsKt.getDeviceScore());
        // TextUtils.isEmpty treats null and "" alike, so msg is left out of the event in both
        // cases.
        if (!TextUtils.isEmpty(msg)) params.put("msg", msg);

        ReportManager.reportEvent("df_install_result", params);
    }


    @Override
    public void onModuleEvent(String list) {
        // The same list string is passed as both values, and the helper sends it as the
        // df_installed_list event.
        AppUtils.putPairAndSendTwo(list, "listStr", "features", list, "df_installed_list");
    }
}

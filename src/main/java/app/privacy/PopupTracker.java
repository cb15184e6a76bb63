/*
 * Reports popup analytics events through ReportManager. Each method builds a Params map from the
 * tab name and popup type, and click events also carry the clicked content.
 */
package app.privacy;

import analytics.event.Params;

import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class PopupTracker {

    /**
     * 统计弹窗展示事件
     *
     * @param tabName   弹窗所在tab名称
     * @param popupType 弹窗类型
     */
    public final void trackShow(String tabName, String popupType) {
        // A null argument fails here, before any Params is built or any event is reported.
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        Params params = new Params();
        params.put("popup_type", popupType);
        params.put("tab_name", tabName);

        // The event name is fixed for each method, so callers can vary only the parameter values.
        ReportManager.reportEvent("popup_show", params);
    }

    /**
     * 统计弹窗点击事件
     *
     * @param tabName      弹窗所在tab名称
     * @param popupType    弹窗类型
     * @param clickContent 点击内容
     */
    public final void trackClick(String tabName, String popupType, String clickContent) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        Intrinsics.checkNotNullParameter(clickContent, "clickContent");
        Params params = new Params();
        params.put("popup_type", popupType);
        params.put("tab_name", tabName);
        // The key is clicked_content, which differs from the parameter name.
        params.put("clicked_content", clickContent);

        ReportManager.reportEvent("popup_click", params);
    }
}

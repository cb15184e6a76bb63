/*
 * Blocks non-forced popups when shows come on consecutive days. While historyDay is 1 or less,
 * normal popups are blocked outright. Any non-forced popup is also blocked when the record stored
 * under historyDay shows at least one popup. Each block sends a popup_intercepted report with this
 * interceptor's name, the popup type and the new-user flag.
 */
package pop.interceptor;

import androidx.annotation.NonNull;

import analytics.event.Params;
import app.report2.ReportManager;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;
import com.fenrivel.novel.pop.PopShowRecordBean;
import com.fenrivel.novel.pop.PopTaskManager;

import java.util.Map;

public final class ContinuePopInterceptor implements PopInterceptor {
    @Override
    public boolean intercept(@NonNull PopTask popTask, @NonNull PopShowRecordBean todayRecordBean, int historyDay, @NonNull Map<Integer, PopShowRecordBean> recordBeanMap) {
        // Force priority always passes, before any record is read.
        if (popTask.getPriority() == PopupPriority.Force) {
            return false;
        }
        // For example, historyDay 0 with Normal priority is blocked without reading any record.
        // Other priorities go on to the record check.
        if (historyDay <= 1 && popTask.getPriority() == PopupPriority.Normal) {
            Params params = new Params();
            params.put("interceptor_type", "ContinuePopInterceptor");
            params.put("popup_type", popTask.getPopupType());
            PopTaskManager manager = PopTaskManager.instance();
            manager.checkNewUser();
            params.put("new_user", manager.isNewUser);
            ReportManager.onReport("popup_intercepted", params);
            return true;
        }
        // A missing record for that key counts as no shows, so the popup passes.
        PopShowRecordBean recordBean = recordBeanMap.get(historyDay);
        if (recordBean != null && recordBean.getTotalShowCnt() >= 1) {
            Params params = new Params();
            params.put("interceptor_type", "ContinuePopInterceptor");
            params.put("popup_type", popTask.getPopupType());
            PopTaskManager manager = PopTaskManager.instance();
            manager.checkNewUser();
            params.put("new_user", manager.isNewUser);
            ReportManager.onReport("popup_intercepted", params);
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "ContinuePopInterceptor";
    }
}

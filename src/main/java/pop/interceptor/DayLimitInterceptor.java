/*
 * Daily cap for non-forced popups. Once today's important and normal show counts add up to two,
 * further non-forced popups are blocked and a popup_intercepted event is reported with the popup
 * type and new-user flag.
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

/**
 * 当天普通与重要弹窗总数达到 2 个时，拦截非强制弹窗
 */
public final class DayLimitInterceptor implements PopInterceptor {
    @Override
    public boolean intercept(@NonNull PopTask popTask, @NonNull PopShowRecordBean todayRecordBean, int historyDay, @NonNull Map<Integer, PopShowRecordBean> recordBeanMap) {

        // Forced popups bypass the cap and produce no report.
        if (popTask.getPriority() == PopupPriority.Force) {
            return false;
        }
        // For example, one important and one normal popup shown today sum to 2, which blocks. A
        // single show of either kind lets the popup pass.
        if (todayRecordBean.getImportantPopShowCnt() + todayRecordBean.getNormalPopShowCnt() >= 2) {
            Params params = new Params();
            params.put("interceptor_type", "DayLimitInterceptor");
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
        return "DayLimitInterceptor";
    }
}

/*
 * Same check as DayLimitInterceptor but with a threshold of one. A single important or normal
 * popup shown today blocks every further non-forced popup and reports popup_intercepted with the
 * popup type and new-user flag.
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
 * 当天已弹过普通或重要弹窗时，拦截非强制弹窗
 */
public final class DayLimitSingleInterceptor implements PopInterceptor {
    @Override
    public boolean intercept(@NonNull PopTask popTask, @NonNull PopShowRecordBean todayRecordBean, int historyDay, @NonNull Map<Integer, PopShowRecordBean> recordBeanMap) {

        // Forced popups pass and produce no report.
        if (popTask.getPriority() == PopupPriority.Force) {
            return false;
        }
        // For example, counts of 0 and 0 pass, while 1 and 0 block.
        if (todayRecordBean.getImportantPopShowCnt() + todayRecordBean.getNormalPopShowCnt() >= 1) {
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

/*
 * Blocks a popup when the record stored under historyDay shows at least one popup, and reports
 * popup_intercepted with this interceptor's name, the popup type and the new-user flag. There is
 * no priority check, so forced popups are blocked too.
 */
package pop.interceptor;

import androidx.annotation.NonNull;

import analytics.event.Params;
import app.report2.ReportManager;
import app.popup.task.PopTask;
import com.fenrivel.novel.pop.PopShowRecordBean;
import com.fenrivel.novel.pop.PopTaskManager;

import java.util.Map;

public final class NewUserContinuePopInterceptor implements PopInterceptor {

    @Override
    public boolean intercept(@NonNull PopTask popTask, @NonNull PopShowRecordBean todayRecordBean, int historyDay, @NonNull Map<Integer, PopShowRecordBean> recordBeanMap) {
        // No record for that key, or a total of zero, lets the popup through.
        PopShowRecordBean recordBean = recordBeanMap.get(historyDay);
        if (recordBean != null && recordBean.getTotalShowCnt() >= 1) {
            Params params = new Params();
            params.put("interceptor_type", "NewUserContinuePopInterceptor");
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
        return "NewUserContinuePopInterceptor";
    }
}

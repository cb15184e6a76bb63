/*
 * Contract for popup gating rules. Each rule receives the task, today's show record, a day key and
 * the per-day records, and answers whether to block the popup.
 */
package pop.interceptor;

import androidx.annotation.NonNull;

import app.popup.task.PopTask;
import com.fenrivel.novel.pop.PopShowRecordBean;

import java.util.Map;

public interface PopInterceptor {
    /**
     * 返回 true 表示拦截该弹窗
     */
    boolean intercept(@NonNull PopTask popTask, @NonNull PopShowRecordBean todayRecordBean, int historyDay, @NonNull Map<Integer, PopShowRecordBean> recordBeanMap);

    String getName();

}

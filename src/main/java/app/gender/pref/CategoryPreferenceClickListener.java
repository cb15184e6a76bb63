/*
 * Shared, stateless click handler exposed through one static instance: each tap is handed to the
 * click agent first, then reported as a click_module event.
 */
package app.gender.pref;

import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class CategoryPreferenceClickListener implements View.OnClickListener {
    /**
     * Created once in the static block; callers reuse this object instead of constructing new
     * listeners.
     */
    public static final CategoryPreferenceClickListener instance;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        Params params = new Params();
        params.put("module_name", "category_preference");
        params.put("tab_name", "my");
        params.put("position", "blank");
        ReportManager.reportEvent("click_module", params);
    }

    static {
        CategoryPreferenceClickListener listener = new CategoryPreferenceClickListener();
        instance = listener;
    }
}

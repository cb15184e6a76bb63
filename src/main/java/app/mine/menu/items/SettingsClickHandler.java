/*
 * Handles a tap on the settings row. It routes to the settings page with a right-in, left-out
 * slide when the context is an activity and reports a click_module event. While an update is
 * pending, it also sets bit 0x1 in the stored app_update_version_red_dot_showed flags.
 */
package app.mine.menu.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.image.LocalConfig;
import app.mine.about.ItemClickListener;
import app.report2.ReportManager;
import app.transition.PageTransition;
import app.update.UpdateHelper;
import router.Router;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickHandler implements ItemClickListener{
    public final Context context;

    public SettingsClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(View view, MineMenuItem item, int index) {
        Router.buildRoute(context, "//setting").open();
        if (context instanceof Activity) {
            PageTransition transition = PageTransition.RIGHT_IN_LEFT_OUT;
            ((Activity) context).overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
        }
        Params params = new Params();
        Intrinsics.checkNotNullParameter("setting","module");
        params.put("tab_name", "my");
        params.put("module_name", "setting");
        ReportManager.reportEvent("click_module", params);
        // This row's bit in the stored flags; the OR below keeps any other bits.
        final int flag = 0x1;
        if (UpdateHelper.hasNewVersion) {
            int shownFlags = LocalConfig.getInstance().getInt("app_update_version_red_dot_showed", 0);
            int updatedFlags = shownFlags | flag;
            // Writes only when the bit was not yet set. A stored 0 becomes 1 and is saved, while a
            // stored 1 or 3 is left as is and nothing is written.
            if (shownFlags != updatedFlags) {
                LocalConfig.getInstance().putInt("app_update_version_red_dot_showed", updatedFlags);
            }

        }

    }
}

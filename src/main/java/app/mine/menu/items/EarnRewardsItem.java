/*
 * Builds the earn-rewards menu entry. The constructor sets the title, visibility and icon, and the
 * click listener reports a click_module event before opening the rewards page.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import analytics.event.Params;

import app.mine.about.ItemClickListener;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import ebooks.reader.mytopia.R;

/**
 * Menu entry that opens the scheme URL from IAlveNixLiteService, with "me_tab" as the source.
 */
public final class EarnRewardsItem extends MineMenuItem {

    public EarnRewardsItem(Context context) {
        // The title stays null when either the context or its resources are missing.
        title = context == null || context.getResources() == null ? null : context.getResources().getString(R.string.earn_rewards);
        visible = true;
        iconRes = R.drawable.icon_earn_rewards;
        clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, MineMenuItem item, int pos) {
                Params params = new Params();
                params.put("tab_name", "my");
                params.put("module_name", "earn_rewards");
                ReportManager.onReport("click_module", params);
                // The scheme URL is requested from the service on every click, so the current
                // value is always used. The page opens with the context captured by the
                // constructor.
                AppUtils.openPageByUrl$default(ServiceLocator.getService(IAlveNixLiteService.class).getSchemeUrl(), context, "me_tab", null, 4, null);
            }
        };
    }
}

/*
 * Handles a tap on the account row. It routes to the account page, slides it in from the right
 * when it can, and reports a click_module event tagged with the my tab and the account module.
 */
package app.mine.menu.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.mine.about.ItemClickListener;
import app.report2.ReportManager;
import app.transition.PageTransition;
import app.util2.AppUtils;
import router.Router;

public final class AccountClickHandler implements ItemClickListener {
    public final Context context;

    public AccountClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(View view, MineMenuItem item, int index) {
        Router.buildRoute(context, "//account").open();
        // overridePendingTransition exists only on Activity, so with any other context the page
        // opens with the default animation.
        if (context instanceof Activity) {
            PageTransition transition = PageTransition.RIGHT_IN_LEFT_OUT;
            ((Activity) context).overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
        }
        Params params = AppUtils.createSixPairParams("account", "module", "tab_name", "my",
                "module_name", "account");
        String clickTo = null;
        if (clickTo != null) {
            params.put("click_to", clickTo);
        }
        ReportManager.reportEvent("click_module", params);
    }
}

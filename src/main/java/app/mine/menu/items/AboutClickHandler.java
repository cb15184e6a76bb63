/*
 * Handles a tap on the about row. It opens the about web page whose URL comes from the shared web
 * URL config, then sends a click event for the about page.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.util2.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

public final class AboutClickHandler implements ItemClickListener {
    public final Context context;

    public AboutClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(View view, MineMenuItem item, int index) {

        // The config holder is read on every tap, so a changed about URL is used from the next
        // click onward.
        AppNavigator.openWebPage$default(AppNavigator.INSTANCE,
                context,WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getAboutUrl(), null, null, false, 28);

        AppUtils.putPairAndSendTwo("open_list", "clickContent", "clicked_content", "open_list", "click_about_page");
    }
}

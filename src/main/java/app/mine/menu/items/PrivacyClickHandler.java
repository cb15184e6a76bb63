/*
 * Handles a tap on the privacy policy row. It opens the privacy URL from the shared web config as
 * a web page and sends a privacy_policy click event on the about page.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.util2.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

public final class PrivacyClickHandler implements ItemClickListener {
    public final Context context;

    public PrivacyClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(View view, MineMenuItem item, int index) {
        // The URL is looked up on each tap rather than kept in the handler, so a config change
        // applies to the next tap.
        AppNavigator.openWebPage$default(AppNavigator.INSTANCE,  context,
                WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getPrivacyUrl(), null, null, false, 28);

        AppUtils.putPairAndSendTwo("privacy_policy", "clickContent", "clicked_content", "privacy_policy", "click_about_page");
    }

}

/*
 * Builds the terms-of-service menu entry. Its listener opens the configured terms URL as a web
 * page and reports the click.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.util2.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

import ebooks.reader.mytopia.R;

public final class TermsOfServiceItem extends MineMenuItem {

    public TermsOfServiceItem(Context context) {
        // The context must not be null, since getString is called on it directly.
        title = context.getString(R.string.common_terms_of_service);

        visible = true;
        clickListener = new ClickListener(context);
    }

    /**
     * A static nested listener that holds only the context, so it keeps no reference to the item.
     */
    private static final class ClickListener implements ItemClickListener {

        private final Context context;

        ClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem item, int pos) {
            AppNavigator.openUrl$default(AppNavigator.INSTANCE, context,
                    WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getTermsUrl(), null, null, false, 28);
            AppUtils.putPairAndSendTwo("terms_of_use", "clickContent", "clicked_content", "terms_of_use", "click_about_page");
        }
    }
}

/*
 * Builds the "become a writer" entry of the mine menu. The constructor fills the inherited title,
 * visibility, highlight and icon fields, then attaches a listener. On click, the listener clears
 * the writer red dot if the shared flag is still set, opens the configured become-writer web page,
 * and reports a click_module event.
 */
package app.mine.menu.items;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.author.AuthorHelper;
import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.webview.bridge.WebUrlConfigHolder;
import analytics.event.Params;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class BecomeWriterItem extends MineMenuItem {

    public BecomeWriterItem(Context context, boolean isRedDotShow) {
        // A null context leaves the title null instead of throwing, and the listener still
        // receives that same, possibly null, context.
        title = (context != null) ? context.getString(R.string.me_writer_entrance) : null;
        visible = true;
        // The highlight copies the caller's red-dot flag once, at construction, and the click
        // listener below never resets this field.
        highlighted = isRedDotShow;

        iconRes = R.drawable.icon_become_a_writer;

        clickListener = new ClickListener(context);
    }

    private static final class ClickListener implements ItemClickListener {
        private final Context context;

        ClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem item, int pos) {
            // Because the static flag is reset first, this block runs only on the first click
            // after the flag is set. It records in the author_module preferences that the dot was
            // seen, then sends two local broadcasts so that other receivers update the tab dot and
            // the item dot.
            if (AuthorHelper.becomeWriterRedDot) {
                AuthorHelper.becomeWriterRedDot = false;
                SharedPreferences sp = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "author_module");
                sp.edit().putBoolean("key_become_writer_red_dot", true).apply();
                Intent redDotIntent = new Intent("action_become_writer_tab_hide_red_dot");
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(redDotIntent);

                Intent redDotIntent2 = new Intent("action_become_writer_item_show_red_dot");
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(redDotIntent2);

            }
            // The URL is read from the web config at click time, so a config that changes after
            // the menu is built is still used.
            AppNavigator.openUrl$default(AppNavigator.INSTANCE, context,
                    WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getBecomeWriterUrl(), null, null, false, 28);
            // This event is reported on every click, whether or not the red dot was cleared.
            Params params = new Params();
            params.put("tab_name", "my");
            params.put("module_name", "be_writer");
            ReportManager.onReport("click_module", params);
        }
    }
}

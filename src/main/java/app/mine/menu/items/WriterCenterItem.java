/*
 * Builds the writer-center menu entry, which is highlighted when either red-dot flag is set. When
 * the first flag was set, its click listener clears the author-tab red-dot state. The listener
 * then opens the writer-center web page and reports a click_module event, and a debug setting
 * swaps in a fixed test address.
 */
package app.mine.menu.items;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.event.Params;

import app.author.AuthorHelper;
import app.debug.DebugSettings;
import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import b.t.b.reddot.RedDotManager;
import app.report2.ReportManager;
import app.webview.bridge.WebUrlConfigHolder;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class WriterCenterItem extends MineMenuItem {

    public WriterCenterItem(Context context, boolean isRedDotShow, boolean redDot) {
        title = (context != null) ? context.getString(R.string.writer_center) : null;
        visible = true;
        // Either flag turns on the highlight, but only isRedDotShow reaches the listener, so
        // redDot alone triggers none of the clearing steps.
        highlighted = (isRedDotShow || redDot);

        iconRes = R.drawable.icon_become_a_writer;

        clickListener = new WriterCenterItem.ClickListener(isRedDotShow, context);
    }

    private static final class ClickListener implements ItemClickListener {
        private final boolean isRedDotShow;
        private final Context context;

        ClickListener(boolean isRedDotShow, Context context) {
            this.isRedDotShow = isRedDotShow;
            this.context = context;
        }

        @Override
        public void onItemClick(View view, MineMenuItem item, int pos) {
            // This uses the flag captured by the constructor, not live AuthorHelper state, so the
            // clearing steps repeat on every click of this item instance.
            if (isRedDotShow) {
                AuthorHelper.authorTabRedDot = false;
                SharedPreferences sp = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "author_module");
                sp.edit().putBoolean("key_writer_center_red_dot", true).apply();
                // The hide broadcast is sent only when RedDotManager has no write_center dot, so
                // the tab dot stays while that dot is active.
                if (!RedDotManager.INSTANCE.hasRedDot("write_center")) {
                    Intent redDotIntent = new Intent("action_author_tab_hide_red_dot");
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(redDotIntent);
                }
            }
            String url;
            // When rpcBoe is set, a fixed test address is used, and that address already contains
            // needUserLang=1.
            if (DebugSettings.getInstance().rpcBoe) {
                url = "fenrivel4171://webview?url=https%3A%2F%2Fwriter-test.example%2Fmobile%2Fwriter&hideNavigationBar=1&hideStatusBar=1&loadingButHideByFront=1&needUserLang=1";
            } else {
                // The suffix starts with &, which gives a valid query only when the configured URL
                // already has one. For example, a config ending in ?id=1 becomes
                // ?id=1&needUserLang=1.
                url = WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getWriterCenterUrl() + "&needUserLang=1";
            }
            AppNavigator.openUrl$default(AppNavigator.INSTANCE, context, url, null, null, false, 28);
            Params params = new Params();
            params.put("tab_name", "my");
            // This uses the same module_name as the become-writer entry, be_writer, so reports
            // from the two entries share that name.
            params.put("module_name", "be_writer");
            ReportManager.onReport("click_module", params);
        }
    }
}

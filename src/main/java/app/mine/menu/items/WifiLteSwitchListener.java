/*
 * Reacts to the switch for automatic Wi-Fi and mobile-data network switching in settings. Each
 * change that is not skipped is saved to the weak-network preferences, then either starts
 * multi-network mode or turns Cronet off, and is reported as a click_setting_page event. The
 * holder's enabled flag lets a single change pass without any of this.
 */
package app.mine.menu.items;

import android.content.SharedPreferences;

import app.account.AccountManager2;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.melveren.CronetHelper;
import novel.weaknetopt.WeakNetOptManager;
import analytics.event.Params;

import com.fenrivel.novel.pages.mine.settings.item.WifiLteItem;
import com.fenrivel.novel.pages.mine.settings.item.WifiLteItem$WifiLteItemFactory$createHolder$1;
import com.fenrivel.novel.widget.button.SwitchButton;

public final class WifiLteSwitchListener extends SwitchButton.SwitchChangeListener {

    public final WifiLteItem$WifiLteItemFactory$createHolder$1 holder;

    public final WifiLteItem item;

    public WifiLteSwitchListener(WifiLteItem$WifiLteItemFactory$createHolder$1 holder, WifiLteItem item) {
        super();
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onStatusChanged(boolean isOn) {
        // the flag consumes one switch change without saving or reporting it
        if (holder.enabled) {
            // The flag is reset right away, so only one change is skipped and later changes take
            // the else branch.
            holder.enabled = false;
        } else {
            SharedPreferences preferences = WeakNetOptManager.INSTANCE.getPreferences();

            // The value is written with apply, so the save is asynchronous. It is queued before
            // the network mode changes.
            preferences.edit().putBoolean("wifi_lte_local_switch", isOn).apply();
            if (isOn) {
                WeakNetOptManager.INSTANCE.startMultiNetwork();
            } else {
                LogUtils2.infoLog("WeakNetOptManager", "closeMultiNetworkMachine");
                CronetHelper.enableCronet(false);
            }

            Params params = new Params();
            // is_login is sent as the number 1 or 0 rather than as a boolean.
            params.put("is_login", AccountManager2.getInstance().isLogin() ? 1 : 0);
            params.put("clicked_content", isOn ? "open_auto_switch_network" : "close_auto_switch_network");
            ReportManager.onReport("click_setting_page", params);
        }
    }
}

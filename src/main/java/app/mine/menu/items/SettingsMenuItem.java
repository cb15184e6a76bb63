/*
 * Builds the settings row with a black settings icon. The title is account-and-settings or just
 * settings, depending on isAccountAndSettings, and a null context leaves it null.
 */
package app.mine.menu.items;

import android.content.Context;

import ebooks.reader.mytopia.R;

public final class SettingsMenuItem extends MineMenuItem {

    public SettingsMenuItem(Context context, boolean isAccountAndSettings,boolean highlighted) {
        this.title = isAccountAndSettings?(context != null ? context.getString(R.string.common_account_and_settings) : null):(context != null ? context.getString(R.string.common_settings) : null);
        this.visible = true;
        this.iconRes = R.drawable.icon_settings_black;
        this.highlighted = highlighted;
        this.clickListener = new SettingsClickHandler(context);
    }
}

/*
 * Logout menu entry that is always visible, takes its title from resources and wires in a click
 * listener holding this item.
 */
package app.mine.menu.items;

import android.content.Context;

import ebooks.reader.mytopia.R;

public final class LogoutItem extends MineMenuItem {
    public LogoutItem(Context context) {
        this.title = context.getString(R.string.settings_logout_btn);
        this.visible = true;
        this.clickListener = new LogoutClickListener(context, this);
    }
}

/*
 * Builds the account row. A null context gives a null title instead of a crash, and the
 * highlighted flag is passed through unchanged.
 */
package app.mine.menu.items;

import android.content.Context;

import ebooks.reader.mytopia.R;

public final class AccountMenuItem extends MineMenuItem {

    public AccountMenuItem(Context context, boolean highlighted) {
        this.title = context != null ? context.getString(R.string.me_my_account) : null;
        this.visible = true;
        this.highlighted = highlighted;
        this.clickListener = new AccountClickHandler(context);

    }
}

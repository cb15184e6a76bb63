/*
 * Builds the about row of the mine menu: a visible row titled from a string resource that runs
 * AboutClickHandler on tap.
 */
package app.mine.menu.items;

import android.content.Context;

import ebooks.reader.mytopia.R;

public final class AboutMenuItem extends MineMenuItem {

    public AboutMenuItem(Context context) {
        this.title = context.getString(R.string.settings_about_open);
        this.visible = true;
        this.clickListener = new AboutClickHandler(context);

    }
}

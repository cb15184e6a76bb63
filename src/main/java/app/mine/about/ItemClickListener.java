/*
 * Callback a menu item uses to react to a tap, given the view, the item and its adapter position.
 */
package app.mine.about;

import android.view.View;

import app.mine.menu.items.MineMenuItem;

public interface ItemClickListener {
    void onItemClick(View v, MineMenuItem data, int pos);
}

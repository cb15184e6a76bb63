/*
 * Long-press handler for settings rows that never consumes the event.
 */
package app.mine.settings.ui.listener;

import android.view.View;

import app.mine.menu.items.MineMenuItem;

import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

public class SettingLongClickListener implements View.OnLongClickListener {

    public final SettingHolder holder;

    public SettingLongClickListener(SettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // False is returned whether or not an item is bound, so the long press is left unconsumed.
        MineMenuItem data = (MineMenuItem) holder.currentItem;
        if (data == null) return false;
        return false;
    }
}

/*
 * Forwards a click on a settings row to the click listener stored on its bound MineMenuItem,
 * passing the holder's adapter position.
 */
package app.mine.settings.ui.listener;

import android.view.View;

import app.mine.menu.items.MineMenuItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

public class SettingClickListener implements View.OnClickListener {

    public final SettingHolder holder;

    public SettingClickListener(SettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        MineMenuItem data = (MineMenuItem) holder.currentItem;
        // A holder with no bound item, or an item without a listener, ignores the click.
        if (data == null) return;
        if (data.clickListener != null) {
            data.clickListener.onItemClick(v, data, holder.getAdapterPosition());
        }
    }
}

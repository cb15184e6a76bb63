/*
 * Forwards a tap on a settings row to the bound MineMenuItem's own click listener, along with the
 * row's adapter position.
 */
package app.mine.settings.ui.listener;

import android.view.View;

import app.mine.menu.items.MineMenuItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

public class SettingItemClickListener implements View.OnClickListener {

    public final SettingHolder holder;

    public SettingItemClickListener(SettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        MineMenuItem data = (MineMenuItem) holder.currentItem;
        if (data == null) return;
        if (data.clickListener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound
            // to the adapter.
            data.clickListener.onItemClick(v, data, holder.getAdapterPosition());
        }
    }
}

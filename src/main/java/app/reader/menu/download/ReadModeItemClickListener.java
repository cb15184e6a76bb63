/*
 * Click handler for one read-mode option: a tap on a view that is already selected does nothing.
 * Otherwise it vibrates the view for 50 ms, marks it selected and passes the item's mode and view
 * to the select callback.
 */
package app.reader.menu.download;

import android.view.View;

import app.player.callback.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadModeItemClickListener implements View.OnClickListener {
    public final Function2<Integer, View, Unit> turnModeListener;
    public final ReadModeSettingsDialog.ReadModeItem item;

    public ReadModeItemClickListener(Function2<? super Integer, ? super View, Unit> turnModeListener,
                              ReadModeSettingsDialog.ReadModeItem item) {
        // The unchecked cast drops the wildcard bounds so invoke can be called with an Integer
        // mode and a View.
        this.turnModeListener = (Function2)turnModeListener;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        if (!it.isSelected()) {
            AppUtils.vibrateView(it, 50L);
            it.setSelected(true);
            this.turnModeListener.invoke(this.item.mode, this.item.view);
        }

    }
}

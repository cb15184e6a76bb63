/*
 * Forwards each tap on the day-mode button, registered by ReaderMenuBottomBarView.bindClicks, to a
 * Kotlin callback that receives the tapped view.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DayModeClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> clickInvoke;

    public DayModeClickListener(Function1<? super View, Unit> clickInvoke) {
        this.clickInvoke = clickInvoke;
    }

    @Override
    public final void onClick(View view) {
        this.clickInvoke.invoke(view);
    }
}

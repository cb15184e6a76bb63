/*
 * Adapts a Kotlin function to View.OnClickListener for the setting button, passing the tapped view
 * to the callback and discarding its Unit result.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> clickInvoke;

    public SettingClickListener(Function1<? super View, Unit> clickInvoke) {
        this.clickInvoke = clickInvoke;
    }

    @Override
    public final void onClick(View view) {
        this.clickInvoke.invoke(view);
    }
}

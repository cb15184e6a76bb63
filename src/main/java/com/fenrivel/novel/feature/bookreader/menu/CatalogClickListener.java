/*
 * Adapts a Kotlin function to View.OnClickListener: each tap on the bound view passes that view to
 * the stored callback, and the callback's result is ignored.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CatalogClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> clickInvoke;

    public CatalogClickListener(Function1<? super View, Unit> clickInvoke) {
        this.clickInvoke = clickInvoke;
    }

    @Override
    public final void onClick(View view) {
        this.clickInvoke.invoke(view);
    }
}

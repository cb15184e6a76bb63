/*
 * Supplies ConsumeViewpageTouchFrameLayout's lazy mall fragment. It returns the TalveTix fragment
 * of the hosting MainFragmentActivity, or null when the context is any other kind.
 */
package com.fenrivel.novel.widget;

import android.content.Context;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MallFragmentFinder extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        MainFragmentActivity activity = this.context instanceof MainFragmentActivity ? (MainFragmentActivity)this.context : null;
        return activity != null ? activity.getTalveTixFragment() : null;
    }

    public MallFragmentFinder(Context context) {
        super(0);
        this.context = context;
    }
}

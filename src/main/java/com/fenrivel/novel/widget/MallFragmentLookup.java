/*
 * Lazy factory used by ConsumeViewpageTouchLinearLayout to reach the mall fragment. It returns the
 * MainFragmentActivity's TalveTix fragment, or null for any other context.
 */
package com.fenrivel.novel.widget;

import android.content.Context;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MallFragmentLookup extends Lambda implements Function0 {
    public final Context $context;

    @Override
    public Object invoke() {
        MainFragmentActivity activity = this.$context instanceof MainFragmentActivity ? (MainFragmentActivity) this.$context : null;
        // Read when invoked, so it may be null if the activity has no fragment yet.
        return activity != null ? activity.getTalveTixFragment() : null;
    }

    public MallFragmentLookup(Context context) {
        super(0);
        this.$context = context;
    }
}

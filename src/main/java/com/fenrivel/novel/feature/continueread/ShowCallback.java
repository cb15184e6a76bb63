/*
 * Callback that ContinueReadImpl.setContainerVisible passes to showContinueRead. On true it makes
 * the given container visible and, when neither popup view is showing yet, calls refreshView to
 * show it. On false it leaves the container as it is.
 */
package com.fenrivel.novel.feature.continueread;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowCallback extends Lambda implements Function1 {
    public final ViewGroup group;
    public final ContinueReadImpl impl;

    @Override
    public Object invoke(Object it) {
        if (((Boolean) it).booleanValue()) {
            group.setVisibility(View.VISIBLE);
            if (!impl.isShowing()) {
                ContinueReadImpl.refreshView(impl);
            }
        }

        return Unit.INSTANCE;
    }

    public ShowCallback(ViewGroup viewGroup, ContinueReadImpl continueRead) {
        super(1);
        group = viewGroup;
        impl = continueRead;
    }
}

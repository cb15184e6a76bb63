/*
 * Predicate that getBottomViewCount uses through the shared INSTANCE to keep only children whose
 * visibility is VISIBLE, so INVISIBLE and GONE children both fail.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibleChildPredicate extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final VisibleChildPredicate INSTANCE = new VisibleChildPredicate();

    public VisibleChildPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(View view) {
        return Boolean.valueOf(view.getVisibility() == View.VISIBLE);
    }
}

/*
 * Placeholder fragment that DefaultPageService.getFragment returns: it builds no content view and
 * only empties its view map when its view is destroyed.
 */
package com.fenrivel.novel.feature.ug.alvenix.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.baselib.base.AbsFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPageService$getTaskTabFragment$1 extends AbsFragment {
    /**
     * Insertion-ordered map from an integer key to a view, emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    public DefaultPageService$getTaskTabFragment$1() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns no view after checking that inflater is non-null; container and
        // savedInstanceState may be null.
        return null;
    }

    @Override
    public void onDestroyView() {
        // The superclass tears down first, then the map is emptied so it keeps no views from the
        // destroyed hierarchy.
        super.onDestroyView();
        this.viewCache.clear();
    }
}

/*
 * Skeleton layout whose loading view is a view the caller supplies, instead of one inflated from
 * layoutRes.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;
import android.view.View;

import java.util.LinkedHashMap;

public final class LightSkeletonCommonLayout$Companion$createInstance$2 extends LightSkeletonCommonLayout {
    public final View loadingView;

    public LightSkeletonCommonLayout$Companion$createInstance$2(View view, Context context) {
        // Mask 6 drops the attribute set and the style, as the one-argument constructor does.
        super(context, null, 0, 6);
        this.loadingView = view;
        new LinkedHashMap();
        new LinkedHashMap();
    }

    @Override
    public View createLoadingView() {
        return this.loadingView;
    }
}

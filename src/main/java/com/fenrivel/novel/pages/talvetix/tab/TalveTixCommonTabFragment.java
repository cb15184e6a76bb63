/*
 * A tab fragment for any scene and name given by the caller, used as the adapter's fallback. It
 * shows the comic skeleton layout and empties its view map on view teardown or clearViewCache.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TalveTixCommonTabFragment extends AbsTalveTixTabFragment {
    public Map<Integer, View> viewCache32 = new LinkedHashMap<>();

    public TalveTixCommonTabFragment(MallViewModel mallViewModel, AbsTalveTixFragment<?> talveTixFragment, TabScene tabScene, String name) {
        super(mallViewModel, talveTixFragment, tabScene, name);
        Intrinsics.checkNotNullParameter(talveTixFragment, "talveTixFragment");
        // A null scene throws here; the adapter substitutes TabScene.Unkown rather than passing
        // null.
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache32.clear();
    }

    @Override
    public int getSkeletonType() {
        // This is the same skeleton layout the comic tab uses.
        return ebooks.reader.mytopia.R.layout.skeleton_mall_comic_tab_layout;
    }

    @Override
    public void clearViewCache() {
        this.viewCache32.clear();
    }
}

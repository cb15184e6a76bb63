/*
 * A tab fragment for the Comics scene that supplies the comic skeleton layout and empties its view
 * map both when its view is destroyed and when clearViewCache is called.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TalveTixComicTabFragment extends AbsTalveTixTabFragment {
    public Map<Integer, View> viewCache31 = new LinkedHashMap<>();

    public TalveTixComicTabFragment(MallViewModel mallViewModel, AbsTalveTixFragment<?> talveTixFragment) {
        // Scene and title are fixed here, so callers pass only the view model and the parent
        // fragment.
        super(mallViewModel, talveTixFragment, TabScene.Comic, "Comics");
        Intrinsics.checkNotNullParameter(talveTixFragment, "talveTixFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache31.clear();
    }

    @Override
    public int getSkeletonType() {
        return ebooks.reader.mytopia.R.layout.skeleton_mall_comic_tab_layout;
    }

    @Override
    public void clearViewCache() {
        this.viewCache31.clear();
    }
}

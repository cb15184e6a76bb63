/*
 * A tab fragment for the ShortPlay scene, titled Drama, that lists short videos through three item
 * factories and shows its own skeleton layout. It joins the message bus in initData and leaves it
 * in onDestroy. While joined, each series event it receives is forwarded to every
 * ShortVideoListModel in its recycler data list.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import android.view.View;

import app.talvetix.cell2.ShortVideoListModel;
import app.talvetix.delegate.HolderFactory;
import app.talvetix.delegate.InfiniteHeaderHolderFactory;
import app.talvetix.delegate.base.TypedAdapterDelegate;
import app.series.event.SeriesEvent;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TalveTixShortVideoTabFragment extends AbsTalveTixTabFragment {
    public Map<Integer, View> viewCache34 = new LinkedHashMap<>();

    public TalveTixShortVideoTabFragment(MallViewModel mallViewModel, AbsTalveTixFragment<?> talveTixFragment) {
        super(mallViewModel, talveTixFragment, TabScene.ShortPlay, "Drama");
        Intrinsics.checkNotNullParameter(talveTixFragment, "talveTixFragment");
    }

    @Override
    public void initData() {
        super.initData();
        // Registering here lets the bus deliver SeriesEvent to onSeriesPageChanged from now on.
        BusProvider.register(this);
    }

    @Override
    public List<HolderFactory<?>> createItemFactories() {
        // ShortVideoListModel items get horizontal list holders, and ShortVideoData items get
        // double-column holders; an infinite header factory for this tab's scene sits between
        // them.
        return CollectionsKt.mutableListOf(new HolderFactory[]{new TypedAdapterDelegate<>(ShortVideoListModel.class, HorizonListHolderFactory.INSTANCE), new InfiniteHeaderHolderFactory(getTabScene()), new TypedAdapterDelegate<>(ShortVideoData.class, InfiniteDoubleColumnsHolderFactory.INSTANCE)});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initData, so the bus stops delivering events to this
        // fragment once it is destroyed.
        BusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache34.clear();
    }

    @Override
    public int getSkeletonType() {
        return ebooks.reader.mytopia.R.layout.skeleton_mall_short_video_tab_layout;
    }

    @Subscriber
    public final void onSeriesPageChanged(SeriesEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Items of any other type are skipped; an empty list makes this a no-op.
        for (Object obj : getRecyclerClient().dataList) {
            ShortVideoListModel shortVideoListModel = obj instanceof ShortVideoListModel ? (ShortVideoListModel) obj : null;
            if (shortVideoListModel != null) {
                shortVideoListModel.onSeriesPageChanged(event);
            }
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache34.clear();
    }
}

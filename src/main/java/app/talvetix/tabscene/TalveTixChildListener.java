/*
 * Watches the RecyclerView's children to catch the first child added at an index not below the
 * fragment's data list size. At that point it reports a data_ready_to_show_fps scene tagged with
 * the tab name. It then attaches a ChildPreDrawListener to that child and unregisters itself, so
 * this happens once per registration.
 */
package app.talvetix.tabscene;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.t.b.b0.e.mallfps.MallFpsReporter;

import analytics.event.Params;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TalveTixChildListener implements ViewGroup.OnHierarchyChangeListener {
    public final AbsTalveTixTabFragment fragment;

    public final RecyclerView recyclerView;

    public TalveTixChildListener(AbsTalveTixTabFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        // Example: with 10 items in dataList, children at indexes 0 to 9 return early, as does a
        // child that indexOfChild cannot find (-1); index 10 or above goes on.
        if (this.fragment.getRecyclerClient().dataList.size() > this.recyclerView.indexOfChild(child))
            return;
        MallFpsReporter mallFpsReporter = MallFpsReporter.INSTANCE;
        String str = this.fragment.getTabName();
        Params params = new Params();
        params.put("tab", str);
        // mask 4: the delay argument takes its default value
        MallFpsReporter.reportScene$default(mallFpsReporter, "data_ready_to_show_fps", params, 0L, 4);
        child.getViewTreeObserver().addOnPreDrawListener(new ChildPreDrawListener(child, this.fragment, this.recyclerView));
        // Clearing the listener stops later additions from reporting again or attaching more
        // pre-draw listeners.
        this.recyclerView.setOnHierarchyChangeListener(null);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
    }
}

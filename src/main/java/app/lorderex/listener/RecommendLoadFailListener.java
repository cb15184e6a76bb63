/*
 * Handles the retry and dismiss actions of the recommend page's load-fail view. On retry, a local
 * list returns before touching any view. A non-local list starts the loading view, hides the fail
 * layout, then reads dataCenter, in that order. Dismiss does nothing.
 */
package app.lorderex.listener;

import android.view.View;
import android.widget.LinearLayout;

import app.series.videomodel.RecommendSeriesLoader;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.impl.ui.loadinglayer.LordeRexLoadingView;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexRecommendFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendLoadFailListener implements ICustomLoadFailView.LoadFailListener {

    public RecommendLoadFailListener(LordeRexRecommendFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRetry() {
        if (fragment.isLocalList) {
            return;
        }
        LordeRexLoadingView lordeRexLoadingView = fragment.loadingView;
        // Each of the three fragment properties must be initialized. The first null one throws
        // UninitializedPropertyAccessException, and any step before it has already taken effect;
        // for example, a null loadFailView leaves loading already started.
        if (lordeRexLoadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        lordeRexLoadingView.startLoading();
        LinearLayout linearLayout = fragment.loadFailView;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadFailView");
            throw null;
        }
        linearLayout.setVisibility(View.GONE);
        RecommendSeriesLoader dataCenter = fragment.dataCenter;
        if (dataCenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataCenter");
            throw null;
        }
    }


    @Override
    public void onDismiss() {
    }

    public final LordeRexRecommendFragment fragment;
}

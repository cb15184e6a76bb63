package app.lorderex.listener;

import app.series.videomodel.SingleSeriesDataCenter;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLoadFailListener implements ICustomLoadFailView.LoadFailListener {

    public SingleLoadFailListener(LordeRexSingleFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Shows loading and hides the fail view only when those views exist. A null dataCenter,
     * however, always ends the retry with an exception.
     */
    @Override
    public void onRetry() {
        ICustomLoadingView iCustomLoadingView = fragment.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.startLoading();
        }
        ICustomLoadFailView iCustomLoadFailView = fragment.loadFailView;
        if (iCustomLoadFailView != null) {
            iCustomLoadFailView.hide();
        }
        SingleSeriesDataCenter dataCenter = fragment.dataCenter;
        if (dataCenter != null) {
            dataCenter.loadData();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataCenter");
            throw null;
        }
    }


    @Override
    public void onDismiss() {
    }

    public final LordeRexSingleFragment fragment;
}

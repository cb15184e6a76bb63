package app.lorderex.listener;

import app.series.videomodel.SingleSeriesDataCenter;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

public final class SingleLoadFailListener implements ICustomLoadFailView.LoadFailListener {

    public SingleLoadFailListener(LordeRexSingleFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Shows loading and hides the fail view only when those views exist. Without a dataCenter (no
     * series to load) the retry does nothing and the fail view stays.
     */
    @Override
    public void onRetry() {
        SingleSeriesDataCenter dataCenter = fragment.dataCenter;
        if (dataCenter == null) {
            return;
        }
        ICustomLoadingView iCustomLoadingView = fragment.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.startLoading();
        }
        ICustomLoadFailView iCustomLoadFailView = fragment.loadFailView;
        if (iCustomLoadFailView != null) {
            iCustomLoadFailView.hide();
        }
        dataCenter.loadData();
    }


    @Override
    public void onDismiss() {
    }

    public final LordeRexSingleFragment fragment;
}

/*
 * Chooses the toast shown when the recommend list reports it has reached its end. A local list
 * always gets series_no_more_like_video. Otherwise the fragment's dataCenter decides: ready gives
 * series_loading_tip, and not ready gives series_no_more_video.
 */
package app.lorderex.listener;

import app.common.toast.ToastUtils;
import app.series.videomodel.RecommendSeriesLoader;

import com.belnevio.read.component.shortvideo.impl.v2.LordeRexRecommendFragment;
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.RecommendDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendEmptyListener implements RecommendDataAdapter.OnEndListener {

    public RecommendEmptyListener(LordeRexRecommendFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onEnd() {
        RecommendSeriesLoader dataCenter = null;
        if (fragment.isLocalList) {
            ToastUtils.showResText(com.belnevio.read.component.shortvideo.impl.R.string.series_no_more_like_video);
        } else {
            RecommendSeriesLoader dataCenter2 = fragment.dataCenter;
            if (dataCenter2 != null) {
                dataCenter = dataCenter2;
            } else {
                // If dataCenter is null this throws UninitializedPropertyAccessException, so a
                // non-local list whose loader was never set shows no toast at all.
                Intrinsics.throwUninitializedPropertyAccessException("dataCenter");
                throw null;
            }
            if (dataCenter.ready) {
                ToastUtils.showResText(com.belnevio.read.component.shortvideo.impl.R.string.series_loading_tip);
            } else {
                ToastUtils.showResText(com.belnevio.read.component.shortvideo.impl.R.string.series_no_more_video);
            }
        }
    }

    public final LordeRexRecommendFragment fragment;
}

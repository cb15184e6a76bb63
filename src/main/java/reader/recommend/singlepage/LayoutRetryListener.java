/*
 * Retries the recommendation fetch from the error view. It puts the layout back into status 1, the
 * status createView starts with, then calls loadRecommend, which later sets 2 or 3.
 */
package reader.recommend.singlepage;

import com.fenrivel.baselib.widget.CommonLayout;

public final class LayoutRetryListener implements CommonLayout.OnErrorClickListener {

    public final SingleRecommendLine fragment;

    @Override
    public final void onRetryClick() {
        CommonLayout commonLayout = fragment.commonLayout;
        // Before createView the layout is null, so only the reload runs.
        if (commonLayout != null) {
            commonLayout.setStatus(1);
        }
        fragment.loadRecommend();
    }

    public LayoutRetryListener(SingleRecommendLine singleRecommendLine) {
        this.fragment = singleRecommendLine;
    }
}

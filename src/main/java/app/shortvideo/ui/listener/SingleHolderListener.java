/*
 * Links a SingleVideoHolder's visibility to its extended state, its fullscreen icon and the series
 * card delegate. On show it reports a layer event, extends the holder, hides the icon and binds
 * the playable. On hide it reverses the extension, icon and binding, and on dismiss it unbinds the
 * anchor. The icon changes only when the video allows fullscreen, the feature check passes and the
 * holder is not already full screen.
 */
package app.shortvideo.ui.listener;

import abtest.config.FeatureCheck;
import android.view.View;
import app.player.api.listener.VisibilityListener;
import lorderex.delegate.service.SeriesCardDelegate;
import app.lorderex.layer.model.CommonLayerEvent;
import app.lorderex.listener.LordeRexReporter;

import com.belnevio.read.component.shortvideo.impl.v2.view.holder.SingleVideoHolder;

public final class SingleHolderListener implements VisibilityListener {
    public final SingleVideoHolder holder;

    public SingleHolderListener(SingleVideoHolder singleVideoHolder) {
        this.holder = singleVideoHolder;
    }

    @Override
    public void onDismiss() {
        SeriesCardDelegate.instance.delegate.unbindAnchor(holder.seriesContext);
    }

    @Override
    public void onHide() {
        this.holder.setExtended(false);
        // The icon reappears only under the same three conditions that onShow used to hide it, so
        // the two calls stay paired.
        if (!holder.getVideoInfo().fullscreenDisabled && FeatureCheck.isEnabled() && !holder.isFullScreen()) {
            holder.logger.log(4, "onShrink fullscreen icon vis this:" + holder);
            holder.fullscreenIcon.setVisibility(View.VISIBLE);
        }
        // The playable is unbound with the same seriesContext and videoData that onShow bound.
        SeriesCardDelegate.instance.delegate.unbindPlayable(holder.seriesContext, holder.videoData);
    }

    @Override
    public void onShow() {
        LordeRexReporter.instance.dispatchEvent(holder.getVideoInfo().vid, new CommonLayerEvent(30006, null, 2));
        this.holder.setExtended(true);
        if (!holder.getVideoInfo().fullscreenDisabled && FeatureCheck.isEnabled() && !holder.isFullScreen()) {
            holder.logger.log(4, "onExtend fullscreen icon gone this:" + holder);
            holder.fullscreenIcon.setVisibility(View.GONE);
        }
        SeriesCardDelegate.instance.delegate.bindPlayable(holder.seriesContext, holder.videoData);
    }
}
